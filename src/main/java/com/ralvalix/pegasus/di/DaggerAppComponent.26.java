/*
 * Builds the app's Dagger object graph, which hands out injectors for activities, services and
 * receivers by their runtime class. The outer component keeps one provider per subcomponent
 * factory. Each activity subcomponent builds a class-to-factory map from those providers plus its
 * own fragment bindings, and passes it to a DispatchingAndroidInjector. For the topup screen, the
 * factory creates one subcomponent per TopupActivity, and initialize wires that subcomponent's
 * providers. The activity's fields are then filled, and a nested fragment subcomponent reuses the
 * same activity-scoped wallet model. initialize has to run before any inject call, since injection
 * reads the providers it assigns.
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
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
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
import com.ralvalix.pegasus.ui.wallet.WalletFragment;
import com.ralvalix.pegasus.ui.wallet.WalletModule_TasksFragment;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity_MembersInjector;
import com.ralvalix.pegasus.ui.wallet.topup.TopupFragment;
import com.ralvalix.pegasus.ui.wallet.topup.TopupFragment_Factory;
import com.ralvalix.pegasus.ui.wallet.topup.TopupFragment_MembersInjector;
import com.ralvalix.pegasus.ui.wallet.topup.TopupModule_TasksFragment;
import com.ralvalix.pegasus.ui.wallet.topup.TopupModule_WalletInfoModel$app_autoaideReleaseFactory;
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
 * The root component of the graph. Each field holds a provider of a subcomponent factory, and the
 * activity subcomponents copy these fields into their injector maps, keyed by the target class. A
 * field that is still unassigned when a map is built ends up in that map as it stands, so these
 * providers must be set before any subcomponent initializes.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

    /**
     * The bus provider is read on every injection. The topup activity and the topup fragment each
     * call get() on it, so whether they share one bus depends on how this provider is bound.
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
     * This factory is keyed under NetworkReceiver.class, a broadcast receiver rather than an
     * activity. It shows that the same class-keyed map also serves receivers and services, not
     * only screens.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

    /**
     * This is the service counterpart of the receiver entry above. It is placed in the map under
     * NotificationService.class, so the service can be injected through the same dispatching
     * lookup.
     */
    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

    /**
     * Holds one scope per TopupActivity instance. Objects memoized here live as long as this
     * subcomponent, and the nested fragment subcomponent reads them through
     * TopupActivitySubcomponentImpl.this, so they are shared per activity rather than app-wide.
     */
    private final class TopupActivitySubcomponentImpl implements ActivityBindingModule_TopupActivity.TopupActivitySubcomponent {
        /**
         * Wraps the concrete activity passed to the factory, so that module factories needing the
         * activity can receive it as a Provider. It is assigned inside initialize, just before the
         * wallet model factory that uses it.
         */
        private Provider<TopupActivity> arg0Provider;

        /**
         * The constructor initializes right away, so every provider is in place before the factory
         * returns this subcomponent and before inject can be called on it.
         */
        private TopupActivitySubcomponentImpl(TopupActivity activity) {
          initialize(activity);
        }

        /**
         * Order matters here: the fragment factory provider is assigned first because the map
         * builder captures field values at build time. The injector provider must exist before
         * topupFragmentProvider is created from it. The map holds 53 entries: 52 copied from the
         * enclosing component plus TopupFragment.class, which matches the size passed to
         * builder(53). The second argument to DispatchingAndroidInjector_Factory.create is an
         * empty map provider, so only class keys are looked up.
         */
        private void initialize(final TopupActivity activity) {
            // This provider is not memoized, so each get() returns a new
            // TopupFragmentSubcomponentFactory. That is harmless, because the factory holds no
            // state of its own and only constructs subcomponents.
            topupFragmentSubcomponentFactoryProvider = new Provider<TopupModule_TasksFragment.TopupFragmentSubcomponent.Factory>() {
              @Override
              public TopupModule_TasksFragment.TopupFragmentSubcomponent.Factory get() {
                return new TopupFragmentSubcomponentFactory();
              }
            };
            // Injector map of the application's bindings plus the topup fragment binding of this subcomponent
            dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(TopupFragment.class, (Provider) topupFragmentSubcomponentFactoryProvider).build(), MapFactory.emptyMapProvider());
            // DoubleCheck.provider memoizes the result: the first get() builds the wallet info
            // model from this activity, and every later get() on this subcomponent returns that
            // same object. As a result, the activity, the fragment built by topupFragmentProvider
            // and any fragment injected through the map all see one model per activity.
            walletInfoModel$app_autoaideReleaseProvider = DoubleCheck.provider(TopupModule_WalletInfoModel$app_autoaideReleaseFactory.create(arg0Provider = InstanceFactory.create(activity)));
            // Builds a TopupFragment through its constructor factory from the injector, the bus
            // and the memoized model. Because it is also wrapped in DoubleCheck, at most one
            // fragment is created per activity subcomponent, however often it is requested.
            topupFragmentProvider = DoubleCheck.provider(TopupFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider, walletInfoModel$app_autoaideReleaseProvider));
          }

        @Override
        public void inject(TopupActivity activity) {
            // Injection delegates to the member injector below, which returns the same instance it
            // was given.
            injectTopupActivity(activity);
          }

        /**
         * Fields are set in a fixed order: first the Android injector used by the base activity
         * class, then the fields declared on AppActivity2, then the TopupActivity-specific lazy
         * fragment.
         */
        private TopupActivity injectTopupActivity(TopupActivity instance) {
            // The activity receives the dispatching injector for this subcomponent. Fragments
            // attached to it are resolved against the map built in initialize, which is the only
            // place TopupFragment.class is bound.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            // The lifecycle tracker and the view model factory come from providers of the
            // enclosing component, not from this activity scope.
            AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
            AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
            AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            // DoubleCheck.lazy defers creating the fragment until the activity first calls get()
            // on the Lazy. Since the wrapped provider is already memoized, every call returns the
            // same instance that topupFragmentProvider would return.
            TopupActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(topupFragmentProvider));
            return instance;
          }

        /**
         * The map entry for TopupFragment.class resolves to this factory. It yields a fresh
         * fragment subcomponent for each fragment instance being injected.
         */
        private final class TopupFragmentSubcomponentFactory implements TopupModule_TasksFragment.TopupFragmentSubcomponent.Factory {
            @Override
            public TopupModule_TasksFragment.TopupFragmentSubcomponent create(
                 TopupFragment fragment) {
                // A null fragment fails at this point through Preconditions.checkNotNull, before
                // any subcomponent is constructed.
                Preconditions.checkNotNull(fragment);
                return new TopupFragmentSubcomponentImpl(fragment);
              }
          }

        /**
         * This subcomponent keeps no fields, and its constructor ignores the fragment. Every
         * binding it supplies is read from the enclosing activity subcomponent or the root
         * component at inject time.
         */
        private final class TopupFragmentSubcomponentImpl implements TopupModule_TasksFragment.TopupFragmentSubcomponent {
            private TopupFragmentSubcomponentImpl(TopupFragment fragment) {
              }

            @Override
            public void inject(TopupFragment fragment) {
                injectTopupFragment(fragment);
              }

            private TopupFragment injectTopupFragment(TopupFragment instance) {
                // The fragment gets the activity's dispatching injector rather than a map of its
                // own. Anything the fragment injects in turn is therefore looked up among the same
                // 53 entries.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, TopupActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
                // The model is taken from the activity's memoized provider. For example, if the
                // activity's lazy fragment and a framework-created TopupFragment are both
                // injected, the two receive the identical wallet info model object.
                TopupFragment_MembersInjector.injectWalletInfoModel(instance, TopupActivitySubcomponentImpl.this.walletInfoModel$app_autoaideReleaseProvider.get());
                return instance;
              }
          }
      }

    /**
     * The root map stores this factory under TopupActivity.class. Each create call builds a
     * separate subcomponent, so two TopupActivity instances each get their own wallet model and
     * fragment.
     */
    private final class TopupActivitySubcomponentFactory implements ActivityBindingModule_TopupActivity.TopupActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_TopupActivity.TopupActivitySubcomponent create(
             TopupActivity activity) {
            // A null activity is rejected by checkNotNull here, before initialize would wrap it in
            // InstanceFactory.
            Preconditions.checkNotNull(activity);
            return new TopupActivitySubcomponentImpl(activity);
          }
      }

    /**
     * Sets up the wallet screen with the same per-activity pattern. It keeps its own injector map,
     * injector provider and fragment factory provider, so bindings memoized here are separate from
     * the topup subcomponent's.
     */
    private final class WalletActivitySubcomponentImpl implements ActivityBindingModule_WalletActivity.WalletActivitySubcomponent {
        private Provider<WalletFragment> walletFragmentProvider;

        private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

        private Provider<WalletModule_TasksFragment.WalletFragmentSubcomponent.Factory> walletFragmentSubcomponentFactoryProvider;

        /**
         * This per-activity map is what lets WalletFragment be resolved through this activity's
         * injector in addition to the entries taken from the root component.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

        /**
         * As with the topup subcomponent, the constructor runs initialize immediately, so every
         * provider exists before this subcomponent is handed back for injection.
         */
        private WalletActivitySubcomponentImpl(WalletActivity activity) {
            initialize(activity);
          }
      }
}
