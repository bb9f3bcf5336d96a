/*
 * Builds the app's dependency graph. The component holds one provider of a subcomponent factory
 * per Android class it can inject, and each activity subcomponent gathers those factories into a
 * class-keyed map behind a dispatching injector. For the refer screen, the factory rejects a null
 * activity and then creates a subcomponent. That subcomponent's initialize step wires, in order,
 * the fragment factory provider, the 53-entry map, the dispatcher and a memoized ReferFragment
 * provider. Injection then fills the activity's fields, and the nested fragment subcomponent
 * reuses the activity's dispatcher and the component's shared bus.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Notification;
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
import com.ralvalix.pegasus.ui.notification.NotificationFragment;
import com.ralvalix.pegasus.ui.notification.NotificationModule_TasksFragment$app_autoaideRelease;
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
import com.ralvalix.pegasus.ui.refer.ReferActivity_MembersInjector;
import com.ralvalix.pegasus.ui.refer.ReferFragment;
import com.ralvalix.pegasus.ui.refer.ReferFragment_Factory;
import com.ralvalix.pegasus.ui.refer.ReferModule_TasksFragment$app_autoaideRelease;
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

/**
 * Root of the graph. Inner subcomponents read its provider fields through DaggerAppComponent.this,
 * so every subcomponent resolves app-wide objects from the same provider instances and gets
 * whatever scoping those providers apply.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Shared by three paths: the ReferFragment_Factory, the refer activity's bus injection and the
   * refer fragment's bus injection. All three call get() on this one provider.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Each of these provider fields yields the factory for one class's subcomponent. Activity
   * subcomponents place them in their injector map keyed by the class they build, so a field that
   * is still null when a map is built leaves a null entry for that class.
   */
  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  /**
   * Receivers and services get subcomponent factories too, so they can be injected through the
   * same dispatching map as activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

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

  /**
   * Per-activity graph for the notification screen. The constructor passes the activity to
   * initialize, and every provider field below is wired there before any injection can run.
   */
  private final class NotificationActivitySubcomponentImpl implements ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent {
    /**
     * Class-keyed map of injector factories that feeds dispatchingAndroidInjectorProvider, the
     * same structure the refer subcomponent builds in its own initialize.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<NotificationModule_TasksFragment$app_autoaideRelease.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

    /**
     * Holds the activity instance passed to the constructor, so bindings in this subcomponent can
     * depend on it.
     */
    private Provider<NotificationActivity> arg0Provider;

    private Provider<String> inboxContentIdProvider;

    private Provider<Notification> notificationProvider;

    private Provider<NotificationFragment> notificationFragmentProvider;

    private NotificationActivitySubcomponentImpl(NotificationActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Entry point for the refer screen's injection. Each create call builds a fresh subcomponent, so
   * state held in one subcomponent (such as its memoized fragment) is tied to a single activity
   * instance.
   */
  private final class ReferActivitySubcomponentFactory implements ActivityBindingModule_ReferActivity.ReferActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ReferActivity.ReferActivitySubcomponent create(ReferActivity activity) {
      // Fails fast on a null activity here, before any providers are wired, instead of failing
      // later inside injection.
      Preconditions.checkNotNull(activity);
      return new ReferActivitySubcomponentImpl(activity);
    }
  }

  private final class ReferActivitySubcomponentImpl implements ActivityBindingModule_ReferActivity.ReferActivitySubcomponent {
    /**
     * Built once in initialize and memoized, so every request within this subcomponent receives
     * the same ReferFragment.
     */
    private Provider<ReferFragment> referFragmentProvider;

    private ReferActivitySubcomponentImpl(ReferActivity activity) {
      initialize(activity);
    }

    /**
     * Order matters here. Each statement reads fields assigned by the earlier ones, and Java
     * evaluates those reads at the moment of the call. Building the map before assigning the
     * fragment factory provider would store a null entry for ReferFragment. Creating the fragment
     * provider before the dispatcher would pass it a null injector provider.
     */
    private void initialize(ReferActivity activity) {
      // Anonymous provider that returns a new ReferFragmentSubcomponentFactory on every get().
      // Because that factory is an inner class of this subcomponent, fragments injected through it
      // share this activity's graph.
      this.referFragmentSubcomponentFactoryProvider = new Provider<ReferModule_TasksFragment$app_autoaideRelease.ReferFragmentSubcomponent.Factory>() {
        @Override
        public ReferModule_TasksFragment$app_autoaideRelease.ReferFragmentSubcomponent.Factory get() {
          return new ReferFragmentSubcomponentFactory();
        }
      };
      // Injector factories for every class of the app, plus the refer fragment of this screen
      this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
          .put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
          .put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
          .put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
          .put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
          .put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
          .put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
          .put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
          .put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
          .put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
          .put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
          .put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
          .put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
          .put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
          .put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
          .put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
          .put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
          .put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
          .put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
          .put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
          .put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
          .put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
          .put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
          .put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
          .put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
          .put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
          .put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
          .put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
          .put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
          .put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
          .put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
          .put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
          .put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
          .put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
          .put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
          .put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
          .put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
          .put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
          .put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
          .put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
          .put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
          .put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
          .put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
          .put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
          .put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
          .put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
          .put(ReferFragment.class, (Provider) this.referFragmentSubcomponentFactoryProvider)
          .build();
      // The dispatcher looks up an injector factory by the runtime class of the object being
      // injected. The second argument is an empty string-keyed map, so only the class keys above
      // can match.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(
          this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider,
          MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // The fragment is constructed with the dispatcher provider and the shared bus provider.
      // DoubleCheck caches the first instance, so the fragment is created at most once per
      // subcomponent.
      this.referFragmentProvider = DoubleCheck.provider(ReferFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider));
    }

    /**
     * Called with the activity after the factory has built this subcomponent. It delegates to the
     * method that sets every injected member.
     */
    @Override
    public void inject(ReferActivity activity) {
      injectReferActivity(activity);
    }

    /**
     * Members are set in this order: the android injector first, then the lifecycle tracker, the
     * bus and the view-model factory read from the root component's providers, then the lazy
     * fragment handle. Each get() call defers to the root providers, so whether these objects are
     * shared depends on how those providers are scoped.
     */
    private ReferActivity injectReferActivity(ReferActivity instance) {
      // Gives the activity the dispatcher built from this subcomponent's map, so fragments hosted
      // by this activity, ReferFragment included, can resolve their own subcomponents.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Wraps the memoized provider in a Lazy, so the ReferFragment is constructed only when the
      // activity first calls get(). Because the underlying provider is DoubleCheck-scoped, later
      // calls return that same fragment.
      ReferActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(referFragmentProvider));
      return instance;
    }

    /**
     * Inner class of the activity subcomponent. Any ReferFragment it creates a subcomponent for is
     * injected from this activity's graph, not from a separate app-level graph.
     */
    private final class ReferFragmentSubcomponentFactory implements ReferModule_TasksFragment$app_autoaideRelease.ReferFragmentSubcomponent.Factory {
      @Override
      public ReferModule_TasksFragment$app_autoaideRelease.ReferFragmentSubcomponent create(ReferFragment fragment) {
        // Rejects a null fragment before a subcomponent is created for it.
        Preconditions.checkNotNull(fragment);
        return new ReferFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReferFragmentSubcomponentImpl implements ReferModule_TasksFragment$app_autoaideRelease.ReferFragmentSubcomponent {
      /**
       * The fragment argument is not kept. Everything the fragment needs is set later in inject.
       */
      private ReferFragmentSubcomponentImpl(ReferFragment fragment) {
      }

      @Override
      public void inject(ReferFragment fragment) {
        injectReferFragment(fragment);
      }

      /**
       * Sets two members: the activity subcomponent's dispatcher, so anything nested under the
       * fragment resolves through the same 53-entry map, and the bus from the root component's
       * shared provider.
       */
      private ReferFragment injectReferFragment(ReferFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, ReferActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        return instance;
      }
    }
  }
}
