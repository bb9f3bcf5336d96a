/*
 * Builds the dependency graph that gives Android screens, services and receivers their
 * collaborators, using dagger.android subcomponents. The component keeps one provider per
 * injectable class, and each provider yields a factory that creates a subcomponent for one
 * instance. A class-keyed map of these providers is handed to a DispatchingAndroidInjector, which
 * picks the matching factory when an object asks to be injected. For the location screen, a
 * factory creates one subcomponent per activity. Its initialize step wires the fragment factories,
 * the injector map, a memoized fragment and search values read from the activity, and its inject
 * step then fills the activity's fields. initialize must therefore run before inject, and the
 * constructor enforces that order.
 */
package com.ralvalix.pegasus.di;

import androidx.lifecycle.ViewModelProvider;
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
import com.ralvalix.pegasus.ui.location.LocationActivity_MembersInjector;
import com.ralvalix.pegasus.ui.location.LocationFragment;
import com.ralvalix.pegasus.ui.location.LocationFragment_Factory;
import com.ralvalix.pegasus.ui.location.LocationModule_GoogleFragment;
import com.ralvalix.pegasus.ui.location.LocationModule_SearchCaseFactory;
import com.ralvalix.pegasus.ui.location.LocationModule_SearchTypeFactory;
import com.ralvalix.pegasus.ui.location.LocationModule_TasksFragment;
import com.ralvalix.pegasus.ui.location.google.GoogleFragment;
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
import com.ralvalix.pegasus.ui.update.UpdateFragment;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The inner subcomponent classes are non-static, so they read this component's
 * provider fields directly and share its state, such as the bus provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field of this form returns a factory for one activity's subcomponent. The field
   * goes into the injector map under that activity's class, so a lookup for AboutActivity ends at
   * this provider.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared bus provider. The same field feeds the location fragment factory and the bus injection
   * for the location activity and both of its fragments, so all of them get whatever instance this
   * provider yields.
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
   * Subcomponent factories are not limited to activities. This provider and the notification
   * service provider below are keyed in the map under NetworkReceiver and NotificationService, so
   * those components are injected through the same dispatching path.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for LocationActivity, built around one activity instance. The providers it
   * memoizes live as long as this object, so separate LocationActivity instances get separate
   * fragments and search values.
   */
  private final class LocationActivitySubcomponentImpl implements ActivityBindingModule_LocationActivity.LocationActivitySubcomponent {
    /**
     * Wraps the activity passed to the constructor so that module factories can read it through
     * the Provider interface. InstanceFactory returns that same object on every get.
     */
    private Provider<LocationActivity> arg0Provider;

    /**
     * All wiring happens in initialize, which runs before the constructor returns. The providers
     * used by inject are therefore set before any caller can reach it.
     */
    private LocationActivitySubcomponentImpl(LocationActivity activity) {

      initialize(activity);

    }

    /**
     * Builds the provider graph in dependency order. First come the fragment factory providers,
     * then the 54-entry class-to-factory map that includes them. Next is a
     * DispatchingAndroidInjector over that map, with an empty second map, and last the
     * LocationFragment factory that takes that injector and the bus. That factory is wrapped in
     * DoubleCheck so only one fragment is made per subcomponent. The raw Provider casts let
     * differently typed factories share one map value type, hence the suppressed unchecked
     * warnings. Every key appears once; for example, a GoogleFragment lookup returns
     * googleFragmentSubcomponentFactoryProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LocationActivity activity) {
      // Each get builds a new factory object. The factory holds no state of its own and only
      // creates a subcomponent, so a fresh one per lookup behaves the same for callers.
      locationFragmentSubcomponentFactoryProvider = new Provider<LocationModule_TasksFragment.LocationFragmentSubcomponent.Factory>() {
        @Override
        public LocationModule_TasksFragment.LocationFragmentSubcomponent.Factory get() {
          return new LocationFragmentSubcomponentFactory();
        }
      };
      // Same pattern for GoogleFragment. Both fragment providers must be assigned before the map
      // is built, because the map stores the provider reference it is given at that moment and
      // would otherwise store null.
      googleFragmentSubcomponentFactoryProvider = new Provider<LocationModule_GoogleFragment.GoogleFragmentSubcomponent.Factory>() {
        @Override
        public LocationModule_GoogleFragment.GoogleFragmentSubcomponent.Factory get() {
          return new GoogleFragmentSubcomponentFactory();
        }
      };
      // Maps every injectable class to the factory of its subcomponent.
      locationFragmentProvider = DoubleCheck.provider(LocationFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(54)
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
          .put(LocationFragment.class, (Provider) locationFragmentSubcomponentFactoryProvider)
          .put(GoogleFragment.class, (Provider) googleFragmentSubcomponentFactoryProvider).build(),
          MapFactory.emptyMapProvider()), busProvider));
      // Must come before the two lines below. The module factories are created with this provider,
      // so if the field were still null they would receive null instead of the activity.
      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck memoizes the search type, so the module method runs at most once per
      // subcomponent and every get returns the value computed from this activity.
      searchTypeProvider = DoubleCheck.provider(LocationModule_SearchTypeFactory.create(arg0Provider));
      // Memoizes the search case the same way. It also reads the activity, so it depends on
      // arg0Provider being set first.
      searchCaseProvider = DoubleCheck.provider(LocationModule_SearchCaseFactory.create(arg0Provider));
    }

    /**
     * Entry point used once the factory has created this subcomponent. It delegates to the private
     * helper, which also returns the filled instance.
     */
    @Override
    public void inject(LocationActivity activity) {
      injectLocationActivity(activity);
    }

    /**
     * Fills fields in a fixed order: first the base activity's Android injector, then the
     * lifecycle tracker, bus and view-model factory of the shared parent class, then the
     * location-specific fields. Memoized providers return the instance cached for this
     * subcomponent.
     */
    private LocationActivity injectLocationActivity(LocationActivity instance) {
      // Gives the activity a dispatching injector. The class-keyed map behind such an injector is
      // where LocationFragment and GoogleFragment find their subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, (LifecycleTracker) lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, (BusProvider) busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      // Hands the fragment over lazily: DoubleCheck.lazy delays the first get of
      // locationFragmentProvider until the activity asks for it. Because that provider is itself
      // memoized, repeated gets return one fragment.
      LocationActivity_MembersInjector.injectFragmentLazy(instance, DoubleCheck.lazy(locationFragmentProvider));
      // Unlike the fragment, the type and search case are resolved eagerly at injection time, both
      // from the activity held in arg0Provider.
      LocationActivity_MembersInjector.injectType(instance, searchTypeProvider.get());
      LocationActivity_MembersInjector.injectSearchCase(instance, searchCaseProvider.get());
      return instance;
    }

    /**
     * Creates the LocationFragment subcomponent when a lookup for LocationFragment reaches this
     * factory through the map.
     */
    private final class LocationFragmentSubcomponentFactory implements LocationModule_TasksFragment.LocationFragmentSubcomponent.Factory {
      @Override
      public LocationModule_TasksFragment.LocationFragmentSubcomponent create(LocationFragment fragment) {
        // Rejects a null fragment with a NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new LocationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class GoogleFragmentSubcomponentFactory implements LocationModule_GoogleFragment.GoogleFragmentSubcomponent.Factory {
      @Override
      public LocationModule_GoogleFragment.GoogleFragmentSubcomponent create(GoogleFragment fragment) {
        // Same null check as the LocationFragment factory, applied to GoogleFragment.
        Preconditions.checkNotNull(fragment);
        return new GoogleFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no providers of its own. Everything it injects comes from the enclosing activity
     * subcomponent and the root component, so fragments share their activity's bus provider.
     */
    private final class LocationFragmentSubcomponentImpl implements LocationModule_TasksFragment.LocationFragmentSubcomponent {
      /**
       * The fragment argument is not stored; injection uses the instance passed to inject instead.
       */
      private LocationFragmentSubcomponentImpl(LocationFragment fragment) {

      }

      @Override
      public void inject(LocationFragment fragment) {
        injectLocationFragment(fragment);
      }

      /**
       * Sets the fragment's Android injector before its bus, mirroring the activity's order.
       * GoogleFragment injection below performs the same two steps.
       */
      private LocationFragment injectLocationFragment(LocationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, (BusProvider) busProvider.get());
        return instance;
      }
    }

    /**
     * Same shape as the LocationFragment subcomponent, with GoogleFragment as the target type.
     */
    private final class GoogleFragmentSubcomponentImpl implements LocationModule_GoogleFragment.GoogleFragmentSubcomponent {
      private GoogleFragmentSubcomponentImpl(GoogleFragment fragment) {

      }

      @Override
      public void inject(GoogleFragment fragment) {
        injectGoogleFragment(fragment);
      }

      /**
       * Fills only the Android injector and the bus. No location-specific values such as the
       * search type reach this fragment.
       */
      private GoogleFragment injectGoogleFragment(GoogleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, (BusProvider) busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Root-level factory registered in the map for LocationActivity. Each create call builds a fresh
   * subcomponent, so state memoized inside it is scoped to that one activity instance.
   */
  private final class LocationActivitySubcomponentFactory implements ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LocationActivity.LocationActivitySubcomponent create(LocationActivity activity) {
      // A null activity fails here with a NullPointerException before any provider is built.
      Preconditions.checkNotNull(activity);
      return new LocationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for UpdateActivity, laid out like the location one. It keeps its own dispatching
   * injector and class-to-factory map providers, plus a String provider, an Integer provider and a
   * provider of the activity itself.
   */
  private final class UpdateActivitySubcomponentImpl implements ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent {
    private Provider<String> packageIdProvider;

    private Provider<Integer> provideTypeProvider;

    /**
     * Wraps the UpdateActivity instance, matching arg0Provider in the location subcomponent.
     */
    private Provider<UpdateActivity> arg0Provider;

    /**
     * Held per subcomponent, so the injector stored here is separate from the one built inside the
     * location subcomponent.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Class-keyed map of factory providers for this subcomponent, of the same type as the one
     * assembled in the location initialize step.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Provider for the UpdateFragment, one field per subcomponent so each UpdateActivity instance
     * has its own.
     */
    private Provider<UpdateFragment> updateFragmentProvider;
  }
}
