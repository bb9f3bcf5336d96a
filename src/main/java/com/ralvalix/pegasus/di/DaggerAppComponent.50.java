/*
 * Sets up dependency injection for the app's Android components. The outer component keeps
 * providers of subcomponent factories for activities, services and a receiver. The term screen's
 * subcomponent puts these factories into a map keyed by the class each one injects, and wraps the
 * map in a dispatching injector. It then uses that injector and the shared bus provider to fill
 * the activity's fields and to build its fragment at most once. A fragment injected inside that
 * screen gets a nested subcomponent that reads the injector from its enclosing activity
 * subcomponent.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.IntentAddCardModel;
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
import com.ralvalix.pegasus.ui.card.AddCardFragment;
import com.ralvalix.pegasus.ui.card.AddCardModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.term.TermActivity_MembersInjector;
import com.ralvalix.pegasus.ui.term.TermFragment;
import com.ralvalix.pegasus.ui.term.TermFragment_Factory;
import com.ralvalix.pegasus.ui.term.TermModule_TasksFragment$app_autoaideRelease;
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
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component; inner subcomponent classes are non-static, so they read these provider fields
 * directly instead of receiving them as constructor arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each factory-provider field like this one becomes a value in the class-keyed injector map, so
   * it must be assigned before any subcomponent builds that map; a null here would put a null
   * provider under its class key.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Read by three places below: the term activity injection, the term fragment injection and the
   * cached TermFragment provider, so all three depend on whatever binding this provider carries.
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
   * A broadcast receiver's factory is stored alongside the activity factories and is dispatched
   * through the same class-keyed map, under NetworkReceiver.class.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * A service's injector factory, registered under NotificationService.class in the same map as
   * the activities.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Per-activity scope for TermActivity, created only through TermActivitySubcomponentFactory
   * below; being an inner class, it shares the outer component's providers such as busProvider,
   * lifecycleTrackerProvider and viewModelFactoryProvider.
   */
  private final class TermActivitySubcomponentImpl
      implements ActivityBindingModule_TermActivity.TermActivitySubcomponent {
    /**
     * Assigned last in initialize and wrapped in DoubleCheck, so every get on it within one
     * subcomponent instance returns the same TermFragment.
     */
    private Provider<TermFragment> termFragmentProvider;

    /**
     * All wiring happens in initialize during construction, so inject may be called as soon as the
     * factory returns this object.
     */
    private TermActivitySubcomponentImpl(TermActivity activity) {
      initialize(activity);
    }

    /**
     * Steps must run in this order: the fragment factory provider feeds the map, the map feeds the
     * dispatching injector, and the dispatching injector feeds the fragment provider; moving a
     * step earlier would read a field that is still null.
     */
    private void initialize(TermActivity activity) {
      // Each get returns a fresh TermFragmentSubcomponentFactory; the factory keeps no state of
      // its own beyond its enclosing instance, so separate instances behave alike.
      termFragmentSubcomponentFactoryProvider = new Provider<TermModule_TasksFragment$app_autoaideRelease.TermFragmentSubcomponent.Factory>() {
        @Override
        public TermModule_TasksFragment$app_autoaideRelease.TermFragmentSubcomponent.Factory get() {
          return new TermFragmentSubcomponentFactory();
        }
      }
      ;

      // Injector factories keyed by the class each one injects
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
          .put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider)
          .put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider)
          .put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider)
          .put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider)
          .put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider)
          .put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider)
          .put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider)
          .put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider)
          .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
          .put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider)
          .put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider)
          .put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
          .put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
          .put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider)
          .put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider)
          .put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider)
          .put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider)
          .put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider)
          .put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider)
          .put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider)
          .put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider)
          .put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider)
          .put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider)
          .put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider)
          .put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider)
          .put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider)
          .put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider)
          .put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider)
          .put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider)
          .put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider)
          .put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider)
          .put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider)
          .put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider)
          .put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider)
          .put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider)
          .put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider)
          .put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider)
          .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider)
          .put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider)
          .put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider)
          .put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider)
          .put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider)
          .put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider)
          .put(TermFragment.class, (Provider) termFragmentSubcomponentFactoryProvider)
          .build();

      // The map built above holds 53 entries, matching the builder's size argument of 53, and
      // includes TermFragment.class so fragments in this screen resolve through it. The second
      // argument is the string-keyed lookup, passed empty, so only class keys are used. An object
      // whose class has no entry cannot be injected through this injector, and the inject call
      // throws.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());

      // Reads dispatchingAndroidInjectorProvider, so it must follow the line above.
      // TermFragment_Factory builds the fragment from the dispatching injector and bus providers,
      // and DoubleCheck caches the first result. Example: two calls to termFragmentProvider.get()
      // in one subcomponent yield one TermFragment, built on the first call.
      termFragmentProvider = DoubleCheck.provider(TermFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider));

    }

    /**
     * Entry point called with the activity being set up; it discards the activity that the helper
     * returns.
     */
    @Override
    public void inject(TermActivity activity) {
      // All field assignment lives in the helper so the activity object is returned for chaining.
      injectTermActivity(activity);

    }

    /**
     * Injects in a fixed order: the Android injector first, then the lifecycle tracker, the bus,
     * the view-model factory and the lazy fragment. Each outer provider is queried with get at
     * injection time, not at subcomponent creation.
     */
    private TermActivity injectTermActivity(TermActivity activity) {
      // Gives the activity this subcomponent's dispatching injector rather than one from the root,
      // so fragments it hosts are looked up in the map built in initialize.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(activity, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      // The Lazy delays building the fragment until the activity first asks for it. Because the
      // underlying provider is itself cached, Lazy objects from repeated injections of this
      // subcomponent all return the same TermFragment.
      TermActivity_MembersInjector.injectLazy(activity, DoubleCheck.lazy(termFragmentProvider));
      return activity;}

    /**
     * Nested inside the activity subcomponent, so fragment injection can reach both the activity's
     * dispatching injector and the root component's bus provider.
     */
    private final class TermFragmentSubcomponentImpl implements TermModule_TasksFragment$app_autoaideRelease.TermFragmentSubcomponent {
      /**
       * Keeps no fields; everything injectTermFragment needs is read from the enclosing instances
       * when inject runs.
       */
      private TermFragmentSubcomponentImpl(TermFragment fragment) {

      }

      /**
       * Called with the fragment to populate; the helper does the field assignment.
       */
      @Override
      public void inject(TermFragment fragment) {
        injectTermFragment(fragment);

      }

      /**
       * Sets the fragment's Android injector before its bus, mirroring the activity's order for
       * the fields they share.
       */
      private TermFragment injectTermFragment(TermFragment fragment) {
        // TermActivitySubcomponentImpl.this selects the enclosing activity subcomponent's
        // injector, so the fragment's own children resolve through the same class-keyed map as the
        // activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, TermActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Uses the same busProvider as the activity injection; get is called at fragment injection
        // time.
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;}
    }

    /**
     * Produced by the anonymous provider in initialize and reached through the TermFragment.class
     * entry of the map.
     */
    private final class TermFragmentSubcomponentFactory implements TermModule_TasksFragment$app_autoaideRelease.TermFragmentSubcomponent.Factory {
      @Override
      public TermModule_TasksFragment$app_autoaideRelease.TermFragmentSubcomponent create(TermFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException for a null fragment, so no
        // subcomponent is created without its target.
        Preconditions.checkNotNull(fragment);

        // A new subcomponent per call; nothing is reused between fragments.
        return new TermFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * The only path shown that constructs TermActivitySubcomponentImpl; each call yields a separate
   * subcomponent with its own map, dispatching injector and cached fragment.
   */
  private final class TermActivitySubcomponentFactory
      implements ActivityBindingModule_TermActivity.TermActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TermActivity.TermActivitySubcomponent create(
        TermActivity activity) {
      // Rejects a null activity with NullPointerException before any initialization work runs.
      Preconditions.checkNotNull(activity);

      // Construction runs initialize, so the returned subcomponent is fully wired.
      return new TermActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for AddCardActivity, laid out like the term subcomponent: its own
   * class-keyed map and dispatching injector, plus a fragment provider and a fragment subcomponent
   * factory provider.
   */
  private final class AddCardActivitySubcomponentImpl implements ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent {
    /**
     * Typed to supply an AddCardActivity; the name is kept as it stands.
     */
    private Provider<AddCardActivity> arg0Provider;

    /**
     * Supplies the IntentAddCardModel available to injections within this subcomponent.
     */
    private Provider<IntentAddCardModel> provideCardDataProvider;

    /**
     * Held per subcomponent instead of read from the outer class, so fragments of this screen
     * dispatch through this screen's map.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Same map type as the term subcomponent's, keyed by the class to inject, with each value
     * providing that class's injector factory.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Declared alongside the dispatching injector, which parallels how the term subcomponent
     * builds its fragment from that injector.
     */
    private Provider<AddCardFragment> addCardFragmentProvider;

    /**
     * Parallels the term subcomponent's fragment factory provider, which is stored in the map
     * under the fragment's class so the fragment can be injected through this screen.
     */
    private Provider<AddCardModule_TasksFragment.AddCardFragmentSubcomponent.Factory> addCardFragmentSubcomponentFactoryProvider;

    /**
     * The activity argument is handed straight to initialize, which assigns the provider fields
     * above.
     */
    private AddCardActivitySubcomponentImpl(
        AddCardActivity activity) {

      // Runs during construction, so this subcomponent's fields are set before the constructor
      // returns.
      initialize(activity);

    }
  }
}
