/*
 * Wires dependency injection for the app's Android screens with the dagger.android library. The
 * component keeps one provider per activity, service or receiver, and each provider yields a
 * factory for that class's subcomponent. When ProfileActivity is injected,
 * ProfileActivitySubcomponentFactory.create builds a ProfileActivitySubcomponentImpl, and its
 * constructor runs initialize to wire the class-keyed factory map, a DispatchingAndroidInjector
 * over that map and a cached ProfileFragment provider. inject then fills the activity's fields
 * from these and from the component's shared providers, such as busProvider. Construction must
 * finish before inject, because inject reads providers that only initialize assigns.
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
import com.ralvalix.pegasus.ui.book.list.MyBookingFragment;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_BookNowFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_DeliveryFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_ListMyBookingsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment;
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
import com.ralvalix.pegasus.ui.profile.ProfileActivity_MembersInjector;
import com.ralvalix.pegasus.ui.profile.ProfileFragment;
import com.ralvalix.pegasus.ui.profile.ProfileFragment_Factory;
import com.ralvalix.pegasus.ui.profile.ProfileModule_TasksFragment;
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

/**
 * Root component behind AppComponent. Its provider fields are read by the nested subcomponents
 * through DaggerAppComponent.this, so every activity subcomponent builds its lookup map from the
 * same factory providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind is a Provider whose get returns the factory for one screen's
   * subcomponent. The same fields are put into the class-keyed map in the subcomponents'
   * initialize, so a new screen needs both a field here and a matching map entry.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
  /**
   * Source of the BusProvider handed to ProfileFragment_Factory and read again by the activity and
   * fragment member injectors.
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
   * A broadcast receiver also gets a subcomponent factory. It is keyed in the same map as the
   * activities, so the dispatching injector can inject it too.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  /**
   * A service's subcomponent factory, registered in the class-keyed map alongside the activity
   * factories.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for MyBookingActivity. It keeps its own map, dispatching injector and fragment
   * providers, so the fragments hosted by this activity resolve their injectors through this
   * instance rather than the root component.
   */
  private final class MyBookingActivitySubcomponentImpl
      implements ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent {
    /**
     * Factory provider for MyBookingFragment's subcomponent, bound under
     * MyBookingModule_TasksFragment$app_autoaideRelease.
     */
    private Provider<MyBookingModule_TasksFragment$app_autoaideRelease.MyBookingFragmentSubcomponent.Factory> myBookingFragmentSubcomponentFactoryProvider;

    /**
     * Map from Android class to factory provider. A dispatching injector looks up the runtime
     * class of the object it is asked to inject in this map.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Injector handed to this activity and its fragments. It dispatches to whichever factory the
     * map holds for the target's class.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * ListIntercityFragment's subcomponent factory, bound under
     * MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.
     */
    private Provider<MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.ListIntercityFragmentSubcomponent.Factory> listIntercityFragmentSubcomponentFactoryProvider;

    /**
     * Factory for the subcomponent declared in
     * MyBookingModule_BookNowFragment$app_autoaideRelease.
     */
    private Provider<MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent.Factory> listCityFragmentSubcomponentFactoryProvider;

    /**
     * Factory for the subcomponent declared in
     * MyBookingModule_DeliveryFragment$app_autoaideRelease.
     */
    private Provider<MyBookingModule_DeliveryFragment$app_autoaideRelease.ListDeliveryFragmentSubcomponent.Factory> listDeliveryFragmentSubcomponentFactoryProvider;

    /**
     * Provider for the ListIntercityFragment instance this activity hosts.
     */
    private Provider<ListIntercityFragment> listIntercityFragmentProvider;

    /**
     * Provider for the MyBookingFragment instance this activity hosts.
     */
    private Provider<MyBookingFragment> myBookingFragmentProvider;

    /**
     * Runs initialize in the constructor so every provider field is assigned before any inject
     * call can read it.
     */
    private MyBookingActivitySubcomponentImpl(MyBookingActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Per-instance subcomponent for ProfileActivity. It owns the activity's class-keyed map, its
   * dispatching injector and a cached ProfileFragment, and its nested fragment subcomponent reads
   * from these.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck during initialize, so repeated get calls on one subcomponent return
     * one ProfileFragment.
     */
    private Provider<ProfileFragment> profileFragmentProvider;

    /**
     * The activity argument is passed to initialize, and all wiring happens here before the
     * instance is handed back from the factory.
     */
    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {
      initialize(activity);
    }

    /**
     * Step order matters. The fragment factory provider is set first because the map stores it.
     * The map must exist before the dispatching injector is created over it, and that injector is
     * passed into ProfileFragment_Factory last.
     */
    private void initialize(final ProfileActivity activity) {
      // Returns a new ProfileFragmentSubcomponentFactory on every get. That factory has no fields,
      // so separate instances act the same.
      profileFragmentSubcomponentFactoryProvider =
          new Provider<ProfileModule_TasksFragment.ProfileFragmentSubcomponent.Factory>() {
            @Override
            public ProfileModule_TasksFragment.ProfileFragmentSubcomponent.Factory get() {
              return new ProfileFragmentSubcomponentFactory();
            }
          };
      // The 53 given to the builder equals the number of put calls below: 52 factory providers
      // from the root component plus the ProfileFragment entry. Values are providers, not
      // factories, so a factory is only created when an object of that class is actually injected.
      // Adding or removing an entry should change this count as well.
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
          MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
              .put(QUpService.class, DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
              .put(
                  QUpVoipImpl.class,
                  DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
              .put(
                  NetworkReceiver.class,
                  DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
              .put(
                  NotificationService.class,
                  DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
              .put(
                  FleetActivity.class,
                  DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
              .put(
                  MyBookingActivity.class,
                  DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
              .put(
                  ProfileActivity.class,
                  DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
              .put(
                  CardActivity.class,
                  DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
              .put(
                  NotificationActivity.class,
                  DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
              .put(
                  ReferActivity.class,
                  DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
              .put(
                  AboutActivity.class,
                  DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
              .put(
                  EmergencyActivity.class,
                  DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
              .put(
                  EmergencyAddActivity.class,
                  DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
              .put(
                  SignInActivity.class,
                  DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
              .put(
                  HomeActivity.class,
                  DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
              .put(
                  DeepLinkReceiveActivity.class,
                  DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
              .put(
                  LauncherActivity.class,
                  DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
              .put(
                  UpdateActivity.class,
                  DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
              .put(
                  LocationActivity.class,
                  DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
              .put(
                  PaymentCompletedActivity.class,
                  DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
              .put(
                  PromoActivity.class,
                  DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
              .put(
                  PersonalInfoActivity.class,
                  DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
              .put(
                  RateDetailActivity.class,
                  DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
              .put(
                  ReceiptActivity.class,
                  DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
              .put(
                  MyBookDetailActivity.class,
                  DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
              .put(
                  AddCardActivity.class,
                  DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
              .put(
                  TermActivity.class,
                  DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
              .put(
                  ProfileEditActivity.class,
                  DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
              .put(
                  OptionActivity.class,
                  DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
              .put(
                  CancelActivity.class,
                  DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
              .put(
                  BookUpdateActivity.class,
                  DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
              .put(
                  MessagesActivity.class,
                  DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
              .put(
                  ServerActivity.class,
                  DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
              .put(
                  ReferralActivity.class,
                  DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
              .put(
                  CorporateActivity.class,
                  DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
              .put(
                  CorporateInfoActivity.class,
                  DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
              .put(
                  PlacesActivity.class,
                  DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
              .put(
                  PlaceDetailActivity.class,
                  DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
              .put(
                  WalletActivity.class,
                  DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
              .put(
                  TopupActivity.class,
                  DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
              .put(
                  TransactionHistoryActivity.class,
                  DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
              .put(
                  ThirdPartyActivity.class,
                  DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
              .put(
                  PaymentPendingActivity.class,
                  DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
              .put(
                  Location2Activity.class,
                  DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
              .put(
                  NoteActivity.class,
                  DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
              .put(
                  IntercityActivity.class,
                  DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
              .put(
                  CalendarActivity.class,
                  DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
              .put(
                  HistoryActivityActivity.class,
                  DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
              .put(
                  RatingActivity.class,
                  DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
              .put(
                  DeliveryActivity.class,
                  DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
              .put(
                  PackageInfoDetailActivity.class,
                  DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
              .put(
                  CallActivity.class,
                  DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
              .put(ProfileFragment.class, profileFragmentSubcomponentFactoryProvider)
              .build();
      // The second argument is the string-keyed factory map, left empty here, so lookups go by
      // class key alone. In dagger.android, injecting an object whose class has no entry in either
      // map throws IllegalArgumentException.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider,
              MapFactory.emptyMapProvider());
      // ProfileFragment_Factory receives this subcomponent's dispatching injector and the shared
      // bus provider, and DoubleCheck caches the first fragment it builds. Example: two get calls
      // on one subcomponent return the same fragment, while a second ProfileActivity gets a new
      // subcomponent and therefore a second fragment.
      this.profileFragmentProvider =
          DoubleCheck.provider(
              ProfileFragment_Factory.create(
                  dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider));
    }

    /**
     * Entry point that dagger.android calls with the activity after finding this subcomponent's
     * factory.
     */
    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Fills the DaggerAppCompatActivity injector first, then the lifecycle tracker, bus and
     * view-model factory from the root providers, and last a Lazy for the fragment. The instance
     * is returned so the chain can be used as an expression.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      // Gives the activity the injector it will later use to inject its own fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      // The Lazy defers building the fragment until the activity first calls get. That call reads
      // through profileFragmentProvider, so it yields the same cached fragment the provider holds.
      ProfileActivity_MembersInjector.injectLazy(
          instance, DoubleCheck.lazy(profileFragmentProvider));
      return instance;
    }

    /**
     * Factory for the fragment's subcomponent, reached through the ProfileFragment key in this
     * activity's map.
     */
    private final class ProfileFragmentSubcomponentFactory
        implements ProfileModule_TasksFragment.ProfileFragmentSubcomponent.Factory {
      @Override
      public ProfileModule_TasksFragment.ProfileFragmentSubcomponent create(ProfileFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is
        // constructed.
        Preconditions.checkNotNull(fragment);
        return new ProfileFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent with no state of its own. Its constructor ignores the fragment, and injection
     * reads everything from the enclosing ProfileActivity subcomponent and the root component.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements ProfileModule_TasksFragment.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {}

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      /**
       * Sets the fragment's android injector to the activity subcomponent's dispatching injector,
       * so children of the fragment resolve through the same map, and then sets its bus.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Factory registered under ProfileActivity in the class-keyed map. Each create call returns a
   * new subcomponent, so every activity instance gets freshly wired providers and its own cached
   * ProfileFragment.
   */
  private final class ProfileActivitySubcomponentFactory
      implements ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      // A null activity throws NullPointerException before the subcomponent's initialize can run.
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }
}
