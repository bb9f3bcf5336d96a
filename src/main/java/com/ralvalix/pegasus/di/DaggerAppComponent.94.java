/*
 * Sets up dependency injection for Android classes through Dagger subcomponents, one created per
 * target object. Each factory class checks its argument for null and returns a subcomponent whose
 * inject method fills the target's fields from the outer component's providers. For a fleet
 * activity, the subcomponent builds a map from class to subcomponent factory and hands it to a
 * DispatchingAndroidInjector. With it, the activity and the fleet fragment it hosts can look up
 * injectors for other classes in turn. The outer providers are read when each activity
 * subcomponent is initialized, so they must be set by then. The fleet fragment is cached per
 * activity subcomponent and receives the same dispatching injector and event bus as its activity.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.network.NetworkReceiver_MembersInjector;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.NotificationService_MembersInjector;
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
import com.ralvalix.pegasus.ui.fleet.FleetActivity_MembersInjector;
import com.ralvalix.pegasus.ui.fleet.FleetFragment;
import com.ralvalix.pegasus.ui.fleet.FleetFragment_Factory;
import com.ralvalix.pegasus.ui.fleet.FleetModule_TasksFragment;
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

/*
 * Subcomponent wiring for the fleet activity and its fragment, the notification
 * service, the network receiver and the voip implementation.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Event bus provider used by several subcomponents here: the fleet activity, the fleet
   * fragment's factory, the fleet fragment's member injection and the network receiver all call
   * it.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Providers like this one, one per bound class, supply the factory that creates that class's
   * subcomponent. The fleet activity subcomponent reads their current values while building its
   * dispatch map, so each must be assigned before any fleet activity is injected.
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

  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one fleet activity. It owns its own dispatch map, dispatching injector
   * provider and cached fleet fragment, so two of these subcomponents never share a fragment
   * instance.
   */
  private final class FleetActivitySubcomponentImpl implements ActivityBindingModule_FleetActivity.FleetActivitySubcomponent {
    /**
     * Set up in initialize to return a new FleetFragmentSubcomponentFactory on every get. It is
     * the map entry that lets the dispatching injector handle FleetFragment.
     */
    private Provider<FleetModule_TasksFragment.FleetFragmentSubcomponent.Factory> fleetFragmentSubcomponentFactoryProvider;

    /**
     * Class-keyed map that the dispatching injector consults with the runtime class of the object
     * being injected, to pick which subcomponent factory to run.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Not wrapped in DoubleCheck, so each get asks DispatchingAndroidInjector_Factory again
     * instead of returning a cached injector. Both the activity and the fragment injection go
     * through it.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Wrapped in DoubleCheck, so the first get constructs the fragment through
     * FleetFragment_Factory and every later get returns that same fragment for this subcomponent.
     */
    private Provider<FleetFragment> fleetFragmentProvider;

    /**
     * The activity argument goes to initialize, which never reads it; all wiring comes from
     * providers, not from the activity instance.
     */
    private FleetActivitySubcomponentImpl(FleetActivity activity) {
      initialize(activity);
    }

    // Injector backed by the map built in initialize, which also covers the fleet fragment.
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return dispatchingAndroidInjectorProvider.get();
    }

    /**
     * Order matters here. The fragment factory provider is assigned first because the map below
     * captures its current value. The assignments nested in the long expression run innermost
     * first, so the map provider and then the dispatching injector provider exist before
     * FleetFragment_Factory.create receives them.
     */
    private void initialize(FleetActivity fleetActivity) {
      // Anonymous provider with no state: it builds a fresh factory each time, and that factory in
      // turn builds a fresh fragment subcomponent per create call.
      fleetFragmentSubcomponentFactoryProvider = new Provider<FleetModule_TasksFragment.FleetFragmentSubcomponent.Factory>() {
        @Override
        public FleetModule_TasksFragment.FleetFragmentSubcomponent.Factory get() {
          return new FleetFragmentSubcomponentFactory();
        }
      };
      // Builds the class-keyed map from the outer component's factory providers plus the fleet
      // fragment entry, sized up front by the builder argument. It pairs the map with an empty
      // second map for the dispatching injector, then gives that injector provider and the bus
      // provider to FleetFragment_Factory. For example, a FleetFragment being injected resolves by
      // its class to fleetFragmentSubcomponentFactoryProvider, whose factory yields a
      // FleetFragmentSubcomponentImpl. The raw Provider casts let each typed factory provider fit
      // the map's wildcard value type.
      this.fleetFragmentProvider = DoubleCheck.provider(FleetFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<Object>create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(FleetFragment.class, (Provider) fleetFragmentSubcomponentFactoryProvider).build(), MapFactory.<Class<?>, AndroidInjector.Factory<?>>emptyMapProvider()), busProvider));
    }

    @Override
    public void inject(FleetActivity activity) {
      injectFleetActivity(activity);
    }

    /**
     * Fills fields in a fixed order: first the Android injector, then the lifecycle tracker, bus
     * and view model factory from the outer component, and last the lazy fleet fragment. Each
     * outer provider is read at this point, during injection, not when the subcomponent was built.
     */
    private FleetActivity injectFleetActivity(FleetActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The fragment is not built here. DoubleCheck.lazy defers construction to the activity's
      // first Lazy.get. Because fleetFragmentProvider is itself cached, every later get for this
      // activity returns that same fragment.
      FleetActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(fleetFragmentProvider));
      return instance;
    }

    /**
     * Each create makes a new fragment subcomponent. Preconditions.checkNotNull throws
     * NullPointerException when the fragment is null.
     */
    private final class FleetFragmentSubcomponentFactory implements FleetModule_TasksFragment.FleetFragmentSubcomponent.Factory {
      @Override
      public FleetModule_TasksFragment.FleetFragmentSubcomponent create(FleetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FleetFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no per-fragment state; the constructor drops its argument, and inject works on
     * whatever fragment it is given.
     */
    private final class FleetFragmentSubcomponentImpl implements FleetModule_TasksFragment.FleetFragmentSubcomponent {
      private FleetFragmentSubcomponentImpl(FleetFragment fragment) {

      }

      @Override
      public void inject(FleetFragment fragment) {
        injectFleetFragment(fragment);
      }

      private FleetFragment injectFleetFragment(FleetFragment instance) {
        // Uses the enclosing activity subcomponent's injector, so the fragment resolves further
        // injections against the same map, which also lists FleetFragment itself. The bus comes
        // from the outer component.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FleetActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Each create returns a new activity subcomponent, which runs initialize right away. A null
   * activity is rejected with NullPointerException before any wiring happens.
   */
  private final class FleetActivitySubcomponentFactory implements ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FleetActivity.FleetActivitySubcomponent create(FleetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FleetActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The subcomponent keeps nothing from its constructor argument. Its inject hands the object to
   * the outer component's injectQUpVoipImpl, which decides which fields are set.
   */
  private final class QUpVoipImplSubcomponentImpl implements ApplicationModule_VoipService.QUpVoipImplSubcomponent {
    private QUpVoipImplSubcomponentImpl(QUpVoipImpl impl) {

    }

    @Override
    public void inject(QUpVoipImpl impl) {
      injectQUpVoipImpl(impl);
    }
  }

  /**
   * Rejects a null service, then returns a new subcomponent for each call, so no injection state
   * carries over between services.
   */
  private final class NotificationServiceSubcomponentFactory implements ApplicationModule_Notification.NotificationServiceSubcomponent.Factory {
    @Override
    public ApplicationModule_Notification.NotificationServiceSubcomponent create(NotificationService service) {
      Preconditions.checkNotNull(service);
      return new NotificationServiceSubcomponentImpl(service);
    }
  }

  /**
   * Stateless per service: the constructor ignores its argument, and all values come from the
   * outer component each time inject runs.
   */
  private final class NotificationServiceSubcomponentImpl implements ApplicationModule_Notification.NotificationServiceSubcomponent {
    private NotificationServiceSubcomponentImpl(NotificationService service) {

    }

    @Override
    public void inject(NotificationService service) {
      injectNotificationService(service);
    }

    /**
     * The notification manager comes from the outer component's getter, while the persistent store
     * and Gson are read from their providers at each injection. Whether repeated calls share
     * instances depends on how those providers are scoped.
     */
    private NotificationService injectNotificationService(NotificationService instance) {
      NotificationService_MembersInjector.injectNotification(instance, getQUpNotificationManager());
      NotificationService_MembersInjector.injectDbSource(instance, sqlPersistentStoreProvider.get());
      NotificationService_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null receiver with NullPointerException, then builds a new receiver subcomponent for
   * each call.
   */
  private final class NetworkReceiverSubcomponentFactory implements ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory {
    @Override
    public ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent create(NetworkReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new NetworkReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Keeps no reference to the receiver it was created for; inject may be given any receiver
   * instance.
   */
  private final class NetworkReceiverSubcomponentImpl implements ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent {
    private NetworkReceiverSubcomponentImpl(NetworkReceiver receiver) {

    }

    @Override
    public void inject(NetworkReceiver receiver) {
      injectNetworkReceiver(receiver);
    }

    /**
     * Only the event bus is injected, taken from the same busProvider the fleet activity and
     * fragment use.
     */
    private NetworkReceiver injectNetworkReceiver(NetworkReceiver instance) {
      NetworkReceiver_MembersInjector.injectMBus(instance, busProvider.get());
      return instance;
    }
  }
}
