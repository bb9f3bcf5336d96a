/*
 * Wires dependencies into the app's Android screens, services and receivers through per-class
 * subcomponents. The outer component keeps one provider of a subcomponent factory per injectable
 * class and shares them, together with the bus, lifecycle tracker and view model factory
 * providers, with its inner subcomponents through DaggerAppComponent.this. When an activity is
 * injected, its factory creates a subcomponent for that activity, which builds a class-to-factory
 * map, wraps it in a dispatching injector and uses it to fill the activity's fields and those of
 * its fragments. The outer provider fields must be set before any activity subcomponent is
 * created, because the map copies their current values.
 */
package com.ralvalix.pegasus.di;
import androidx.lifecycle.ViewModelProvider;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.network.response.WalletModel;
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
import com.ralvalix.pegasus.ui.wallet.topup.TopupFragment;
import com.ralvalix.pegasus.ui.wallet.topup.TopupModule_TasksFragment;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity_MembersInjector;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryFragment;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryFragment_Factory;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryModule_TasksFragment;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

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
 * Root injector for the application; inner classes read its provider fields directly, so these
 * fields act as the shared state for every subcomponent below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this shape holds a provider of one screen's subcomponent factory; activity
   * subcomponents copy the current reference into their injector map, so reassigning a field later
   * does not change maps already built.
   */
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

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

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;

  /**
   * Shared bus provider, read by both the activity and fragment subcomponents and also passed into
   * the fragment factory.
   */
  private Provider<BusProvider> busProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  /**
   * Read at every activity injection through get(), so whether activities share one tracker
   * depends on how this provider was built.
   */
  private Provider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * Entry point the dispatching injector uses for TransactionHistoryActivity; each create call
   * builds a fresh subcomponent, so two activity instances never share its cached fragment.
   */
  private final class TransactionHistoryActivitySubcomponentFactory implements ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent create(TransactionHistoryActivity activity) {
      // Fails with a NullPointerException before any subcomponent state is built, so a null
      // activity never reaches initialize.
      Preconditions.checkNotNull(activity);
      return new TransactionHistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph: it owns the injector map that adds TransactionHistoryFragment and the
   * cached fragment provider, and hands both to its inner fragment subcomponent.
   */
  private final class TransactionHistoryActivitySubcomponentImpl implements ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent {
    private TransactionHistoryActivitySubcomponentImpl(TransactionHistoryActivity activity) {
      // Providers are built once, here, so they exist before the first inject call and are reused
      // by every later injection through this subcomponent.
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(TransactionHistoryActivity activity) {
      // Returns a new, stateless factory on every get(); nothing is cached, which is harmless
      // because the factory holds no fields.
      transactionHistoryFragmentSubcomponentFactoryProvider = new Provider<TransactionHistoryModule_TasksFragment.TransactionHistoryFragmentSubcomponent.Factory>() {
        @Override
        public TransactionHistoryModule_TasksFragment.TransactionHistoryFragmentSubcomponent.Factory get() {
          return new TransactionHistoryFragmentSubcomponentFactory();
        }};

      // Builds the provider chain in one expression and stores the map provider and dispatching
      // injector provider in fields as side effects. The map is sized for 53 entries, matching the
      // 53 put calls: 52 outer factories plus the fragment factory local to this subcomponent.
      // Values are providers, so a factory is only obtained when a lookup hits its class. The raw
      // Provider casts let screen-specific factory types sit in a map typed to
      // AndroidInjector.Factory<?>. The string-keyed map is the empty one, so only class keys
      // resolve. DoubleCheck caches the fragment: the first get() constructs it with the
      // dispatching injector and bus providers, and later calls return that same instance.
      transactionHistoryFragmentProvider = DoubleCheck.provider(TransactionHistoryFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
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
          .put(TransactionHistoryFragment.class, (Provider) transactionHistoryFragmentSubcomponentFactoryProvider)
          .build(), MapFactory.emptyMapProvider()), DaggerAppComponent.this.busProvider));
    }

    /**
     * Interface entry for this activity; delegates so the field-writing helper can also return the
     * instance.
     */
    @Override
    public void inject(TransactionHistoryActivity activity) {
      injectTransactionHistoryActivity(activity);
    }

    /**
     * Writes each injected member of the activity in turn and returns the same instance it
     * received.
     */
    private TransactionHistoryActivity injectTransactionHistoryActivity(TransactionHistoryActivity instance) {
      // Gives the activity the injector that holds the 53-entry map, so fragments it hosts,
      // including TransactionHistoryFragment, can be injected through this subcomponent.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Lifecycle tracker, bus and view model factory come from the outer component through get()
      // on each injection, not from this subcomponent.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, (LifecycleTracker) DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, (BusProvider) DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The fragment is not built during injection; it is created on the first Lazy.get(), and
      // because the underlying provider is DoubleCheck-wrapped, repeat injections of this activity
      // through this subcomponent draw the same fragment.
      TransactionHistoryActivity_MembersInjector.injectLazy(instance, DoubleCheck.<TransactionHistoryFragment>lazy(transactionHistoryFragmentProvider));
      return instance;
    }

    /**
     * Resolved through the map entry keyed by TransactionHistoryFragment.class; exists only inside
     * an activity subcomponent, so this fragment cannot be injected from a different activity's
     * injector.
     */
    private final class TransactionHistoryFragmentSubcomponentFactory implements TransactionHistoryModule_TasksFragment.TransactionHistoryFragmentSubcomponent.Factory {
      @Override
      public TransactionHistoryModule_TasksFragment.TransactionHistoryFragmentSubcomponent create(TransactionHistoryFragment fragment) {
        // Null fragments throw a NullPointerException here rather than producing a subcomponent.
        Preconditions.checkNotNull(fragment);
        return new TransactionHistoryFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state of its own; every dependency it supplies comes from the enclosing activity
     * subcomponent or the outer component.
     */
    private final class TransactionHistoryFragmentSubcomponentImpl implements TransactionHistoryModule_TasksFragment.TransactionHistoryFragmentSubcomponent {
      private TransactionHistoryFragmentSubcomponentImpl(TransactionHistoryFragment fragment) {
      }

      /**
       * Delegates to the helper that performs the member writes.
       */
      @Override
      public void inject(TransactionHistoryFragment fragment) {
        injectTransactionHistoryFragment(fragment);
      }

      private TransactionHistoryFragment injectTransactionHistoryFragment(TransactionHistoryFragment instance) {
        // Uses the enclosing activity subcomponent's injector, so any nested fragment sees the
        // same 53-entry map as the activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, TransactionHistoryActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Same shared bus provider the activity receives; both calls go through get(), so whether
        // the two share one bus depends on that provider's scoping.
        AppFragment2_MembersInjector.injectBus(instance, (BusProvider) DaggerAppComponent.this.busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for TopupActivity; its fields follow the same layout as the transaction history
   * subcomponent, with an extra wallet model and activity provider.
   */
  private final class TopupActivitySubcomponentImpl implements ActivityBindingModule_TopupActivity.TopupActivitySubcomponent {
    /**
     * Provider of the WalletModel made available to this activity's graph.
     */
    private Provider<WalletModel> walletInfoModel$app_autoaideReleaseProvider;

    /**
     * Provider tied to the TopupActivity instance this subcomponent was created for.
     */
    private Provider<TopupActivity> arg0Provider;

    /**
     * Fragment provider for the top-up screen, analogous to the cached transaction history
     * fragment provider.
     */
    private Provider<TopupFragment> topupFragmentProvider;

    /**
     * Factory provider for the fragment subcomponent, meant to be keyed by TopupFragment in this
     * subcomponent's injector map.
     */
    private Provider<TopupModule_TasksFragment.TopupFragmentSubcomponent.Factory> topupFragmentSubcomponentFactoryProvider;

    /**
     * Dispatching injector built from the map below, handed to the activity and its fragments.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Class-to-factory map specific to this subcomponent, combining the outer component's entries
     * with the top-up fragment's factory.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * All providers are built during construction, so they are ready before any inject call
     * reaches this subcomponent.
     */
    private TopupActivitySubcomponentImpl(TopupActivity activity) {
      initialize(activity);
    }
  }
}
