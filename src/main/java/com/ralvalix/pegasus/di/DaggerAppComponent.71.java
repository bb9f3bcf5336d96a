/*
 * Sets up Dagger Android member injection: the component keeps one Provider per injectable Android
 * class, and each Provider yields a factory for that class's subcomponent. To inject a
 * DeepLinkReceiveActivity, its subcomponent first fills in providers for eight fragment factories
 * in initialize. It then builds a class-to-provider map that joins the component-wide entries with
 * those fragment entries and wraps the map in a DispatchingAndroidInjector. That injector goes
 * into the activity together with a lifecycle tracker, an event bus and a view-model factory. Any
 * object later handed to that injector is matched by its class against the map.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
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
import com.ralvalix.pegasus.ui.trip.NewBookFragment;
import com.ralvalix.pegasus.ui.trip.option.OptionFragment;
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment;
import com.ralvalix.pegasus.ui.trip.payment.PaymentItemFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.VehicleFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.detail.VehicleDetailFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.item.VehicleItemFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.list.ListVehicleFragment;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.wallet.WalletActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: its provider fields are shared with the inner subcomponent classes, which read
 * them through DaggerAppComponent.this. So a provider must be assigned before any subcomponent
 * builds its injector map.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the bus that injectDeepLinkReceiveActivity passes to
   * AppActivity2_MembersInjector.injectBus. Get is called on every injection, so whether callers
   * share one instance depends on how this provider is bound.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Read on each activity injection for the lifecycle tracker. Like busProvider, it must be set
   * before the first inject call, or get() is called on null.
   */
  private Provider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * Each of these factory providers becomes a value in a subcomponent's injector map, keyed by the
   * matching Android class. Renaming or retyping one means changing the matching put call in
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf as well.
   */
  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  /**
   * Per-activity subcomponent: besides the outer component's entries, it owns the fragment factory
   * providers. Those fragment classes can be injected only through the injector this subcomponent
   * builds.
   */
  private final class DeepLinkReceiveActivitySubcomponentImpl implements ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent {
    /**
     * These eight providers are assigned only in initialize and are read when the injector map is
     * built. Until initialize runs they are null.
     */
    private Provider<HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory> newBookFragmentSubcomponentFactoryProvider;
    private Provider<HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory> vehicleFragmentSubcomponentFactoryProvider;
    private Provider<HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory> listVehicleFragmentSubcomponentFactoryProvider;
    private Provider<HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory> vehicleDetailFragmentSubcomponentFactoryProvider;
    private Provider<HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory> vehicleItemFragmentSubcomponentFactoryProvider;
    private Provider<HomeModule_Payment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;
    private Provider<HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory> paymentItemFragmentSubcomponentFactoryProvider;
    private Provider<HomeModule_Option.OptionFragmentSubcomponent.Factory> optionFragmentSubcomponentFactoryProvider;

    /**
     * Private, so only code inside DaggerAppComponent can create it. Initialize runs here, before
     * any inject call can build the map that reads the fragment providers.
     */
    private DeepLinkReceiveActivitySubcomponentImpl(DeepLinkReceiveActivity activity) {
      initialize(activity);
    }

    /**
     * Builds a new immutable map on each call, so each DispatchingAndroidInjector gets its own
     * map. The raw Map cast widens the value types: each Provider of a specific subcomponent
     * Factory becomes a Provider of AndroidInjector.Factory<?>. This unchecked cast compiles and
     * runs because generics are erased. The expected size of 60 matches the entries: 52 taken from
     * the outer component (services, a receiver and activities) plus 8 fragment entries from this
     * subcomponent. Guava's builder throws IllegalArgumentException on a repeated class key and
     * NullPointerException on a null provider.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return (Map) ImmutableMap.builderWithExpectedSize(60).put(QUpService.class, DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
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
      .put(NewBookFragment.class, newBookFragmentSubcomponentFactoryProvider)
      .put(VehicleFragment.class, vehicleFragmentSubcomponentFactoryProvider)
      .put(ListVehicleFragment.class, listVehicleFragmentSubcomponentFactoryProvider)
      .put(VehicleDetailFragment.class, vehicleDetailFragmentSubcomponentFactoryProvider)
      .put(VehicleItemFragment.class, vehicleItemFragmentSubcomponentFactoryProvider)
      .put(PaymentFragment.class, paymentFragmentSubcomponentFactoryProvider)
      .put(PaymentItemFragment.class, paymentItemFragmentSubcomponentFactoryProvider)
      .put(OptionFragment.class, optionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The first map is keyed by class. The second, string-keyed map is empty, so lookups depend
     * only on the classes put above. An object whose class has no entry in the first map cannot be
     * injected through this injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provider here is an anonymous class whose get() builds a new factory every time, with
     * no caching. So two lookups of the same fragment class get two distinct factory objects. This
     * must finish before getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs, because Guava
     * rejects the null values these fields hold until they are set.
     */
    private void initialize(final DeepLinkReceiveActivity instance) {
      newBookFragmentSubcomponentFactoryProvider = new Provider<HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory get() {
          // A new NewBookFragmentSubcomponentFactory on each get() call. The map entry for
          // NewBookFragment points to this provider.
          return new NewBookFragmentSubcomponentFactory();
        }
      };
      vehicleFragmentSubcomponentFactoryProvider = new Provider<HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory get() {
          // Backs the VehicleFragment map entry. Like the other providers, it returns a new
          // factory on every call.
          return new VehicleFragmentSubcomponentFactory();
        }
      };
      listVehicleFragmentSubcomponentFactoryProvider = new Provider<HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory get() {
          // Backs the ListVehicleFragment entry, which is registered under
          // HomeModule_ListVehicle's subcomponent factory type.
          return new ListVehicleFragmentSubcomponentFactory();
        }
      };
      vehicleDetailFragmentSubcomponentFactoryProvider = new Provider<HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory get() {
          // Backs the VehicleDetailFragment entry in the injector map.
          return new VehicleDetailFragmentSubcomponentFactory();
        }
      };
      vehicleItemFragmentSubcomponentFactoryProvider = new Provider<HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory get() {
          // Backs the VehicleItemFragment entry in the injector map.
          return new VehicleItemFragmentSubcomponentFactory();
        }
      };
      paymentFragmentSubcomponentFactoryProvider = new Provider<HomeModule_Payment.PaymentFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_Payment.PaymentFragmentSubcomponent.Factory get() {
          // Backs the PaymentFragment entry. The matching PaymentItemFragment entry is served by
          // the next provider.
          return new PaymentFragmentSubcomponentFactory();
        }
      };
      paymentItemFragmentSubcomponentFactoryProvider = new Provider<HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory get() {
          // The declared type is HomeModule_PaymentItem's factory, but the object built is an
          // HM_PI_PaymentItemFragmentSubcomponentFactory. Changing either type means keeping them
          // compatible for the map entry to compile.
          return new HM_PI_PaymentItemFragmentSubcomponentFactory();
        }
      };
      optionFragmentSubcomponentFactoryProvider = new Provider<HomeModule_Option.OptionFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_Option.OptionFragmentSubcomponent.Factory get() {
          // Backs the OptionFragment entry. The fragment is then injected by
          // OptionFragmentSubcomponentImpl, which is nested in this class.
          return new OptionFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point of the AndroidInjector contract for this activity. It discards the instance
     * returned by the helper, since injection works by changing the passed object in place.
     */
    @Override
    public void inject(DeepLinkReceiveActivity activity) {
      injectDeepLinkReceiveActivity(activity);
    }

    /**
     * Order of steps: the AndroidInjector is set first, so the activity holds its dispatching
     * injector before the tracker, bus and view-model factory are assigned. Each call builds a
     * fresh injector map and calls get() on each of the three outer providers. Injecting the same
     * activity twice therefore replaces every one of these fields.
     */
    private DeepLinkReceiveActivity injectDeepLinkReceiveActivity(DeepLinkReceiveActivity instance) {
      // The injector passed in here is what the activity hands on to the objects it injects later.
      // Only classes in the map built above can be served.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      // Unlike busProvider and lifecycleTrackerProvider, viewModelFactoryProvider is reached as an
      // outer field through implicit outer-class access, with no DaggerAppComponent.this
      // qualifier. It must be non-null before this call.
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Inner, not static, so it can reach fields of both this activity subcomponent and
     * DaggerAppComponent. Its constructor takes the fragment but stores nothing, so all injection
     * work happens in inject.
     */
    private final class OptionFragmentSubcomponentImpl implements HomeModule_Option.OptionFragmentSubcomponent {
      private OptionFragmentSubcomponentImpl(OptionFragment instance) {

      }

      /**
       * Called with the fragment to fill in. Injection goes through injectOptionFragment, which is
       * reached from this inner class.
       */
      @Override
      public void inject(OptionFragment fragment) {
        injectOptionFragment(fragment);
      }
    }
  }
}
