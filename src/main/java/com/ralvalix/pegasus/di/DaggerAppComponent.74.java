/*
 * Wires Dagger dependency injection for the app's activities, services, receiver and home-screen
 * fragments. The root component keeps one Provider per injectable class, and each Provider yields
 * the factory for that class's subcomponent. HomeActivitySubcomponentImpl, constructed with a
 * HomeActivity, gathers the root's providers and its own fragment factory providers into one
 * class-keyed map. It wraps that map in a dispatching injector, which it combines with the shared
 * bus provider to make a single memoized NewBookFragment. Injecting a HomeActivity then fills its
 * injector, lifecycle tracker, bus and view-model factory, and hands it a lazy handle to that
 * fragment.
 */
package com.ralvalix.pegasus.di;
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
import com.ralvalix.pegasus.ui.home.HomeActivity_MembersInjector;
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
import com.ralvalix.pegasus.ui.trip.NewBookFragment_Factory;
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
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Root component whose Provider fields are read by HomeActivitySubcomponentImpl through
 * DaggerAppComponent.this. That subcomponent is an inner, non-static class, so each instance is
 * tied to the one root component that created it. Every root field it reads must already be
 * assigned when a home subcomponent is constructed, because initialize copies the field values at
 * that moment rather than reading them later.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each SubcomponentFactoryProvider field in this group hands out the factory that builds the
   * subcomponent for one Android class. The home subcomponent stores the value of each field in
   * its injector map under that class's literal. The field-to-class pairing therefore lives only
   * in that put list, and adding a new activity binding needs both a field here and a put there.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared BusProvider source. It is read with get() into every injected HomeActivity and passed
   * as a Provider to NewBookFragment_Factory, so both the activity and the home fragment draw from
   * the same root binding.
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

  /**
   * Registered under HomeActivity.class in the home subcomponent's own map, so the home
   * dispatching injector can also locate the factory that builds this subcomponent.
   */
  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  /**
   * Unlike the activity entries, this factory type comes from ApplicationModule_NetworkReceiver
   * and serves NetworkReceiver. It sits in the same class-keyed map as the activities, so one
   * dispatching injector covers both kinds of class.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Factory provider for NotificationService, declared through ApplicationModule_Notification
   * rather than ActivityBindingModule. Like the receiver entry, it shares the home injector map
   * with the activities.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one HomeActivity. The private constructor runs initialize once, so the
   * fragment factory providers, the injector map, the dispatching injector and the NewBookFragment
   * provider all exist before inject can be called. It reads the root's fields through
   * DaggerAppComponent.this. Its own fragment providers are visible to the nested fragment
   * subcomponents such as OptionFragmentSubcomponentImpl.
   */
  private final class HomeActivitySubcomponentImpl implements ActivityBindingModule_HomeActivity.HomeActivitySubcomponent {
    /**
     * Assigned in initialize as a DoubleCheck-wrapped provider. Every get() within this
     * subcomponent therefore returns the same NewBookFragment, built on the first request.
     */
    private Provider<NewBookFragment> newBookFragmentProvider;

    private HomeActivitySubcomponentImpl(HomeActivity activity) {
      initialize(activity);
    }

    /**
     * The assignments run in dependency order: first the eight fragment factory providers, then
     * the map that stores them, then the dispatching injector that reads the map, and last the
     * NewBookFragment provider that takes the dispatching injector. Moving a later step above an
     * earlier one would pass an unassigned field into it. The activity argument is not read here.
     */
    private void initialize(HomeActivity activity) {
      // Each of the eight anonymous providers builds a new factory object on every get() and keeps
      // no cache. Two lookups for the same fragment class therefore yield distinct factory
      // instances.
      newBookFragmentSubcomponentFactoryProvider = new Provider<HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory get() {
          return new NewBookFragmentSubcomponentFactory();
        }
      };
      vehicleFragmentSubcomponentFactoryProvider = new Provider<HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory get() {
          return new VehicleFragmentSubcomponentFactory();
        }
      };
      listVehicleFragmentSubcomponentFactoryProvider = new Provider<HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory get() {
          return new ListVehicleFragmentSubcomponentFactory();
        }
      };
      vehicleDetailFragmentSubcomponentFactoryProvider = new Provider<HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory get() {
          return new VehicleDetailFragmentSubcomponentFactory();
        }
      };
      vehicleItemFragmentSubcomponentFactoryProvider = new Provider<HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory get() {
          return new VehicleItemFragmentSubcomponentFactory();
        }
      };
      paymentFragmentSubcomponentFactoryProvider = new Provider<HomeModule_Payment.PaymentFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_Payment.PaymentFragmentSubcomponent.Factory get() {
          return new PaymentFragmentSubcomponentFactory();
        }
      };
      paymentItemFragmentSubcomponentFactoryProvider = new Provider<HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory get() {
          // Unlike its neighbours, this provider returns an
          // HM_PI_PaymentItemFragmentSubcomponentFactory, and that class is what serves
          // PaymentItemFragment entries in the map.
          return new HM_PI_PaymentItemFragmentSubcomponentFactory();
        }
      };
      optionFragmentSubcomponentFactoryProvider = new Provider<HomeModule_Option.OptionFragmentSubcomponent.Factory>() {
        @Override
        public HomeModule_Option.OptionFragmentSubcomponent.Factory get() {
          return new OptionFragmentSubcomponentFactory();
        }
      };
      // Injector factories of the whole app plus the fragments of the home screen.
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.builder(60)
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
          .put(NewBookFragment.class, newBookFragmentSubcomponentFactoryProvider)
          .put(VehicleFragment.class, vehicleFragmentSubcomponentFactoryProvider)
          .put(ListVehicleFragment.class, listVehicleFragmentSubcomponentFactoryProvider)
          .put(VehicleDetailFragment.class, vehicleDetailFragmentSubcomponentFactoryProvider)
          .put(VehicleItemFragment.class, vehicleItemFragmentSubcomponentFactoryProvider)
          .put(PaymentFragment.class, paymentFragmentSubcomponentFactoryProvider)
          .put(PaymentItemFragment.class, paymentItemFragmentSubcomponentFactoryProvider)
          .put(OptionFragment.class, optionFragmentSubcomponentFactoryProvider)
          .build();
      // The map above declares an expected size of 60 through builder(60). That matches its puts:
      // four for QUpService, QUpVoipImpl, NetworkReceiver and NotificationService, 48 activities,
      // and 8 home fragments, giving 4 + 48 + 8 = 60. That map becomes the class-keyed input of
      // the dispatching injector here. The second argument is an empty map provider, so the class
      // map is the only source of factories. A class without an entry above has no factory for
      // this injector to find.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      // DoubleCheck makes this provider memoizing, so NewBookFragment_Factory is asked for an
      // instance at most once per home subcomponent. The factory receives the dispatching injector
      // provider built on the previous line and the root busProvider. Both must be assigned before
      // this line runs.
      newBookFragmentProvider = DoubleCheck.provider(NewBookFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider));
    }

    /**
     * Entry point required by the subcomponent interface. It delegates to injectHomeActivity and
     * drops the returned activity.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Fills the activity's members one helper at a time. The android injector comes first through
     * DaggerAppCompatActivity_MembersInjector, then the lifecycle tracker, bus and view-model
     * factory through AppActivity2_MembersInjector, and last the HomeActivity lazy field. The root
     * providers are queried with get() at this moment, so each injection receives whatever those
     * providers return at that time.
     */
    private HomeActivity injectHomeActivity(HomeActivity activity) {
      // Sets the activity's AndroidInjector, which dagger.android activities use to inject objects
      // they host, such as fragments. It is taken from getDispatchingAndroidInjectorOfObject at
      // each injection.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(activity, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(activity, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers creation, so no NewBookFragment is built until the activity calls
      // get() on the Lazy. The wrapped provider is already memoized, so repeated get() calls and
      // any other use of newBookFragmentProvider in this subcomponent share one instance.
      HomeActivity_MembersInjector.injectLazy(activity, DoubleCheck.lazy(newBookFragmentProvider));
      return activity;
    }

    /**
     * Subcomponent for OptionFragment, nested inside the home subcomponent so its code can reach
     * both the home subcomponent's fields and the root's. The constructor takes the fragment but
     * stores nothing, so all the work happens in inject.
     */
    private final class OptionFragmentSubcomponentImpl implements HomeModule_Option.OptionFragmentSubcomponent {
      private OptionFragmentSubcomponentImpl(OptionFragment fragment) {
      }

      /**
       * Delegates to injectOptionFragment. Nothing records which fragments were already handled,
       * so injecting the same fragment twice runs that helper twice.
       */
      @Override
      public void inject(OptionFragment fragment) {
        injectOptionFragment(fragment);
      }
    }
  }
}
