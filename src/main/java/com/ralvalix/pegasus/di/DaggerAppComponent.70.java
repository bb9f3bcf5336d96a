/*
 * Wires the app's dependency graph with Dagger's Android injection. The top-level component keeps
 * one provider of a subcomponent factory for each activity, service and receiver type, and each
 * subcomponent injects a single instance of its type. The LauncherActivity subcomponent builds a
 * map from component class to factory provider and wraps it in a DispatchingAndroidInjector. It
 * hands that injector and the bus to the launcher fragment factory. Injecting the activity fills
 * the Android injector first, then the lifecycle tracker, bus and view-model factory taken from
 * the top-level component, and last a lazy handle to the launcher fragment. The fragment
 * subcomponent is created through the same map and reuses the activity's injector and the shared
 * bus.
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
import com.ralvalix.pegasus.ui.home.HomeModule_ListVehicle;
import com.ralvalix.pegasus.ui.home.HomeModule_NewBookFragment;
import com.ralvalix.pegasus.ui.home.HomeModule_Option;
import com.ralvalix.pegasus.ui.home.HomeModule_Payment;
import com.ralvalix.pegasus.ui.home.HomeModule_PaymentItem;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleDetail;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleFragment;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleItem;
import com.ralvalix.pegasus.ui.intercity.IntercityActivity;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity_MembersInjector;
import com.ralvalix.pegasus.ui.launch.LauncherFragment;
import com.ralvalix.pegasus.ui.launch.LauncherFragment_Factory;
import com.ralvalix.pegasus.ui.launch.LauncherModule_TasksFragment$app_autoaideRelease;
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
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component whose fields are providers of subcomponent factories, or of shared objects such
 * as the bus. The inner subcomponent classes read them through DaggerAppComponent.this at the
 * moment they build their injector map. A field still unset at that point would be captured as it
 * stands, so these fields must be assigned before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these factory providers becomes one value in the injector map built in
   * LauncherActivitySubcomponentImpl.initialize, keyed by the matching class. A type left out of
   * that map cannot be injected through the dispatching injector.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared bus provider, passed to LauncherFragment_Factory and read again during both activity
   * and fragment injection. Whether all of them see one bus depends only on how this provider is
   * built.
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
   * Unlike the activity providers, this one and the notification service provider come from
   * ApplicationModule. They key NetworkReceiver and NotificationService in the injector map, so
   * these non-activity types also go through the dispatching injector.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one LauncherActivity. It owns the launcher fragment provider and the fragment
   * subcomponent factory, so every fragment injected here works against this activity's graph.
   */
  private final class LauncherActivitySubcomponentImpl implements ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck, so the first get() builds the LauncherFragment and every later get()
     * on this subcomponent returns that same instance.
     */
    private Provider<LauncherFragment> launcherFragmentProvider;

    /**
     * Runs initialize inside the constructor, so the injector map and fragment provider exist
     * before inject can be called. The factory has already rejected a null activity by this point.
     */
    private LauncherActivitySubcomponentImpl(LauncherActivity activity) {
      initialize(activity);
    }

    /**
     * Builds the graph in order: first the provider of fragment subcomponent factories, then the
     * map that references it, because the LauncherFragment entry reads that provider's value when
     * it is put. The map holds 53 entries, matching the size given to MapProviderFactory.builder.
     * The second argument to DispatchingAndroidInjector_Factory.create is an empty map, so only
     * these class keys resolve injectors. The resulting injector provider goes, together with the
     * bus provider, into LauncherFragment_Factory.
     */
    private void initialize(final LauncherActivity activity) {
      // Each get() returns a fresh LauncherFragmentSubcomponentFactory. That factory has no fields
      // of its own, so a new one per call behaves the same as a shared one.
      launcherFragmentSubcomponentFactoryProvider = new Provider<LauncherModule_TasksFragment$app_autoaideRelease.LauncherFragmentSubcomponent.Factory>() {
        @Override
        public LauncherModule_TasksFragment$app_autoaideRelease.LauncherFragmentSubcomponent.Factory get() {
          return new LauncherFragmentSubcomponentFactory();
        }
      };

      // Builds the injector map of every Android component binding, plus the launcher fragment.
      this.launcherFragmentProvider = DoubleCheck.provider(LauncherFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.builder(53)
          .put(QUpService.class, DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
          .put(QUpVoipImpl.class, DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
          .put(NetworkReceiver.class, DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
          .put(NotificationService.class, DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
          .put(FleetActivity.class, DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
          .put(MyBookingActivity.class, DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
          .put(CardActivity.class, DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
          .put(NotificationActivity.class, DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
          .put(ReferActivity.class, DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
          .put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
          .put(EmergencyActivity.class, DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
          .put(EmergencyAddActivity.class, DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiveActivity.class, DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
          .put(LauncherActivity.class, DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
          .put(PaymentCompletedActivity.class, DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
          .put(PersonalInfoActivity.class, DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
          .put(RateDetailActivity.class, DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
          .put(ReceiptActivity.class, DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
          .put(MyBookDetailActivity.class, DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
          .put(AddCardActivity.class, DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
          .put(TermActivity.class, DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
          .put(ProfileEditActivity.class, DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
          .put(OptionActivity.class, DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
          .put(CancelActivity.class, DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
          .put(BookUpdateActivity.class, DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
          .put(MessagesActivity.class, DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
          .put(ServerActivity.class, DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
          .put(ReferralActivity.class, DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
          .put(CorporateActivity.class, DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
          .put(CorporateInfoActivity.class, DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
          .put(PlacesActivity.class, DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
          .put(PlaceDetailActivity.class, DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
          .put(WalletActivity.class, DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
          .put(TopupActivity.class, DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
          .put(TransactionHistoryActivity.class, DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
          .put(ThirdPartyActivity.class, DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
          .put(PaymentPendingActivity.class, DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
          .put(Location2Activity.class, DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
          .put(NoteActivity.class, DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
          .put(IntercityActivity.class, DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
          .put(CalendarActivity.class, DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
          .put(HistoryActivityActivity.class, DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
          .put(RatingActivity.class, DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
          .put(DeliveryActivity.class, DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
          .put(PackageInfoDetailActivity.class, DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
          .put(CallActivity.class, DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
          .put(LauncherFragment.class, launcherFragmentSubcomponentFactoryProvider).build(),
          MapFactory.emptyMapProvider()), DaggerAppComponent.this.busProvider));
    }

    @Override
    public void inject(LauncherActivity activity) {
      // Delegates to injectLauncherActivity. Its return value is not needed here because the
      // activity is filled in place.
      injectLauncherActivity(activity);
    }

    /**
     * Sets members in a fixed order: the Android injector, then values from the root component,
     * then the lazy fragment.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      // The Android injector goes in first, so fragments attached to this activity can look up
      // their injector through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The lifecycle tracker, bus and view-model factory all come from root providers, not from
      // this subcomponent. Each launcher activity therefore receives whatever those providers
      // return.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers building the fragment until the activity calls get() on the Lazy.
      // Because the provider underneath is already a DoubleCheck, repeated calls yield the same
      // fragment.
      LauncherActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(launcherFragmentProvider));
      return instance;
    }

    /**
     * Subcomponent for one LauncherFragment. It is nested in the activity subcomponent so it can
     * reach that activity's dispatching injector through LauncherActivitySubcomponentImpl.this.
     */
    private final class LauncherFragmentSubcomponentImpl implements LauncherModule_TasksFragment$app_autoaideRelease.LauncherFragmentSubcomponent {
      /**
       * Keeps no state. The fragment passed here is not stored; members are set only when inject
       * is called.
       */
      private LauncherFragmentSubcomponentImpl(LauncherFragment fragment) {}

      @Override
      public void inject(LauncherFragment fragment) {
        // Called by the dispatching injector after LauncherFragmentSubcomponentFactory.create
        // returns this subcomponent.
        injectLauncherFragment(fragment);
      }

      /**
       * Fills the fragment in the same order as the activity: the Android injector first, then the
       * bus.
       */
      private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
        // The fragment gets the same dispatching injector as its activity, so anything it asks to
        // inject resolves factories from the 53-entry map built in initialize.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, LauncherActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Reads the root bus provider again instead of reusing the activity's bus. Activity and
        // fragment share one bus only if that provider returns a shared instance.
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        return instance;
      }
    }

    /**
     * Factory stored in the map under LauncherFragment.class. The dispatching injector calls
     * create with the fragment being injected.
     */
    private final class LauncherFragmentSubcomponentFactory implements LauncherModule_TasksFragment$app_autoaideRelease.LauncherFragmentSubcomponent.Factory {
      @Override
      public LauncherModule_TasksFragment$app_autoaideRelease.LauncherFragmentSubcomponent create(LauncherFragment fragment) {
        // Fails fast with a NullPointerException on a null fragment, before any subcomponent is
        // built.
        Preconditions.checkNotNull(fragment);
        return new LauncherFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Factory for the activity subcomponent. Each create call builds a new
   * LauncherActivitySubcomponentImpl, so each activity instance gets its own map and fragment
   * provider.
   */
  private final class LauncherActivitySubcomponentFactory implements ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent create(LauncherActivity activity) {
      // A null activity throws here, so initialize never runs without an activity.
      Preconditions.checkNotNull(activity);
      return new LauncherActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one DeepLinkReceiveActivity. Like the launcher subcomponent, its constructor
   * runs initialize with the activity.
   */
  private final class DeepLinkReceiveActivitySubcomponentImpl implements ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent {
    /**
     * These eight fragment factory providers live on the subcomponent instance, not on the root
     * component. Each DeepLinkReceiveActivity graph therefore holds its own set.
     */
    private Provider<HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory> listVehicleFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory> newBookFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_Option.OptionFragmentSubcomponent.Factory> optionFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_Payment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory> paymentItemFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory> vehicleDetailFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory> vehicleFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory> vehicleItemFragmentSubcomponentFactoryProvider;

    /**
     * Setup happens in the constructor, through initialize, before the subcomponent is handed back
     * to whoever created it.
     */
    private DeepLinkReceiveActivitySubcomponentImpl(DeepLinkReceiveActivity activity) {
      initialize(activity);
    }
  }
}
