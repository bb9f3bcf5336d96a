/*
 * Wires dependency injection for the app's Android activities, services, receivers and one
 * fragment, keeping one provider of a subcomponent factory per injectable class. The activity
 * subcomponent for EmergencyAddActivity builds, inside initialize, a map from each such class to
 * its factory provider and feeds it to a DispatchingAndroidInjector. The activity and its
 * EmergencyAddFragment then draw on that injector. They also share one bus provider and one
 * emergency-contact value taken from the activity. Order matters in initialize: each provider must
 * exist before anything built from it, because later providers capture earlier ones by reference
 * at construction time.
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
import com.ralvalix.pegasus.ui.emergency.EmergencyFragment;
import com.ralvalix.pegasus.ui.emergency.EmergencyModule_TasksFragment;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity_MembersInjector;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddFragment;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddFragment_Factory;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddFragment_MembersInjector;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddModule_EmergencyContact$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddModule_TasksFragment;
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
 * Root component; each Provider field below yields the factory that builds one subcomponent for a
 * specific Android class, and the nested subcomponents read these fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Like its siblings, this provider is referenced by reference inside the class-keyed injector
   * map, so its value when that map is built is what dispatching later uses.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
  /**
   * Shared bus source; the activity, the fragment factory and fragment member injection all call
   * get() on this same provider.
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
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Per-activity holder for EmergencyActivity: its own dispatching injector, the map that backs
   * it, and providers for the EmergencyFragment and its subcomponent factory, set up from the
   * constructor's initialize call.
   */
  private final class EmergencyActivitySubcomponentImpl implements ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent {
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<EmergencyFragment> emergencyFragmentProvider;

    private Provider<EmergencyModule_TasksFragment.EmergencyFragmentSubcomponent.Factory>
        emergencyFragmentSubcomponentFactoryProvider;

    private EmergencyActivitySubcomponentImpl(EmergencyActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Subcomponent created once per EmergencyAddActivity instance; its providers, and therefore the
   * scoped contact and fragment, live as long as this object does.
   */
  private final class EmergencyAddActivitySubcomponentImpl implements ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent {
    /**
     * Wraps the concrete activity passed to the constructor so it can feed other factories as a
     * Provider.
     */
    private Provider<EmergencyAddActivity> arg0Provider;

    private EmergencyAddActivitySubcomponentImpl(EmergencyAddActivity activity) {
      initialize(activity);
    }

    /**
     * The raw casts are needed because each field is a Provider of a specific subcomponent factory
     * type, while the map wants Provider<AndroidInjector.Factory<?>> and Java generics do not
     * convert between them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(EmergencyAddActivity activity) {
      // Assigned first because the map below stores this provider reference; each get() returns a
      // new fragment subcomponent factory.
      emergencyAddFragmentSubcomponentFactoryProvider =
          new Provider<EmergencyAddModule_TasksFragment.EmergencyAddFragmentSubcomponent.Factory>() {
            @Override
            public EmergencyAddModule_TasksFragment.EmergencyAddFragmentSubcomponent.Factory get() {
              return new EmergencyAddFragmentSubcomponentFactory();
            }
          };
      // The map is sized for 53 entries and exactly 53 put calls follow. Because
      // EmergencyAddFragment is keyed here, fragments hosted in this activity can be injected
      // through this activity's injector. The second argument is an empty map provider, so only
      // the class-keyed map supplies factories.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
              MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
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
                  .put(EmergencyAddFragment.class, (Provider) emergencyAddFragmentSubcomponentFactoryProvider)
                  .build(),
          MapFactory.emptyMapProvider());
      // The contact value is computed from the activity once and cached by DoubleCheck. Repeated
      // get() calls within this subcomponent return that same object, so activity-side and
      // fragment-side consumers agree.
      emergencyContact$app_autoaideReleaseProvider = DoubleCheck.provider(
          EmergencyAddModule_EmergencyContact$app_autoaideReleaseFactory.create(
              arg0Provider = InstanceFactory.create(activity)));
      // Also cached by DoubleCheck, so at most one fragment is built per activity subcomponent.
      // This must come after the injector and contact providers, which it captures as constructor
      // dependencies.
      emergencyAddFragmentProvider = DoubleCheck.provider(EmergencyAddFragment_Factory.create(
          dispatchingAndroidInjectorProvider, busProvider, emergencyContact$app_autoaideReleaseProvider));
    }

    /**
     * Entry point called by the Android injector for this activity; delegates to the
     * member-injection helper below.
     */
    @Override
    public void inject(EmergencyAddActivity activity) {
      injectEmergencyAddActivity(activity);
    }

    /**
     * Sets fields in a fixed order: the Android injector, the lifecycle tracker, the bus and the
     * view-model factory. The fragment comes last as a Lazy. A fresh Provider get() is made for
     * each field at the moment of injection.
     */
    private EmergencyAddActivity injectEmergencyAddActivity(EmergencyAddActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers building the fragment until the activity first calls get(). Since
      // the underlying provider is itself cached, every Lazy handed out here resolves to the same
      // fragment instance.
      EmergencyAddActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(emergencyAddFragmentProvider));
      return instance;
    }

    /**
     * Injects an EmergencyAddFragment using state held by the enclosing activity subcomponent, not
     * state of its own.
     */
    private final class EmergencyAddFragmentSubcomponentImpl
        implements EmergencyAddModule_TasksFragment.EmergencyAddFragmentSubcomponent {
      /**
       * The fragment argument is not stored; everything this subcomponent needs comes from the
       * enclosing activity subcomponent.
       */
      private EmergencyAddFragmentSubcomponentImpl(EmergencyAddFragment fragment) {}

      @Override
      public void inject(EmergencyAddFragment fragment) {
        injectEmergencyAddFragment(fragment);
      }

      /**
       * Member injection for a fragment; it gets the activity's dispatching injector, so fragments
       * nested under it resolve through the same class-keyed map.
       */
      private EmergencyAddFragment injectEmergencyAddFragment(EmergencyAddFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, EmergencyAddActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        // Reads the enclosing subcomponent's cached contact provider. A fragment built by the
        // constructor factory and one filled in here therefore receive the same contact object.
        EmergencyAddFragment_MembersInjector.injectEmergencyContact(
            instance, EmergencyAddActivitySubcomponentImpl.this.emergencyContact$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Created fresh by the provider in initialize; it holds no state and only validates its
     * argument before building a subcomponent.
     */
    private final class EmergencyAddFragmentSubcomponentFactory
        implements EmergencyAddModule_TasksFragment.EmergencyAddFragmentSubcomponent.Factory {
      @Override
      public EmergencyAddModule_TasksFragment.EmergencyAddFragmentSubcomponent create(
          EmergencyAddFragment fragment) {
        // A null fragment fails here with a NullPointerException rather than producing a
        // subcomponent with nothing to inject.
        Preconditions.checkNotNull(fragment);
        return new EmergencyAddFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Root-level factory for the activity subcomponent. Each create call makes an independent
   * subcomponent with its own cached contact, fragment provider and injector map, so two instances
   * of the activity never share them.
   */
  private final class EmergencyAddActivitySubcomponentFactory
      implements ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent create(
        EmergencyAddActivity activity) {
      // A null activity is rejected up front. Otherwise InstanceFactory would wrap it and the
      // contact factory would fail later, further from the cause.
      Preconditions.checkNotNull(activity);
      return new EmergencyAddActivitySubcomponentImpl(activity);
    }
  }
}
