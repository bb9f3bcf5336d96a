/*
 * Wires the app's dependency graph with Dagger's Android support. Each provider field at the top
 * supplies a factory that builds a per-screen subcomponent, and each activity subcomponent
 * collects those providers into a class-keyed map so a dispatching injector can find the right
 * factory for an activity, service, receiver or fragment instance. For the notification screen, a
 * factory null-checks the activity and builds a subcomponent. That subcomponent's initialize step
 * creates the activity-scoped bindings in dependency order, and inject then fills the activity's
 * fields. The nested fragment subcomponent reads the activity subcomponent's cached values, so the
 * activity and its fragment share one notification and one inbox content id.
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
import com.ralvalix.pegasus.ui.notification.NotificationActivity_MembersInjector;
import com.ralvalix.pegasus.ui.notification.NotificationFragment;
import com.ralvalix.pegasus.ui.notification.NotificationFragment_Factory;
import com.ralvalix.pegasus.ui.notification.NotificationFragment_MembersInjector;
import com.ralvalix.pegasus.ui.notification.NotificationModule_InboxContentIdFactory;
import com.ralvalix.pegasus.ui.notification.NotificationModule_NotificationFactory;
import com.ralvalix.pegasus.ui.notification.NotificationModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.payment_method.CardFragment;
import com.ralvalix.pegasus.ui.payment_method.CardModule_ListCardsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_method.CardModule_TasksFragment$app_autoaideRelease;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the application-level event bus provider. The notification activity's injection, the
   * fragment's constructor and the fragment's member injection all read it through
   * DaggerAppComponent.this, so it must be set before either nested subcomponent is built or
   * injected.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Each provider field of this shape supplies the factory for one screen's subcomponent. These
   * fields are read by reference into the dispatching map in an activity subcomponent's
   * initialize, so they must already hold providers when the first such subcomponent is
   * constructed.
   */
  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
      fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
      myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
      callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
      cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
      cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
      corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
      emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
      historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
      intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
      location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>
      messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
      myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * The receiver and the notification service are keyed in the same class map as the activities,
   * so injection requests from them are answered by these factories through the same dispatching
   * lookup.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  /**
   * One instance exists per injected notification activity. It holds the activity-scoped providers
   * that the nested fragment classes read through NotificationActivitySubcomponentImpl.this, so
   * those fragment classes only work as inner classes of this one.
   */
  private final class NotificationActivitySubcomponentImpl
      implements ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent {
    /**
     * Wraps the activity passed at construction so module factories can take it as a provider;
     * every get returns that same activity object.
     */
    private Provider<NotificationActivity> arg0Provider;

    /**
     * All bindings are prepared at construction, so inject can be called as soon as the factory
     * returns.
     */
    private NotificationActivitySubcomponentImpl(NotificationActivity activity) {
      initialize(activity);
    }

    /**
     * Order matters here. The fragment factory provider is assigned first because the map builder
     * stores each provider value passed to put, and a later assignment would not reach the map.
     * Then come the activity provider, the two cached values built from it, and finally the
     * fragment provider that needs all of them. The builder is sized for 53 entries, matching the
     * 53 put calls, and the dispatching injector receives an empty second map, so only class keys
     * are used. For example, a request to inject a NotificationFragment finds that class key and
     * reaches NotificationFragmentSubcomponentFactory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NotificationActivity activity) {
      // Returns a new factory on every get. The factory has no fields, so handing out separate
      // instances does not change what gets injected.
      notificationFragmentSubcomponentFactoryProvider =
          new Provider<
              NotificationModule_TasksFragment$app_autoaideRelease
                  .NotificationFragmentSubcomponent.Factory>() {
            @Override
            public NotificationModule_TasksFragment$app_autoaideRelease
                    .NotificationFragmentSubcomponent.Factory
                get() {
              return new NotificationFragmentSubcomponentFactory();
            }
          };
      // Injector factories for every activity, service and receiver, plus this activity's fragment
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
                  MapProviderFactory.builder(53)
                      .put(QUpService.class, DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
                      .put(QUpVoipImpl.class, DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
                      .put(NetworkReceiver.class, DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
                      .put(NotificationService.class,
                          DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
                      .put(FleetActivity.class, DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
                      .put(MyBookingActivity.class, DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
                      .put(ProfileActivity.class, DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
                      .put(CardActivity.class, DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
                      .put(NotificationActivity.class,
                          DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
                      .put(ReferActivity.class, DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
                      .put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
                      .put(EmergencyActivity.class, DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
                      .put(EmergencyAddActivity.class,
                          DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
                      .put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
                      .put(HomeActivity.class, DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
                      .put(DeepLinkReceiveActivity.class,
                          DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
                      .put(LauncherActivity.class, DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
                      .put(UpdateActivity.class, DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
                      .put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
                      .put(PaymentCompletedActivity.class,
                          DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
                      .put(PromoActivity.class, DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
                      .put(PersonalInfoActivity.class,
                          DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
                      .put(RateDetailActivity.class,
                          DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
                      .put(ReceiptActivity.class, DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
                      .put(MyBookDetailActivity.class,
                          DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
                      .put(AddCardActivity.class, DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
                      .put(TermActivity.class, DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
                      .put(ProfileEditActivity.class,
                          DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
                      .put(OptionActivity.class, DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
                      .put(CancelActivity.class, DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
                      .put(BookUpdateActivity.class,
                          DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
                      .put(MessagesActivity.class, DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
                      .put(ServerActivity.class, DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
                      .put(ReferralActivity.class, DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
                      .put(CorporateActivity.class, DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
                      .put(CorporateInfoActivity.class,
                          DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
                      .put(PlacesActivity.class, DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
                      .put(PlaceDetailActivity.class,
                          DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
                      .put(WalletActivity.class, DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
                      .put(TopupActivity.class, DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
                      .put(TransactionHistoryActivity.class,
                          DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
                      .put(ThirdPartyActivity.class,
                          DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
                      .put(PaymentPendingActivity.class,
                          DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
                      .put(Location2Activity.class, DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
                      .put(NoteActivity.class, DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
                      .put(IntercityActivity.class, DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
                      .put(CalendarActivity.class, DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
                      .put(HistoryActivityActivity.class,
                          DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
                      .put(RatingActivity.class, DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
                      .put(DeliveryActivity.class, DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
                      .put(PackageInfoDetailActivity.class,
                          DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
                      .put(CallActivity.class, DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
                      .put(NotificationFragment.class, notificationFragmentSubcomponentFactoryProvider)
                      .build(),
              MapFactory.emptyMapProvider());
      // Must be assigned before the two module factories below, which take this provider as their
      // only input.
      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck runs the module factory once and caches the result. The notification derived
      // from the activity is therefore computed once per subcomponent, and the same object reaches
      // both the fragment's constructor and its member injection.
      notificationProvider =
          DoubleCheck.provider(
              NotificationModule_NotificationFactory.create(arg0Provider));
      // Cached the same way, so every read of the inbox content id within this activity
      // subcomponent returns the value produced on the first read.
      inboxContentIdProvider =
          DoubleCheck.provider(
              NotificationModule_InboxContentIdFactory.create(
                  arg0Provider));
      // The fragment is built through its constructor from the dispatching injector, the bus and
      // the two cached values. Caching means at most one NotificationFragment is created per
      // activity subcomponent, however often it is requested.
      notificationFragmentProvider =
          DoubleCheck.provider(
              NotificationFragment_Factory.create(
                  dispatchingAndroidInjectorProvider,
                  DaggerAppComponent.this.busProvider,
                  notificationProvider,
                  inboxContentIdProvider));
    }

    /**
     * Called with the activity this subcomponent was built for. The helper's return value is not
     * used.
     */
    @Override
    public void inject(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    /**
     * Sets fields through members injectors in a fixed sequence: the Android injector, then the
     * lifecycle tracker, bus and view model factory, and last the activity's own fragment field.
     * It returns the same instance it received.
     */
    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      // Gives the activity this subcomponent's dispatching injector, so fragments it hosts can
      // find their factories, including the NotificationFragment entry added in initialize.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // Read from the outer component when injection runs, so the outer component's lifecycle
      // tracker and view model factory providers must already be set.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The activity receives a Lazy instead of the fragment, so neither the fragment nor its
      // cached dependencies are built until the activity first calls get. The underlying provider
      // is cached too, so repeated get calls return the same fragment.
      NotificationActivity_MembersInjector.injectNotificationFragment(
          instance, DoubleCheck.lazy(notificationFragmentProvider));
      return instance;
    }

    /**
     * Builds a fragment subcomponent for a given NotificationFragment. It is reached through the
     * anonymous provider in initialize, and through it the NotificationFragment key of the
     * dispatching map.
     */
    private final class NotificationFragmentSubcomponentFactory
        implements NotificationModule_TasksFragment$app_autoaideRelease
            .NotificationFragmentSubcomponent.Factory {
      @Override
      public NotificationModule_TasksFragment$app_autoaideRelease
              .NotificationFragmentSubcomponent
          create(NotificationFragment fragment) {
        // A null fragment stops here with a NullPointerException, before any subcomponent is
        // created.
        Preconditions.checkNotNull(fragment);
        return new NotificationFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state of its own. Every value it injects comes from the enclosing activity
     * subcomponent or the outer component.
     */
    private final class NotificationFragmentSubcomponentImpl
        implements NotificationModule_TasksFragment$app_autoaideRelease
            .NotificationFragmentSubcomponent {
      /**
       * The fragment argument is not stored, because inject receives the fragment again and
       * nothing here needs it earlier.
       */
      private NotificationFragmentSubcomponentImpl(NotificationFragment fragment) {}

      /**
       * Called by the dispatching injector once the factory has built this subcomponent for the
       * same fragment.
       */
      @Override
      public void inject(NotificationFragment fragment) {
        injectNotificationFragment(fragment);
      }

      /**
       * For a fragment created by notificationFragmentProvider, this field injection runs in
       * addition to its constructor injection. Both paths read the same cached notification and
       * inbox content id, so the values they set match.
       */
      private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
        // Uses the activity subcomponent's dispatching injector, so any fragment nested inside
        // this one is looked up in the same map, including this fragment's own key.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, NotificationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // The bus comes from the outer component, the same provider the activity was injected
        // from.
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Returns the instance the activity subcomponent already cached. If nothing has read it
        // yet, this call creates it from the activity and caches it for later readers.
        NotificationFragment_MembersInjector.injectNotificationDetail(
            instance, NotificationActivitySubcomponentImpl.this.notificationProvider.get());
        // Cached the same way as the notification, so the fragment and any other reader in this
        // activity subcomponent see one inbox content id.
        NotificationFragment_MembersInjector.injectInboxContentId(
            instance, NotificationActivitySubcomponentImpl.this.inboxContentIdProvider.get());
        return instance;
      }
    }
  }

  /**
   * Each create call builds a new NotificationActivitySubcomponentImpl. Every activity instance
   * therefore gets its own cached notification, inbox content id and fragment, and two
   * notification activities never share them.
   */
  private final class NotificationActivitySubcomponentFactory
      implements ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent create(
        NotificationActivity activity) {
      // A null activity fails here with a NullPointerException, before initialize runs.
      Preconditions.checkNotNull(activity);
      return new NotificationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for the card screen. Its fields follow the notification
   * subcomponent's pattern: factory providers for fragment subcomponents, a fragment provider, and
   * a dispatching injector built from a class-keyed map.
   */
  private final class CardActivitySubcomponentImpl
      implements ActivityBindingModule_CardActivity.CardActivitySubcomponent {
    /**
     * Supplies the factory for the card fragment subcomponent. Because it is a field of the
     * activity subcomponent, each card activity gets its own.
     */
    private Provider<CardModule_TasksFragment$app_autoaideRelease.CardFragmentSubcomponent.Factory>
        cardFragmentSubcomponentFactoryProvider;

    /**
     * Supplies the factory for the second fragment subcomponent this card activity subcomponent
     * holds, kept alongside the card fragment's factory.
     */
    private Provider<CardModule_ListCardsFragment$app_autoaideRelease
        .ListCardsFragmentSubcomponent.Factory>
        listCardsFragmentSubcomponentFactoryProvider;

    /**
     * Provides the CardFragment instance for this activity subcomponent, in the same role
     * notificationFragmentProvider plays for the notification screen.
     */
    private Provider<CardFragment> cardFragmentProvider;

    /**
     * A dispatching injector held per card activity subcomponent and typed over Object, so it can
     * serve any class key present in the map below.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Has the same shape as the notification subcomponent's map. Each class key maps to a provider
     * of an injector factory, and the dispatching injector above is built from this map.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * As in the notification subcomponent, all setup runs at construction, so the subcomponent is
     * ready as soon as it is created.
     */
    private CardActivitySubcomponentImpl(CardActivity activity) {
      initialize(activity);
    }
  }
}
