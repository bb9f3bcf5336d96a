/*
 * Injects dependencies into Android activities, fragments, services and receivers through a
 * subcomponent per class. The component holds one provider of a subcomponent factory for each
 * injectable class. A subcomponent's initialize puts those providers into a map keyed by class and
 * hands it to a DispatchingAndroidInjector, which finds the factory matching an object's runtime
 * class. For the referral screen, create builds the subcomponent, initialize wires its providers
 * in dependency order, and inject fills the activity. The nested fragment subcomponent reads the
 * same providers, so the activity side and the fragment side share one memoized flag.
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
import com.ralvalix.pegasus.ui.referral.ReferralActivity_MembersInjector;
import com.ralvalix.pegasus.ui.referral.ReferralFragment;
import com.ralvalix.pegasus.ui.referral.ReferralFragment_Factory;
import com.ralvalix.pegasus.ui.referral.ReferralFragment_MembersInjector;
import com.ralvalix.pegasus.ui.referral.ReferralModule_Fragment;
import com.ralvalix.pegasus.ui.referral.ReferralModule_IsFromEditProfileFactory;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.server.ServerFragment;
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

/**
 * Each map entry is added through a raw Provider cast, and these suppressions silence the
 * unchecked and raw-type warnings those casts raise.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Read on every injection of both the referral activity and its fragment; each call to get
  // supplies the bus value, and whether that is one shared object depends on how this provider was
  // built.
  private Provider<BusProvider> busProvider;

  // Each provider of this kind yields the factory for one class's subcomponent; it becomes the
  // value under that class in the injector map, so a class whose provider is absent from the map
  // cannot be injected by dispatch.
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

  // Non-activity targets (a broadcast receiver and a service) are keyed into the same map as
  // activities, so one dispatching injector covers them too.
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  // Holds a fragment provider, a fragment subcomponent factory provider, and the map and
  // dispatching injector built from them.
  private final class ServerActivitySubcomponentImpl implements ActivityBindingModule_ServerActivity.ServerActivitySubcomponent {
    private Provider<ServerFragment> serverFragmentProvider;

    private Provider<ServerModule_Fragment.ServerFragmentSubcomponent.Factory> serverFragmentSubcomponentFactoryProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * A provider of the map rather than the map itself, so factories are created only when a
     * lookup actually asks for one.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * The constructor only delegates to initialize, so every field is assigned before any inject
     * call can read it.
     */
    private ServerActivitySubcomponentImpl(ServerActivity activity) {

      initialize(activity);

    }
  }

  // Stateless apart from its enclosing component: each create call returns a fresh subcomponent
  // bound to the given activity.
  private final class ReferralActivitySubcomponentFactory implements ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent create(
        ReferralActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent state
      // exists.
      Preconditions.checkNotNull(activity);
      return new ReferralActivitySubcomponentImpl(activity);
    }
  }

  private final class ReferralActivitySubcomponentImpl implements ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent {
    /**
     * Wraps the exact activity passed to create, so module factories that need the activity, such
     * as the edit-profile flag, read this instance.
     */
    private Provider<ReferralActivity> arg0Provider;

    private ReferralActivitySubcomponentImpl(ReferralActivity activity) {
      initialize(activity);
    }

    /**
     * Steps run in dependency order: the fragment factory provider, then the map, then the
     * dispatching injector, the activity wrapper, the flag, and the fragment. Each later provider
     * captures the earlier ones when it is created.
     */
    private void initialize(ReferralActivity activity) {
      // The map's put reads this field's current value, so it must be assigned before the map is
      // built; otherwise the ReferralFragment entry would hold null. Every get returns a new
      // factory, which is harmless because the factory keeps no state of its own.
      referralFragmentSubcomponentFactoryProvider = new Provider<ReferralModule_Fragment.ReferralFragmentSubcomponent.Factory>() {
        @Override
        public ReferralModule_Fragment.ReferralFragmentSubcomponent.Factory get() {
          return new ReferralFragmentSubcomponentFactory();
        }
      };
      // Activity-wide injector map plus this activity's fragment binding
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
          .put(ReferralFragment.class, (Provider) referralFragmentSubcomponentFactoryProvider)
          .build();
      // The builder capacity of 53 matches the 53 entries put into the map, including
      // ReferralFragment, so fragments attached to this activity resolve their subcomponent here.
      // The second, string-keyed map is empty, so lookups rely only on class keys.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck runs the module method once per subcomponent and caches the result, so the
      // fragment constructor and the later member injection both see the same boolean.
      isFromEditProfileProvider = DoubleCheck.provider(ReferralModule_IsFromEditProfileFactory.create(arg0Provider));
      // Created last because it captures the dispatching injector, the bus and the flag.
      // DoubleCheck makes this activity's subcomponent build at most one ReferralFragment.
      referralFragmentProvider = DoubleCheck.provider(ReferralFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider, isFromEditProfileProvider));
    }

    /**
     * Sets members in order: the base-class injector, the lifecycle tracker, the bus, the view
     * model factory, then the lazy fragment. It returns the same instance it was given.
     */
    private ReferralActivity injectReferralActivity(ReferralActivity instance) {
      // Through this injector the activity's base class can later inject its fragments, which
      // reaches ReferralFragmentSubcomponentFactory via the map entry built in initialize.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The fragment is not constructed until the activity calls get on this Lazy. Later calls
      // return the same object, and referralFragmentProvider's own DoubleCheck keeps it single
      // across Lazy instances too.
      ReferralActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(referralFragmentProvider));
      return instance;
    }

    /**
     * Public entry point, reached when the activity's dispatching injector matches
     * ReferralActivity.class to this subcomponent's factory.
     */
    @Override
    public void inject(ReferralActivity activity) {
      injectReferralActivity(activity);
    }

    /**
     * Being an inner class of the activity subcomponent, it builds fragment subcomponents that
     * share that activity's providers instead of creating new ones.
     */
    private final class ReferralFragmentSubcomponentFactory implements ReferralModule_Fragment.ReferralFragmentSubcomponent.Factory {
      @Override
      public ReferralModule_Fragment.ReferralFragmentSubcomponent create(ReferralFragment fragment) {
        // A null fragment stops here with a NullPointerException rather than reaching injection.
        Preconditions.checkNotNull(fragment);
        return new ReferralFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no fields. Every value it injects comes from the enclosing activity subcomponent or
     * from the outer component.
     */
    private final class ReferralFragmentSubcomponentImpl implements ReferralModule_Fragment.ReferralFragmentSubcomponent {
      /**
       * The fragment argument is discarded; injection only needs the instance handed to inject
       * later.
       */
      private ReferralFragmentSubcomponentImpl(ReferralFragment fragment) {
      }

      /**
       * Sets the base-class injector, then the bus, then the edit-profile flag on the given
       * fragment, and returns it.
       */
      private ReferralFragment injectReferralFragment(ReferralFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        // Uses the activity subcomponent's memoized flag provider, so the value matches the one
        // passed when referralFragmentProvider built the fragment; for example, a cached false
        // stays false in both places.
        ReferralFragment_MembersInjector.injectIsFromEditProfile(instance, isFromEditProfileProvider.get());
        return instance;
      }

      /**
       * Called when the fragment's dispatching injector resolves ReferralFragment.class to this
       * subcomponent.
       */
      @Override
      public void inject(ReferralFragment fragment) {
        injectReferralFragment(fragment);
      }
    }
  }
}
