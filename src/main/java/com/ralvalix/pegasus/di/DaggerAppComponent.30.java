/*
 * Wires dependency injection for the app's Android classes. The root component keeps one provider
 * per injectable activity, receiver or service, each yielding a factory that builds a per-instance
 * subcomponent. A class-keyed map of those providers lets a dispatching injector pick the right
 * factory for whatever object asks to be injected. The place-detail activity subcomponent is built
 * from one activity instance, derives place and type values from it once, and shares them with a
 * fragment subcomponent that injects from the enclosing subcomponent's state rather than its own.
 * The places activity subcomponent holds the same kinds of providers for its own fragment and
 * injector map.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.corporate.CorporateActivity;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity;
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity;
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.intercity.IntercityActivity;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.ralvalix.pegasus.ui.location2.Location2Activity;
import com.ralvalix.pegasus.ui.messages.MessagesActivity;
import com.ralvalix.pegasus.ui.note.NoteActivity;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.PlacesFragment;
import com.ralvalix.pegasus.ui.places.PlacesModule_TasksFragment;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity_MembersInjector;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailFragment;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailFragment_Factory;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailFragment_MembersInjector;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailModule_PlaceFactory;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailModule_TasksFragment;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailModule_TypeFactory;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.rating.RatingActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.ralvalix.pegasus.ui.referral.ReferralActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.term.TermActivity;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity;
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.wallet.WalletActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.BusProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Inner subcomponent classes are non-static, so they read these provider fields through
 * DaggerAppComponent.this. Every activity subcomponent created by one component instance therefore
 * draws on that instance's providers.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field named like this supplies the subcomponent factory for one Android class. A
     * subcomponent's injector map reads the field's current value when the map is built, so these
     * fields must be assigned before any subcomponent runs initialize.
     */
    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

    /**
     * The bus reaches the place-detail activity, its fragment constructor and fragment member
     * injection. Each injection calls get(), so whether they all share one bus depends on how this
     * provider is bound.
     */
    private Provider<BusProvider> busProvider;

    private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

    /**
     * Receiver and service factories sit in the same class-keyed map as the activity factories, so
     * these framework classes are dispatched the same way, by their class.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

    /**
     * Scope for a single PlaceDetailActivity, created by PlaceDetailActivitySubcomponentFactory
     * with that activity. It holds memoized place, type and fragment providers, so the activity
     * and its fragment see the same objects for as long as this subcomponent lives.
     */
    private final class PlaceDetailActivitySubcomponentImpl implements ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent {
        /**
         * Wraps the activity so module factories can derive values from it. It is assigned inside
         * the placeProvider statement in initialize, and the type provider then reuses it.
         */
        private Provider<PlaceDetailActivity> arg0Provider;

        /**
         * All wiring happens eagerly here through initialize, so every provider the inject paths
         * read is set before inject can be called. The activity is non-null because the factory
         * checked it.
         */
        private PlaceDetailActivitySubcomponentImpl(PlaceDetailActivity activity) {
          initialize(activity);
        }

        /**
         * The order of these statements carries dependencies. The fragment factory provider must
         * exist before the map that puts it, and the injector provider must exist before the
         * fragment provider that takes it. arg0Provider is assigned within the place statement
         * before the type statement reads it; moving the type line above the place line would hand
         * PlaceDetailModule_TypeFactory a null provider.
         */
        private void initialize(PlaceDetailActivity activity) {
        // Each get() returns a new PlaceDetailFragmentSubcomponentFactory. That class has no
        // fields of its own, so every instance behaves the same and reaches the same enclosing
        // subcomponent.
        this.placeDetailFragmentSubcomponentFactoryProvider = new Provider<PlaceDetailModule_TasksFragment.PlaceDetailFragmentSubcomponent.Factory>() {
          @Override
          public PlaceDetailModule_TasksFragment.PlaceDetailFragmentSubcomponent.Factory get() {
            return new PlaceDetailFragmentSubcomponentFactory();
          }
        };
        // Map of every injectable Android class to the factory of its subcomponent
        this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider).put(PlaceDetailFragment.class, (Provider) this.placeDetailFragmentSubcomponentFactoryProvider).build(), MapFactory.emptyMapProvider());
        // DoubleCheck memoizes the result, so place is computed from the activity at most once per
        // subcomponent. This happens on the first get(), not here.
        this.placeProvider = DoubleCheck.provider(PlaceDetailModule_PlaceFactory.create(this.arg0Provider = InstanceFactory.create(activity)));
        // Reuses the same activity wrapper as the place provider and is memoized the same way, so
        // every get() within this subcomponent yields one type value.
        this.typeProvider = DoubleCheck.provider(PlaceDetailModule_TypeFactory.create(this.arg0Provider));
        // Passes providers rather than values, so nothing is created until the fragment is first
        // requested. Because place and type are the memoized providers above, the constructed
        // fragment and a later member injection of a PlaceDetailFragment receive the same place
        // and type objects.
        this.placeDetailFragmentProvider = DoubleCheck.provider(PlaceDetailFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, placeProvider, typeProvider));
      }

        /**
         * Entry point the dispatching injector calls for this activity. The instance returned by
         * the helper is dropped because injection mutates the activity in place.
         */
        @Override
        public void inject(PlaceDetailActivity activity) {
            injectPlaceDetailActivity(activity);
        }

        /**
         * Sets the Android injector first, then the lifecycle tracker, bus and view-model factory
         * from the root component, and last a lazy handle on the fragment.
         */
        private PlaceDetailActivity injectPlaceDetailActivity(PlaceDetailActivity instance) {
            // Supplies the activity with an injector obtained from this subcomponent rather than
            // from the root. A fragment attached to this activity can then be resolved through
            // this subcomponent, whose map includes the PlaceDetailFragment entry.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
            AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
            AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            // The lazy handle defers building the fragment until the activity first calls get().
            // Since the wrapped provider is itself memoized, every lazy handle made from it yields
            // the same single fragment.
            PlaceDetailActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(placeDetailFragmentProvider));
            return instance;
        }

        /**
         * The factory the injector map returns for PlaceDetailFragment. It is an inner class, so
         * the subcomponent it creates can reach this activity subcomponent's providers.
         */
        private final class PlaceDetailFragmentSubcomponentFactory implements PlaceDetailModule_TasksFragment.PlaceDetailFragmentSubcomponent.Factory {
            @Override
            public PlaceDetailModule_TasksFragment.PlaceDetailFragmentSubcomponent create(PlaceDetailFragment instance) {
                // A null fragment fails here, before a subcomponent is built for it.
                Preconditions.checkNotNull(instance);
                return new PlaceDetailFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Carries no state: the constructor ignores its argument, and injection reads the
         * enclosing activity subcomponent's providers. As a result, two fragments injected under
         * one activity get identical place and type objects.
         */
        private final class PlaceDetailFragmentSubcomponentImpl implements PlaceDetailModule_TasksFragment.PlaceDetailFragmentSubcomponent {
            private PlaceDetailFragmentSubcomponentImpl(PlaceDetailFragment instance) {
            }

            @Override
            public void inject(PlaceDetailFragment fragment) {
                injectPlaceDetailFragment(fragment);
            }

            /**
             * Sets the injector, bus, place and type on the fragment. The injector it gives is the
             * activity subcomponent's, so lookups the fragment makes go through that same map.
             */
            private PlaceDetailFragment injectPlaceDetailFragment(PlaceDetailFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, PlaceDetailActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                // If nothing has requested place or type yet, this is the get() that first
                // computes them from the activity. Later calls reuse the result.
                PlaceDetailFragment_MembersInjector.injectPlace(instance, PlaceDetailActivitySubcomponentImpl.this.placeProvider.get());
                PlaceDetailFragment_MembersInjector.injectType(instance, PlaceDetailActivitySubcomponentImpl.this.typeProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builds a fresh activity subcomponent for each PlaceDetailActivity, so separate activity
     * instances never share place, type or fragment objects.
     */
    private final class PlaceDetailActivitySubcomponentFactory implements ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent create(PlaceDetailActivity instance) {
            // Rejects a null activity up front, so initialize always wraps a real instance.
            Preconditions.checkNotNull(instance);
            return new PlaceDetailActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Scope for a single PlacesActivity. It keeps a provider for its fragment subcomponent
     * factory, a fragment provider and its own class-keyed injector map.
     */
    private final class PlacesActivitySubcomponentImpl implements ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent {
        /**
         * Yields the factory used to build the subcomponent for a PlacesFragment attached to this
         * activity.
         */
        private Provider<PlacesModule_TasksFragment.PlacesFragmentSubcomponent.Factory> placesFragmentSubcomponentFactoryProvider;

        /**
         * Supplies the PlacesFragment this activity shows; set up during initialize.
         */
        private Provider<PlacesFragment> placesFragmentProvider;

        /**
         * Injector handed to this activity and its fragments. It dispatches through the map below,
         * which is specific to this subcomponent.
         */
        private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

        /**
         * Class-keyed map from which the injector above looks up subcomponent factories. It is
         * kept as a field so other providers built in initialize can refer to it.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

        /**
         * As with the place-detail subcomponent, all wiring is done in the constructor through
         * initialize, before any injection can occur.
         */
        private PlacesActivitySubcomponentImpl(PlacesActivity instance) {
            initialize(instance);
        }

    }
}
