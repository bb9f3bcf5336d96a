/*
 * Wires the app's Dagger Android object graph: the top-level component keeps one provider per
 * injectable activity, service or receiver, and each provider yields a factory for a per-instance
 * subcomponent. When a CorporateActivity is injected, CorporateActivitySubcomponentFactory builds
 * a CorporateActivitySubcomponentImpl, whose initialize builds a class-keyed map of injector
 * factories, wraps it in a dispatching injector and feeds that into a memoized CorporateFragment
 * provider. injectCorporateActivity then sets the activity's injector, lifecycle tracker, bus,
 * view-model factory and a lazy handle to the fragment. The fragment, when injected, receives its
 * host subcomponent's dispatching injector and the bus. Outer-component providers such as the bus
 * are read by both nested levels, and initialize has to run before any inject call because the
 * providers it assigns are read there.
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
import com.ralvalix.pegasus.ui.corporate.CorporateActivity_MembersInjector;
import com.ralvalix.pegasus.ui.corporate.CorporateFragment;
import com.ralvalix.pegasus.ui.corporate.CorporateFragment_Factory;
import com.ralvalix.pegasus.ui.corporate.CorporateModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.referral.ReferralFragment;
import com.ralvalix.pegasus.ui.referral.ReferralModule_Fragment;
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
 * Top-level component; the nested subcomponents read its provider fields through
 * DaggerAppComponent.this, so a subcomponent sees whatever those fields hold when its own
 * initialize or inject runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per activity binding; each yields a factory whose create(activity) builds that
   * activity's subcomponent, and these providers become the values of the class-keyed map built in
   * CorporateActivitySubcomponentImpl.initialize.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
  /**
   * Read with get() on every activity and fragment injection below; whether those callers share
   * one bus depends on how this provider is bound.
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
   * Receiver bindings sit beside the activity ones and are keyed by class in the same map, so
   * non-activity Android types are looked up the same way.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  /**
   * Keyed by NotificationService.class in the injector map, next to the receiver binding above.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Per-CorporateActivity subcomponent: each instance owns its own fragment provider and injector
   * map, so two activity instances never share one CorporateFragment.
   */
  private final class CorporateActivitySubcomponentImpl implements ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck in initialize, so every lookup within this subcomponent returns the
     * same CorporateFragment.
     */
    private Provider<CorporateFragment> corporateFragmentProvider;

    /**
     * The activity argument is only passed on; initialize must run here because
     * injectCorporateActivity reads corporateFragmentProvider, which would otherwise still be
     * null.
     */
    private CorporateActivitySubcomponentImpl(CorporateActivity corporateActivity) {

      initialize(corporateActivity);
    }

    /**
     * The raw (Provider) casts in the map build are why unchecked warnings are suppressed. The
     * builder is sized to 53, matching the 53 puts, the last being CorporateFragment. That map
     * plus an empty second map go into DispatchingAndroidInjector_Factory, and the result plus the
     * outer bus provider go into CorporateFragment_Factory. DoubleCheck then makes the fragment
     * provider create at most one instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CorporateActivity corporateActivity) {
      // Assigned before the map is built, since the final put reads this field; with the steps
      // swapped, the CorporateFragment entry would hold null.
      corporateFragmentSubcomponentFactoryProvider = new Provider<CorporateModule_TasksFragment.CorporateFragmentSubcomponent.Factory>() {
        @Override
        public CorporateModule_TasksFragment.CorporateFragmentSubcomponent.Factory get() {
          // Fresh factory per call; it holds no state beyond its link to the enclosing
          // subcomponent, so separate instances behave alike.
          return new CorporateFragmentSubcomponentFactory();
        }};
      // Injector map of every app-wide binding plus the corporate fragment binding
      this.corporateFragmentProvider = DoubleCheck.provider(CorporateFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(CorporateFragment.class, (Provider) corporateFragmentSubcomponentFactoryProvider).build(), MapFactory.emptyMapProvider()), DaggerAppComponent.this.busProvider));
    }

    /**
     * Entry point the dispatching injector calls with the activity this subcomponent was created
     * for; the helper's return value is dropped.
     */
    @Override
    public void inject(CorporateActivity corporateActivity) {
      injectCorporateActivity(corporateActivity);
    }

    /**
     * Members are set supertype first: the DaggerAppCompatActivity injector, then the AppActivity2
     * fields, then CorporateActivity's own lazy fragment.
     */
    private CorporateActivity injectCorporateActivity(CorporateActivity instance) {
      // The injector is taken from this subcomponent rather than the outer component, the same
      // source the fragment subcomponent uses when it injects.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Each outer provider is asked once per injection; the outer bindings decide whether the
      // tracker, bus and view-model factory are shared across activities.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers the fragment's creation until the activity first calls get() on
      // the Lazy; because corporateFragmentProvider is itself memoized, repeated get() calls
      // return one fragment.
      CorporateActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(corporateFragmentProvider));
      return instance;
    }

    /**
     * Builds the fragment subcomponent; create throws NullPointerException from checkNotNull on a
     * null fragment, before any subcomponent exists.
     */
    private final class CorporateFragmentSubcomponentFactory implements CorporateModule_TasksFragment.CorporateFragmentSubcomponent.Factory {
      @Override
      public CorporateModule_TasksFragment.CorporateFragmentSubcomponent create(CorporateFragment corporateFragment) {
        Preconditions.checkNotNull(corporateFragment);
        return new CorporateFragmentSubcomponentImpl(corporateFragment);
      }
    }

    /**
     * Holds no fields, so the fragment passed to the constructor is dropped and only the instance
     * given to inject is populated.
     */
    private final class CorporateFragmentSubcomponentImpl implements CorporateModule_TasksFragment.CorporateFragmentSubcomponent {
      private CorporateFragmentSubcomponentImpl(CorporateFragment corporateFragment) {

      }

      @Override
      public void inject(CorporateFragment corporateFragment) {
        injectCorporateFragment(corporateFragment);
      }

      /**
       * The fragment gets the enclosing activity subcomponent's dispatching injector, so its own
       * nested injection resolves against the same source as its host, plus the outer bus; no
       * other members are set.
       */
      private CorporateFragment injectCorporateFragment(CorporateFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, CorporateActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Top-level factory for the activity subcomponent; every create call builds a new
   * CorporateActivitySubcomponentImpl with its own fragment provider, and null input fails at
   * checkNotNull.
   */
  private final class CorporateActivitySubcomponentFactory implements ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent create(CorporateActivity corporateActivity) {
      Preconditions.checkNotNull(corporateActivity);
      return new CorporateActivitySubcomponentImpl(corporateActivity);
    }
  }

  /**
   * Per-ReferralActivity subcomponent, laid out like the corporate one: a referral fragment
   * provider and its factory provider, its own injector map and dispatching injector, plus a
   * provider of the activity instance and a Boolean provider.
   */
  private final class ReferralActivitySubcomponentImpl implements ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent {
    /**
     * Provider of the ReferralActivity this subcomponent was created for.
     */
    private Provider<ReferralActivity> arg0Provider;
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private Provider<Boolean> isFromEditProfileProvider;
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;
    private Provider<ReferralFragment> referralFragmentProvider;
    private Provider<ReferralModule_Fragment.ReferralFragmentSubcomponent.Factory> referralFragmentSubcomponentFactoryProvider;

    /**
     * Set-up is left to initialize, which must finish before inject reads any of these providers.
     */
    private ReferralActivitySubcomponentImpl(ReferralActivity referralActivity) {
      initialize(referralActivity);
    }
  }
}
