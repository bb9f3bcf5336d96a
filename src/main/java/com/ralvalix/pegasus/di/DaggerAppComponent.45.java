/*
 * Wires the app's dependency graph for dagger.android. The component keeps one provider per
 * subcomponent factory. Each activity subcomponent builds a class-keyed map of those factories,
 * and its DispatchingAndroidInjector uses that map to inject members into activities, services,
 * receivers and fragments. For the cancel screen, one CancelActivity subcomponent is created per
 * activity; it wraps that activity, derives a book ID and a delivery flag from it once, and shares
 * both with a lazily built CancelFragment and with that fragment's own subcomponent.
 * Component-wide bindings such as the bus, lifecycle tracker and view-model factory are reached
 * through DaggerAppComponent.this, and a subcomponent's initialize must finish before inject reads
 * the providers it assigns.
 */
package com.ralvalix.pegasus.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.AddServiceModel;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity_MembersInjector;
import com.ralvalix.pegasus.ui.book.cancel.CancelFragment;
import com.ralvalix.pegasus.ui.book.cancel.CancelFragment_Factory;
import com.ralvalix.pegasus.ui.book.cancel.CancelFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.cancel.CancelModule_BookID$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.book.cancel.CancelModule_IsDelivery$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.book.cancel.CancelModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_AddServicesFrag;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_FlightInfo;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_Fragment;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.wallet.WalletActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Root of the graph: its Provider fields hand out the factories that create per-class
 * subcomponents, and the inner subcomponent classes read these fields and the shared providers
 * through DaggerAppComponent.this rather than keeping copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Like every Factory provider field here, this one is copied into the injector map that
   * CancelActivitySubcomponentImpl builds, under its class key (AboutActivity.class here), so it
   * must be assigned before any CancelActivity subcomponent is created.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared by the activity's member injection, CancelFragment's constructor factory and the
   * fragment's member injection, so all three read one binding; whether they receive one instance
   * depends on how that binding is provided.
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
   * Unlike the activity entries, this factory is keyed by NetworkReceiver.class, so the same
   * dispatching injector also serves a broadcast receiver.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Keyed by NotificationService.class in the injector map, so the service is injected through the
   * same lookup as the activities.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Per-activity graph for CancelActivity: it holds the activity, values derived from it, a
   * memoized CancelFragment and an injector whose map also covers CancelFragment, so the fragment
   * can reach activity-scoped values.
   */
  private final class CancelActivitySubcomponentImpl implements ActivityBindingModule_CancelAct.CancelActivitySubcomponent {
    /**
     * Wraps the activity passed to the constructor; both CancelModule factories read it to derive
     * their values.
     */
    private Provider<CancelActivity> arg0Provider;

    /**
     * Calls initialize at once, so every provider is set before inject can run;
     * CancelActivitySubcomponentFactory builds one of these for each CancelActivity it is given.
     */
    private CancelActivitySubcomponentImpl(CancelActivity activity) {
      initialize(activity);
    }

    /**
     * Order matters here: the fragment factory provider is assigned first because the map's last
     * entry reads it, and the book ID and delivery providers are built before the fragment
     * provider that takes them as arguments.
     */
    private void initialize(CancelActivity activity) {
      // Each get returns a new, stateless factory; whenever CancelFragment.class is looked up, a
      // fresh CancelFragmentSubcomponentImpl is built.
      cancelFragmentSubcomponentFactoryProvider = new Provider<CancelModule_TasksFragment.CancelFragmentSubcomponent.Factory>() {
        @Override
        public CancelModule_TasksFragment.CancelFragmentSubcomponent.Factory get() {
          return new CancelFragmentSubcomponentFactory();
        }
      };
      // Maps every injectable Android class to the factory of its subcomponent (53 entries).
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.builder(53)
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
          .put(CancelFragment.class, cancelFragmentSubcomponentFactoryProvider)
          .build(),
          MapFactory.emptyMapProvider());
      // DoubleCheck memoizes, so the book ID is computed from the activity at most once per
      // subcomponent; arg0Provider is assigned inside this argument, so the next line can reuse
      // it, and swapping the two lines would hand a null provider to the delivery factory.
      bookID$app_autoaideReleaseProvider = DoubleCheck.provider(CancelModule_BookID$app_autoaideReleaseFactory.create(arg0Provider = InstanceFactory.create(activity)));
      // Reads the same wrapped activity as the book ID, so both values describe one
      // CancelActivity; the flag is also memoized after its first read.
      isDelivery$app_autoaideReleaseProvider = DoubleCheck.provider(CancelModule_IsDelivery$app_autoaideReleaseFactory.create(arg0Provider));
      // The fragment is built by constructor injection from the same memoized book ID and delivery
      // providers that its member injection reads later, so both paths see identical values;
      // DoubleCheck keeps one CancelFragment per activity subcomponent.
      cancelFragmentProvider = DoubleCheck.provider(CancelFragment_Factory.create(dispatchingAndroidInjectorProvider,
          DaggerAppComponent.this.busProvider, bookID$app_autoaideReleaseProvider,
          isDelivery$app_autoaideReleaseProvider));
    }

    /**
     * Entry point used by the activity's injector; the activity returned by the helper is not
     * needed here.
     */
    @Override
    public void inject(CancelActivity activity) {
      // Delegates so that the field writes live in one helper that returns the activity.
      injectCancelActivity(activity);
    }

    /**
     * Fills fields from the base classes down: DaggerAppCompatActivity's injector first, then
     * AppActivity2's tracker, bus and view-model factory, and CancelActivity's own lazy fragment
     * last.
     */
    private CancelActivity injectCancelActivity(CancelActivity activity) {
      // Hands the activity this subcomponent's own dispatching injector, which is how a support
      // fragment attached to it finds the CancelFragment entry in the map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(activity, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, DaggerAppComponent.this.busProvider.get());
      // The provider's value is cast to ViewModelProvider.Factory; a value of another type would
      // fail here with ClassCastException.
      AppActivity2_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Lazy defers building the fragment until the activity first calls get; because it wraps the
      // memoized provider, every later get returns the same fragment.
      CancelActivity_MembersInjector.injectLazy(activity, DoubleCheck.lazy(cancelFragmentProvider));
      return activity;
    }

    /**
     * Subcomponent for one CancelFragment; it keeps no state of its own and takes every value from
     * the enclosing activity subcomponent or the root component.
     */
    private final class CancelFragmentSubcomponentImpl implements CancelModule_TasksFragment.CancelFragmentSubcomponent {
      /**
       * The fragment argument is accepted only to satisfy the factory contract; it is not stored.
       */
      private CancelFragmentSubcomponentImpl(CancelFragment fragment) {

      }

      /**
       * Called by the activity's dispatching injector when the fragment requests injection.
       */
      @Override
      public void inject(CancelFragment fragment) {
        injectCancelFragment(fragment);
      }

      private CancelFragment injectCancelFragment(CancelFragment fragment) {
        // The fragment shares the activity's dispatching injector, so anything it injects in turn
        // is resolved through the same 53-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
            CancelActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, DaggerAppComponent.this.busProvider.get());
        CancelFragment_MembersInjector.injectBookId(fragment,
            CancelActivitySubcomponentImpl.this.bookID$app_autoaideReleaseProvider.get());
        CancelFragment_MembersInjector.injectIsDelivery(fragment,
            CancelActivitySubcomponentImpl.this.isDelivery$app_autoaideReleaseProvider.get());
        // Returned for the inject entry point, which ignores it.
        return fragment;
      }
    }

    /**
     * Stateless factory; each create call yields a new fragment subcomponent bound to the
     * enclosing activity subcomponent.
     */
    private final class CancelFragmentSubcomponentFactory implements CancelModule_TasksFragment.CancelFragmentSubcomponent.Factory {
      @Override
      public CancelModule_TasksFragment.CancelFragmentSubcomponent create(CancelFragment fragment) {
        // A null fragment stops here with a NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new CancelFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Produces one activity subcomponent per CancelActivity, so memoized values such as the book ID
   * never leak between two cancel screens.
   */
  private final class CancelActivitySubcomponentFactory implements ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CancelAct.CancelActivitySubcomponent create(CancelActivity activity) {
      // Rejects a null activity with a NullPointerException; a subcomponent built around null
      // would fail only later, when its providers were read.
      Preconditions.checkNotNull(activity);
      // Construction runs initialize, so the returned subcomponent is ready for inject.
      return new CancelActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for OptionActivity; like the cancel subcomponent, it holds the activity and
   * the factories for the fragments that the option screen injects.
   */
  private final class OptionActivitySubcomponentImpl implements ActivityBindingModule_OptionAct.OptionActivitySubcomponent {
    /**
     * Supplies the factory for the add-services fragment subcomponent under
     * OptionModule_AddServicesFrag.
     */
    private Provider<OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent.Factory> addServicesFragmentSubcomponentFactoryProvider;

    /**
     * Provides the list of AddServiceModel values bound within this activity's graph.
     */
    private Provider<ArrayList<AddServiceModel>> additionalServiceProvider;

    /**
     * Wraps the OptionActivity given to the constructor, for the providers that derive values from
     * it.
     */
    private Provider<OptionActivity> arg0Provider;

    /**
     * Supplies the factory for the flight-info fragment subcomponent under
     * OptionModule_FlightInfo.
     */
    private Provider<OptionModule_FlightInfo.FlightInfoFragmentSubcomponent.Factory> flightInfoFragmentSubcomponentFactoryProvider;

    /**
     * Supplies the factory for the rate fragment subcomponent under OptionModule_Fragment.
     */
    private Provider<OptionModule_Fragment.RateFragmentSubcomponent.Factory> rateFragmentSubcomponentFactoryProvider;

    /**
     * Provides an Integer bound within this activity's graph.
     */
    private Provider<Integer> typeProvider;

    /**
     * Calls initialize at once, so the providers above are assigned before the subcomponent is
     * used.
     */
    private OptionActivitySubcomponentImpl(OptionActivity activity) {
      initialize(activity);
    }
  }
}
