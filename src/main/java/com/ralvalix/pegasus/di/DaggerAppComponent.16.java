/*
 * Wires this app's Dagger graph for Android member injection: the component holds one provider per
 * activity, service or receiver, and each provider yields a factory that builds a subcomponent for
 * one instance. For a NoteActivity, NoteActivitySubcomponentFactory rejects a null activity and
 * builds NoteActivitySubcomponentImpl. Its initialize assembles a class-keyed map of 53 injector
 * factories, a DispatchingAndroidInjector over that map, and memoized providers for the
 * instruction, the action and the NoteFragment. inject then fills the activity from the
 * component's bus, lifecycle tracker and view-model factory, and gives it a Lazy fragment. When
 * that fragment is injected, a nested subcomponent hands it the same instruction and action
 * objects the activity's scope already holds.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.SearchCase;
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
import com.ralvalix.pegasus.ui.location2.Location2Fragment;
import com.ralvalix.pegasus.ui.location2.Location2Module_TasksFragment;
import com.ralvalix.pegasus.ui.messages.MessagesActivity;
import com.ralvalix.pegasus.ui.note.NoteActivity;
import com.ralvalix.pegasus.ui.note.NoteActivity_MembersInjector;
import com.ralvalix.pegasus.ui.note.NoteFragment;
import com.ralvalix.pegasus.ui.note.NoteFragment_Factory;
import com.ralvalix.pegasus.ui.note.NoteFragment_MembersInjector;
import com.ralvalix.pegasus.ui.note.NoteModule_ActionFactory;
import com.ralvalix.pegasus.ui.note.NoteModule_InstructionFactory;
import com.ralvalix.pegasus.ui.note.NoteModule_TasksFragment;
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
 * Root component whose fields are read by the inner subcomponents through DaggerAppComponent.this.
 * The inner classes are non-static, so each subcomponent can reach these providers without copying
 * them, and sees whatever they hold when it reads them.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field of this kind supplies the factory for one target class's subcomponent. The
     * subcomponent initialize methods read these fields when they build their injector maps, so
     * the fields must be assigned before any subcomponent is created.
     */
    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
    /**
     * The bus provider is used in three places: NoteFragment_Factory, activity injection and
     * fragment injection. Each call to get() goes through it, so whether they share one bus
     * depends on how this provider is bound.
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
     * Besides activities, the injector map also registers non-activity targets such as
     * NetworkReceiver and NotificationService. Those targets are served by providers like this one
     * and the notification service one.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

    /**
     * Per-NoteActivity scope: one instance exists for each injected activity. Its memoized
     * providers keep the instruction, action and fragment for that activity only, and
     * NoteFragmentSubcomponentImpl reads them through NoteActivitySubcomponentImpl.this.
     */
    private final class NoteActivitySubcomponentImpl implements ActivityBindingModule_NoteActivity.NoteActivitySubcomponent {
        /**
         * Memoized in initialize with DoubleCheck, so the activity scope computes the String once.
         * The fragment injected later receives that same value rather than a fresh one.
         */
        private Provider<String> actionProvider;

        /**
         * All wiring happens in initialize at construction. The subcomponent is ready to inject as
         * soon as the factory returns it.
         */
        private NoteActivitySubcomponentImpl(NoteActivity activity) {
            initialize(activity);
        }
        /**
         * Steps run in dependency order: the fragment factory provider is assigned first, the map
         * that reads it second, then arg0Provider, and only then the providers built on top of
         * those. The unchecked warning is suppressed because of the raw Provider casts used when
         * filling the map.
         */
        @SuppressWarnings("unchecked")private void initialize(final NoteActivity activity) {
            // Each get() returns a new factory object; nothing is cached here. This provider must
            // be assigned before the map below is built, because the NoteFragment entry reads this
            // field at that moment.
            noteFragmentSubcomponentFactoryProvider = new Provider<NoteModule_TasksFragment.NoteFragmentSubcomponent.Factory>() {
                @Override
                public NoteModule_TasksFragment.NoteFragmentSubcomponent.Factory get() {
                    return new NoteFragmentSubcomponentFactory();
                }
            };
            // Builds the injector that dispatches on an instance's class. The first argument maps
            // each of 53 classes to its factory provider, and the builder's size of 53 matches the
            // number of put calls, so adding a binding means raising it. The second argument is
            // the string-keyed map, left empty. The raw (Provider) casts are needed because a
            // Provider of a specific subcomponent factory is not a Provider of
            // AndroidInjector.Factory under Java's invariant generics. Every entry except
            // NoteFragment comes from the root component, and the NoteFragment entry is the only
            // one resolved in this scope.
            dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
                    MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
                            .put(
                                    QUpService.class,
                                    (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
                            .put(
                                    QUpVoipImpl.class,
                                    (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
                            .put(
                                    NetworkReceiver.class,
                                    (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
                            .put(
                                    NotificationService.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .notificationServiceSubcomponentFactoryProvider)
                            .put(
                                    FleetActivity.class,
                                    (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
                            .put(
                                    MyBookingActivity.class,
                                    (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
                            .put(
                                    ProfileActivity.class,
                                    (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
                            .put(
                                    CardActivity.class,
                                    (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
                            .put(
                                    NotificationActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .notificationActivitySubcomponentFactoryProvider)
                            .put(
                                    ReferActivity.class,
                                    (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
                            .put(
                                    AboutActivity.class,
                                    (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
                            .put(
                                    EmergencyActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
                            .put(
                                    EmergencyAddActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .emergencyAddActivitySubcomponentFactoryProvider)
                            .put(
                                    SignInActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
                            .put(
                                    HomeActivity.class,
                                    (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
                            .put(
                                    DeepLinkReceiveActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .deepLinkReceiveActivitySubcomponentFactoryProvider)
                            .put(
                                    LauncherActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
                            .put(
                                    UpdateActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
                            .put(
                                    LocationActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
                            .put(
                                    PaymentCompletedActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .paymentCompletedActivitySubcomponentFactoryProvider)
                            .put(
                                    PromoActivity.class,
                                    (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
                            .put(
                                    PersonalInfoActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .personalInfoActivitySubcomponentFactoryProvider)
                            .put(
                                    RateDetailActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .rateDetailActivitySubcomponentFactoryProvider)
                            .put(
                                    ReceiptActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
                            .put(
                                    MyBookDetailActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .myBookDetailActivitySubcomponentFactoryProvider)
                            .put(
                                    AddCardActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .addCardActivitySubcomponentFactoryProvider)
                            .put(
                                    TermActivity.class,
                                    (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
                            .put(
                                    ProfileEditActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .profileEditActivitySubcomponentFactoryProvider)
                            .put(
                                    OptionActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
                            .put(
                                    CancelActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
                            .put(
                                    BookUpdateActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .bookUpdateActivitySubcomponentFactoryProvider)
                            .put(
                                    MessagesActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .messagesActivitySubcomponentFactoryProvider)
                            .put(
                                    ServerActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
                            .put(
                                    ReferralActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .referralActivitySubcomponentFactoryProvider)
                            .put(
                                    CorporateActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .corporateActivitySubcomponentFactoryProvider)
                            .put(
                                    CorporateInfoActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .corporateInfoActivitySubcomponentFactoryProvider)
                            .put(
                                    PlacesActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
                            .put(
                                    PlaceDetailActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .placeDetailActivitySubcomponentFactoryProvider)
                            .put(
                                    WalletActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
                            .put(
                                    TopupActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
                            .put(
                                    TransactionHistoryActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .transactionHistoryActivitySubcomponentFactoryProvider)
                            .put(
                                    ThirdPartyActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .thirdPartyActivitySubcomponentFactoryProvider)
                            .put(
                                    PaymentPendingActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .paymentPendingActivitySubcomponentFactoryProvider)
                            .put(
                                    Location2Activity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .location2ActivitySubcomponentFactoryProvider)
                            .put(
                                    NoteActivity.class,
                                    (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
                            .put(
                                    IntercityActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .intercityActivitySubcomponentFactoryProvider)
                            .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider)
                            .put(
                                    HistoryActivityActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .historyActivityActivitySubcomponentFactoryProvider)
                            .put(
                                    RatingActivity.class,
                                    (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
                            .put(
                                    DeliveryActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
                            .put(
                                    PackageInfoDetailActivity.class,
                                    (Provider)
                                            DaggerAppComponent.this
                                                    .packageInfoDetailActivitySubcomponentFactoryProvider)
                            .put(
                                    CallActivity.class,
                                    (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
                            .put(NoteFragment.class, (Provider) noteFragmentSubcomponentFactoryProvider)
                            .build(),
                    MapFactory.emptyMapProvider());
            // arg0Provider is assigned inside this expression by wrapping the activity itself. The
            // action provider on the next line reuses it, so these two statements cannot be
            // swapped without passing an unassigned provider. DoubleCheck makes the instruction a
            // single value per activity.
            instructionProvider =
                    DoubleCheck.provider(
                            NoteModule_InstructionFactory.create(arg0Provider =
                                    InstanceFactory.create(activity)));
            // Derived from the same activity instance as the instruction, and memoized for the
            // same reason: so that the activity's fragment and any later fragment injection agree
            // on the value.
            this.actionProvider = DoubleCheck.provider(NoteModule_ActionFactory.create(arg0Provider));
            // Must come after the instruction and action providers are set, since their current
            // references are passed in here. DoubleCheck means repeated requests within this
            // activity return one NoteFragment rather than building a new one each time.
            noteFragmentProvider =
                    DoubleCheck.provider(
                            NoteFragment_Factory.create(
                                    dispatchingAndroidInjectorProvider,
                                    DaggerAppComponent.this.busProvider,
                                    instructionProvider,
                                    this.actionProvider));
        }

        /**
         * Entry point used by the dispatching injector for a NoteActivity. It discards the
         * returned instance, which exists only so the helper can be chained.
         */
        @Override
        public void inject(NoteActivity activity) {
            injectNoteActivity(activity);
        }

        /**
         * Fills fields in order: the Android injector, the lifecycle tracker, the bus, the
         * view-model factory, and finally the lazy fragment. Each outer provider's get() runs at
         * this moment, so the values reflect the root component's state at injection time.
         */
        private NoteActivity injectNoteActivity(NoteActivity instance) {
            // Lets the activity hand its own children, such as the NoteFragment, to the
            // class-keyed map built in initialize.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            // Lifecycle tracker, bus and view-model factory all come from the root component
            // rather than this scope. Any scoping they have is decided there.
            AppActivity2_MembersInjector.injectMAppLifecycleTracker(
                    instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
            AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
            AppActivity2_MembersInjector.injectViewModelFactory(
                    instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            // The activity receives a Lazy wrapper, so the fragment is not constructed until the
            // activity calls get(). Because the wrapped provider is already memoized, every get()
            // on this Lazy yields the same fragment.
            NoteActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(noteFragmentProvider));
            return instance;
        }

        /**
         * Registered in the map under NoteFragment.class, so a NoteFragment asking for injection
         * reaches this factory through the activity's DispatchingAndroidInjector.
         */
        private final class NoteFragmentSubcomponentFactory implements NoteModule_TasksFragment.NoteFragmentSubcomponent.Factory {
            @Override
            public NoteModule_TasksFragment.NoteFragmentSubcomponent create(NoteFragment fragment) {
                // A null fragment fails here with a NullPointerException rather than producing a
                // subcomponent that injects nothing.
                Preconditions.checkNotNull(fragment);
                return new NoteFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Holds no state of its own. Every dependency is read from the enclosing activity scope or
         * the root component when inject runs, which is how the fragment shares the activity's
         * instruction and action.
         */
        private final class NoteFragmentSubcomponentImpl implements NoteModule_TasksFragment.NoteFragmentSubcomponent {
            /**
             * The fragment argument is accepted to match the factory contract but is not stored;
             * injection uses the instance passed to inject instead.
             */
            private NoteFragmentSubcomponentImpl(NoteFragment fragment) {
            }

            @Override
            public void inject(NoteFragment fragment) {
                injectNoteFragment(fragment);
            }

            /**
             * Sets the fragment's Android injector, bus, instruction and action. The instruction
             * and action come from the enclosing activity's memoized providers, so a fragment of
             * activity A never receives values built for activity B.
             */
            private NoteFragment injectNoteFragment(NoteFragment instance) {
                // The fragment uses its parent activity's dispatching injector, so its own
                // children are resolved against the same 53-entry map.
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, NoteActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                // The provider was memoized in initialize, so this get() returns the object the
                // activity scope already created, not a new one.
                NoteFragment_MembersInjector.injectInstruction(
                        instance, NoteActivitySubcomponentImpl.this.instructionProvider.get());
                NoteFragment_MembersInjector.injectAction(
                        instance, NoteActivitySubcomponentImpl.this.actionProvider.get());
                return instance;
            }
        }
    }

    /**
     * Looked up from the root component's injector map under NoteActivity.class. A new
     * subcomponent, with its own scoped instruction, action and fragment, is created for each
     * activity instance passed in.
     */
    private final class NoteActivitySubcomponentFactory implements ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_NoteActivity.NoteActivitySubcomponent create(NoteActivity activity) {
            // Rejects a null activity up front; otherwise InstanceFactory would wrap it during
            // initialize and the failure would surface later.
            Preconditions.checkNotNull(activity);
            return new NoteActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Per-Location2Activity scope that plays the same role for Location2Activity as
     * NoteActivitySubcomponentImpl does for NoteActivity. The fields below hold this activity's
     * own injector map, dispatcher and providers.
     */
    private final class Location2ActivitySubcomponentImpl implements ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent {
        /**
         * Provider for the activity's Location2Fragment, held here so it is tied to this
         * activity's scope.
         */
        private Provider<Location2Fragment> location2FragmentProvider;
        /**
         * Factory provider for the Location2Fragment subcomponent, kept in this scope so a
         * fragment can be injected through this activity's own dispatcher.
         */
        private Provider<Location2Module_TasksFragment.Location2FragmentSubcomponent.Factory>
                location2FragmentSubcomponentFactoryProvider;
        /**
         * Holds the SearchCase binding for this activity's scope.
         */
        private Provider<SearchCase> searchCaseProvider;
        /**
         * Class-keyed map of injector factory providers, the input for the dispatching injector in
         * the field below.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;
        private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
        /**
         * Holds the activity instance as a provider so activity-derived bindings can be built from
         * it.
         */
        private Provider<Location2Activity> arg0Provider;

        /**
         * The constructor sets no field directly; it passes the activity straight to initialize.
         */
        private Location2ActivitySubcomponentImpl(Location2Activity activity) {
            initialize(activity);
        }
    }
}
