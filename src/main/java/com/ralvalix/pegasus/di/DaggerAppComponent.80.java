/*
 * Wires the app's dependency graph for Android screens, services and a network receiver. The outer
 * component keeps one provider of a subcomponent factory per injectable class. Given a concrete
 * instance, a factory builds a subcomponent, and that subcomponent's inject method fills the
 * instance's fields. For the emergency screen the path is: the factory checks the instance, the
 * constructor runs initialize, which builds a class-keyed injector map, a dispatching injector and
 * a memoized fragment provider, and then inject copies the shared bus, lifecycle tracker and
 * view-model factory from the outer component into the activity. Fragment subcomponents nested
 * inside reuse the same outer bus provider, so activity and fragment receive the instance that
 * provider hands out.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.about.AboutFragment;
import com.ralvalix.pegasus.ui.about.AboutModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity_MembersInjector;
import com.ralvalix.pegasus.ui.emergency.EmergencyFragment;
import com.ralvalix.pegasus.ui.emergency.EmergencyFragment_Factory;
import com.ralvalix.pegasus.ui.emergency.EmergencyModule_TasksFragment;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind holds a provider of a subcomponent factory rather than a subcomponent
   * itself. A subcomponent is only built when the dispatching injector looks up the instance's
   * class in the map and calls create on the factory.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * The bus provider is shared across the graph: activity injection, fragment injection and the
   * emergency fragment's constructor factory all read it through DaggerAppComponent.this.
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
   * Unlike the ActivityBindingModule entries, this factory and the notification-service one below
   * come from ApplicationModule, and they are registered under NetworkReceiver.class and
   * NotificationService.class in the injector map.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Entry point for injecting an EmergencyActivity: the dispatching injector finds this factory
   * under EmergencyActivity.class and passes it the activity being created.
   */
  private final class EmergencyActivitySubcomponentFactory implements ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent create(EmergencyActivity instance) {
      // Rejects a null activity with a NullPointerException before any provider is built, so the
      // subcomponent never wraps a null instance.
      Preconditions.checkNotNull(instance);
      return new EmergencyActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Per-activity graph for EmergencyActivity: it adds a fragment subcomponent on top of every
   * binding the outer component registers, and it owns the provider that builds the activity's
   * EmergencyFragment.
   */
  private final class EmergencyActivitySubcomponentImpl implements ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent {
    /**
     * Assigned at the end of initialize and read only through the Lazy injected into the activity,
     * so it must be set before inject runs.
     */
    private Provider<EmergencyFragment> emergencyFragmentProvider;

    /**
     * The constructor does all provider setup, so a subcomponent returned by the factory is ready
     * for inject straight away.
     */
    private EmergencyActivitySubcomponentImpl(EmergencyActivity instance) {

      initialize(instance);
    }

    // Fills the component-wide injector map (all activity/service factories plus this activity's fragment factory)
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final EmergencyActivity instance) {
      // Each get() returns a new factory without caching. That costs little because
      // EmergencyFragmentSubcomponentFactory has no fields and only builds a subcomponent when
      // create is called.
      emergencyFragmentSubcomponentFactoryProvider = new Provider<EmergencyModule_TasksFragment.EmergencyFragmentSubcomponent.Factory>() {
        @Override
        public EmergencyModule_TasksFragment.EmergencyFragmentSubcomponent.Factory get() {
          return new EmergencyFragmentSubcomponentFactory();
        }
      };
      // The builder is sized to 53 and exactly 53 entries follow: 52 outer bindings (two service
      // entries, the network receiver, the notification service and 48 activities) plus
      // EmergencyFragment. The raw Provider casts are needed because each provider's declared
      // factory type differs from the map's AndroidInjector.Factory<?> value type, which is why
      // the method suppresses unchecked and rawtypes warnings.
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
          .put(QUpService.class, ((Provider) qUpServiceSubcomponentFactoryProvider))
          .put(QUpVoipImpl.class, ((Provider) qUpVoipImplSubcomponentFactoryProvider))
          .put(NetworkReceiver.class, ((Provider) networkReceiverSubcomponentFactoryProvider))
          .put(NotificationService.class, ((Provider) notificationServiceSubcomponentFactoryProvider))
          .put(FleetActivity.class, ((Provider) fleetActivitySubcomponentFactoryProvider))
          .put(MyBookingActivity.class, ((Provider) myBookingActivitySubcomponentFactoryProvider))
          .put(ProfileActivity.class, ((Provider) profileActivitySubcomponentFactoryProvider))
          .put(CardActivity.class, ((Provider) cardActivitySubcomponentFactoryProvider))
          .put(NotificationActivity.class, ((Provider) notificationActivitySubcomponentFactoryProvider))
          .put(ReferActivity.class, ((Provider) referActivitySubcomponentFactoryProvider))
          .put(AboutActivity.class, ((Provider) aboutActivitySubcomponentFactoryProvider))
          .put(EmergencyActivity.class, ((Provider) emergencyActivitySubcomponentFactoryProvider))
          .put(EmergencyAddActivity.class, ((Provider) emergencyAddActivitySubcomponentFactoryProvider))
          .put(SignInActivity.class, ((Provider) signInActivitySubcomponentFactoryProvider))
          .put(HomeActivity.class, ((Provider) homeActivitySubcomponentFactoryProvider))
          .put(DeepLinkReceiveActivity.class, ((Provider) deepLinkReceiveActivitySubcomponentFactoryProvider))
          .put(LauncherActivity.class, ((Provider) launcherActivitySubcomponentFactoryProvider))
          .put(UpdateActivity.class, ((Provider) updateActivitySubcomponentFactoryProvider))
          .put(LocationActivity.class, ((Provider) locationActivitySubcomponentFactoryProvider))
          .put(PaymentCompletedActivity.class, ((Provider) paymentCompletedActivitySubcomponentFactoryProvider))
          .put(PromoActivity.class, ((Provider) promoActivitySubcomponentFactoryProvider))
          .put(PersonalInfoActivity.class, ((Provider) personalInfoActivitySubcomponentFactoryProvider))
          .put(RateDetailActivity.class, ((Provider) rateDetailActivitySubcomponentFactoryProvider))
          .put(ReceiptActivity.class, ((Provider) receiptActivitySubcomponentFactoryProvider))
          .put(MyBookDetailActivity.class, ((Provider) myBookDetailActivitySubcomponentFactoryProvider))
          .put(AddCardActivity.class, ((Provider) addCardActivitySubcomponentFactoryProvider))
          .put(TermActivity.class, ((Provider) termActivitySubcomponentFactoryProvider))
          .put(ProfileEditActivity.class, ((Provider) profileEditActivitySubcomponentFactoryProvider))
          .put(OptionActivity.class, ((Provider) optionActivitySubcomponentFactoryProvider))
          .put(CancelActivity.class, ((Provider) cancelActivitySubcomponentFactoryProvider))
          .put(BookUpdateActivity.class, ((Provider) bookUpdateActivitySubcomponentFactoryProvider))
          .put(MessagesActivity.class, ((Provider) messagesActivitySubcomponentFactoryProvider))
          .put(ServerActivity.class, ((Provider) serverActivitySubcomponentFactoryProvider))
          .put(ReferralActivity.class, ((Provider) referralActivitySubcomponentFactoryProvider))
          .put(CorporateActivity.class, ((Provider) corporateActivitySubcomponentFactoryProvider))
          .put(CorporateInfoActivity.class, ((Provider) corporateInfoActivitySubcomponentFactoryProvider))
          .put(PlacesActivity.class, ((Provider) placesActivitySubcomponentFactoryProvider))
          .put(PlaceDetailActivity.class, ((Provider) placeDetailActivitySubcomponentFactoryProvider))
          .put(WalletActivity.class, ((Provider) walletActivitySubcomponentFactoryProvider))
          .put(TopupActivity.class, ((Provider) topupActivitySubcomponentFactoryProvider))
          .put(TransactionHistoryActivity.class, ((Provider) transactionHistoryActivitySubcomponentFactoryProvider))
          .put(ThirdPartyActivity.class, ((Provider) thirdPartyActivitySubcomponentFactoryProvider))
          .put(PaymentPendingActivity.class, ((Provider) paymentPendingActivitySubcomponentFactoryProvider))
          .put(Location2Activity.class, ((Provider) location2ActivitySubcomponentFactoryProvider))
          .put(NoteActivity.class, ((Provider) noteActivitySubcomponentFactoryProvider))
          .put(IntercityActivity.class, ((Provider) intercityActivitySubcomponentFactoryProvider))
          .put(CalendarActivity.class, ((Provider) calendarActivitySubcomponentFactoryProvider))
          .put(HistoryActivityActivity.class, ((Provider) historyActivityActivitySubcomponentFactoryProvider))
          .put(RatingActivity.class, ((Provider) ratingActivitySubcomponentFactoryProvider))
          .put(DeliveryActivity.class, ((Provider) deliveryActivitySubcomponentFactoryProvider))
          .put(PackageInfoDetailActivity.class, ((Provider) packageInfoDetailActivitySubcomponentFactoryProvider))
          .put(CallActivity.class, ((Provider) callActivitySubcomponentFactoryProvider))
          .put(EmergencyFragment.class, (Provider) emergencyFragmentSubcomponentFactoryProvider)
          .build();
      // The first map resolves injection targets by their exact class. The second argument, the
      // library's string-keyed map, is empty, so any class missing from the first map has no
      // injector here.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      // DoubleCheck memoizes the factory, so within one subcomponent every get() returns the same
      // EmergencyFragment. That fragment is constructed with the dispatching injector provider and
      // the shared bus provider.
      this.emergencyFragmentProvider = DoubleCheck.provider(EmergencyFragment_Factory.create(dispatchingAndroidInjectorProvider , DaggerAppComponent.this.busProvider));
    }

    @Override
    public void inject(EmergencyActivity activity) {
      injectEmergencyActivity(activity);
    }

    /**
     * The injection order runs from the base classes down: the DaggerAppCompatActivity field
     * first, then the three AppActivity2 fields, then the EmergencyActivity-specific Lazy. Each
     * outer provider's get() is called once here, at injection time.
     */
    private EmergencyActivity injectEmergencyActivity(EmergencyActivity instance) {
      // This gives the activity the injector built from the map above, so fragments attached to it
      // can find the EmergencyFragment entry when they inject themselves.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The lifecycle tracker and view-model factory providers belong to the outer component and
      // are shared with every other activity subcomponent.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The Lazy defers building the fragment until its first get(). Because it wraps the memoized
      // provider, later get() calls return the same fragment and nothing is created if the
      // activity never asks for it.
      EmergencyActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(emergencyFragmentProvider));
      return instance;
    }

    /**
     * The fragment-level counterpart of the activity factory: the dispatching injector reaches it
     * under EmergencyFragment.class. It rejects null the same way and returns a fresh subcomponent
     * per call.
     */
    private final class EmergencyFragmentSubcomponentFactory implements EmergencyModule_TasksFragment.EmergencyFragmentSubcomponent.Factory {
      @Override
      public EmergencyModule_TasksFragment.EmergencyFragmentSubcomponent create(EmergencyFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EmergencyFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Holds no state: the fragment passed to the constructor is not stored, and every dependency
     * comes from the enclosing scopes when inject is called.
     */
    private final class EmergencyFragmentSubcomponentImpl implements EmergencyModule_TasksFragment.EmergencyFragmentSubcomponent {
      private EmergencyFragmentSubcomponentImpl(EmergencyFragment instance) {

      }

      @Override
      public void inject(EmergencyFragment fragment) {
        injectEmergencyFragment(fragment);
      }

      /**
       * Only two fields are filled: the fragment's own dispatching injector and the bus. The
       * fragment gets no lifecycle tracker or view-model factory, unlike the activity.
       */
      private EmergencyFragment injectEmergencyFragment(EmergencyFragment instance) {
        // Passing the dispatching injector lets the fragment hand injection on to its own children
        // through the same class-keyed lookup.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // Reading the same outer busProvider as the activity gives fragment and activity whatever
        // bus instance that provider returns.
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Follows the same per-activity layout as the emergency subcomponent, with its own fragment
   * factory provider, injector map provider and dispatching injector provider, so AboutFragment
   * lookups are resolved in this activity's scope.
   */
  private final class AboutActivitySubcomponentImpl implements ActivityBindingModule_AboutActivity.AboutActivitySubcomponent {
    private Provider<AboutFragment> aboutFragmentProvider;

    private Provider<AboutModule_TasksFragment.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

    /**
     * Scoped to this subcomponent and separate from any other activity's dispatching injector, so
     * the map it uses can include the AboutFragment entry.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Provider of the class-keyed injector map that feeds the dispatching injector above.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * As in the emergency subcomponent, the constructor hands the activity to initialize, so every
     * provider field is assigned before inject can be called.
     */
    private AboutActivitySubcomponentImpl(AboutActivity instance) {

      initialize(instance);
    }
  }
}
