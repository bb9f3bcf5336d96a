/*
 * Wires Dagger dependency injection for an Android app. The top-level component keeps one Provider
 * per subcomponent factory for activities, services and receivers. Those providers are gathered
 * into a map keyed by Class, which a DispatchingAndroidInjector uses at runtime to find the
 * injector for the object being injected. Injecting a ServerActivity runs
 * ServerActivitySubcomponentFactory, then ServerActivitySubcomponentImpl.initialize, then
 * injectServerActivity, which hands the activity a Lazy over one ServerFragment. The inner classes
 * read the outer component's providers, such as busProvider, so those providers must already be
 * set when a subcomponent is created, or the get() calls made during injection would fail.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.driver.ui.server.ServerModule_Fragment;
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
import com.ralvalix.pegasus.ui.messages.MessagesFragment;
import com.ralvalix.pegasus.ui.messages.MessagesModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.server.ServerActivity_MembersInjector;
import com.ralvalix.pegasus.ui.server.ServerFragment;
import com.ralvalix.pegasus.ui.server.ServerFragment_Factory;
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
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its fields hold Providers of subcomponent factories rather than the factories
 * themselves, so a factory is only built when the dispatcher asks for the injector of its class.
 * Inner subcomponent classes reach these fields through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by activity and fragment injection: injectServerActivity and injectServerFragment both
   * call get() on it, and it is also passed to ServerFragment_Factory. Whether each get() returns
   * the same bus depends on how the provider was built.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Each of these fields feeds exactly one put() in the injector map, keyed by the matching
   * Android class. Only the Provider object goes into the map; its get() runs when an instance of
   * that class is injected.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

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
   * Unlike the activity entries, this factory comes from ApplicationModule, because a broadcast
   * receiver is injected through the same class-keyed map as activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Also from ApplicationModule. It is registered under NotificationService.class, so a service
   * instance is dispatched to this factory.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Per-activity scope. One instance exists for each ServerActivity injection, and the scoped
   * ServerFragment provider lives here, so each activity gets its own fragment rather than one
   * shared app-wide.
   */
  private final class ServerActivitySubcomponentImpl implements ActivityBindingModule_ServerActivity.ServerActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck, so the first get() builds the fragment through
     * ServerFragment_Factory and later calls return that same instance for the life of this
     * subcomponent.
     */
    private Provider<ServerFragment> serverFragmentProvider;

    /**
     * Runs initialize once. The activity argument is only passed on and is not stored in a field.
     */
    private ServerActivitySubcomponentImpl(ServerActivity activity) {
      initialize(activity);
    }

    /**
     * Step order matters here. serverFragmentSubcomponentFactoryProvider is assigned first because
     * the map builder reads that field's current value at put() time; assigning it afterwards
     * would hand the builder null for the ServerFragment entry. The builder is sized for 53
     * entries: 52 app-level classes plus ServerFragment. The raw (Provider) casts are needed
     * because Provider is invariant, so a Provider of a specific factory type is not a
     * Provider<AndroidInjector.Factory<?>>. The second map given to the dispatcher is always empty
     * here, so lookups go by Class only.
     */
    private void initialize(ServerActivity activity) {
      // Anonymous provider with no cache: every get() returns a fresh factory. That is harmless
      // because the factory holds no state of its own.
      serverFragmentSubcomponentFactoryProvider = new Provider<ServerModule_Fragment.ServerFragmentSubcomponent.Factory>() {
        @Override
        public ServerModule_Fragment.ServerFragmentSubcomponent.Factory get() {
          // An inner-class factory. It carries a reference to this activity subcomponent, so
          // fragment injection can read the same busProvider and dispatcher the activity uses.
          return new ServerFragmentSubcomponentFactory();
        }
      };
      // Injector factories for every activity, service and receiver, plus the server fragment
      this.serverFragmentProvider = DoubleCheck.provider(ServerFragment_Factory.create(
          dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<Object>create(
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
                  .put(ServerFragment.class, (Provider) serverFragmentSubcomponentFactoryProvider)
                  .build(),
              MapFactory.emptyMapProvider()),
          busProvider));
    }

    /**
     * Entry point the dispatcher calls after looking up ServerActivity.class in the map. The
     * returned activity is discarded.
     */
    @Override
    public void inject(ServerActivity activity) {
      injectServerActivity(activity);
    }

    /**
     * Fills members in a fixed order: the Android injector first, then the tracker, bus and
     * view-model factory, then the Lazy fragment. The Lazy wraps the already-scoped provider, so
     * no ServerFragment is built until the activity calls get(). For example, two get() calls on
     * the Lazy yield one fragment, built on the first call.
     */
    private ServerActivity injectServerActivity(ServerActivity activity) {
      // Setting the Android injector first lets fragments attached later ask the activity for
      // their injector and be resolved through the map built in initialize.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(activity, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      // DoubleCheck.lazy over a provider that is already a DoubleCheck adds no second cache. It
      // defers creation and keeps the single instance held in serverFragmentProvider.
      ServerActivity_MembersInjector.injectLazy(activity, DoubleCheck.lazy(serverFragmentProvider));
      return activity;
    }

    /**
     * Fragment-level subcomponent nested inside the activity subcomponent, so it can use both the
     * activity's providers and the root component's providers. It holds no fields, and its
     * constructor ignores the fragment.
     */
    private final class ServerFragmentSubcomponentImpl implements ServerModule_Fragment.ServerFragmentSubcomponent {
      private ServerFragmentSubcomponentImpl(ServerFragment fragment) {

      }

      /**
       * Called with the fragment instance by the dispatcher when it resolves ServerFragment.class
       * to this subcomponent's factory.
       */
      @Override
      public void inject(ServerFragment fragment) {
        injectServerFragment(fragment);
      }

      /**
       * Injects the Android injector before the bus, so the fragment can dispatch injection for
       * its own children. The bus comes from the same busProvider used for the activity.
       */
      private ServerFragment injectServerFragment(ServerFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }
    }

    /**
     * Stateless factory. A new one is produced on every get() of
     * serverFragmentSubcomponentFactoryProvider, and each create() builds a new subcomponent.
     */
    private final class ServerFragmentSubcomponentFactory implements ServerModule_Fragment.ServerFragmentSubcomponent.Factory {
      @Override
      public ServerModule_Fragment.ServerFragmentSubcomponent create(ServerFragment fragment) {
        // A null fragment throws a NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new ServerFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Root-level factory for ServerActivity. Each create() returns a new
   * ServerActivitySubcomponentImpl, so every activity instance gets its own map, dispatcher and
   * scoped fragment.
   */
  private final class ServerActivitySubcomponentFactory implements ActivityBindingModule_ServerActivity.ServerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ServerActivity.ServerActivitySubcomponent create(ServerActivity activity) {
      // A null activity fails fast here, so initialize never runs with null.
      Preconditions.checkNotNull(activity);
      return new ServerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for MessagesActivity. It declares its own dispatcher and class-keyed map,
   * so fragments inside this activity resolve through this subcomponent's map rather than a
   * root-level one.
   */
  private final class MessagesActivitySubcomponentImpl implements ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent {
    /**
     * Dispatcher local to this activity. Fragments injected under MessagesActivity look up their
     * factories here.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Class-keyed map that backs the dispatcher above. The messages fragment factory is one of its
     * candidate entries.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Provider of the factory that builds
     * MessagesModule_TasksFragment.MessagesFragmentSubcomponent instances for MessagesFragment.
     */
    private Provider<MessagesModule_TasksFragment.MessagesFragmentSubcomponent.Factory> messagesFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the MessagesActivity instance passed to this subcomponent, so bindings in this
     * scope can depend on the activity itself.
     */
    private Provider<MessagesActivity> arg0Provider;

    /**
     * Provides a String to bindings in this scope. Its value is derived per activity instance, not
     * shared app-wide.
     */
    private Provider<String> bookId$app_autoaideReleaseProvider;

    /**
     * Provider of the MessagesFragment used within this activity's scope.
     */
    private Provider<MessagesFragment> messagesFragmentProvider;

    /**
     * Calls initialize once with the activity, so the activity is available while the providers
     * above are assigned.
     */
    private MessagesActivitySubcomponentImpl(MessagesActivity activity) {
      initialize(activity);

    }
  }
}
