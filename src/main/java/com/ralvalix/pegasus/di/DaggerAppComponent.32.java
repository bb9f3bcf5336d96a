/*
 * Sets up dependency injection for the app by pairing each injectable activity, service, receiver
 * and fragment class with a provider of the factory that builds its subcomponent. A subcomponent
 * factory's create checks its argument for null and builds an Impl whose constructor calls
 * initialize, and initialize must finish before inject reads any field. For the Places screen,
 * initialize fills a class-to-factory map, wraps it in a DispatchingAndroidInjector and binds a
 * cached PlacesFragment. inject then sets the activity's fields, and the nested fragment
 * subcomponent reuses the parent's dispatching injector and the component-wide busProvider.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.network.response.CompanyResponse;
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse;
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
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoFragment;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.places.PlacesActivity_MembersInjector;
import com.ralvalix.pegasus.ui.places.PlacesFragment;
import com.ralvalix.pegasus.ui.places.PlacesFragment_Factory;
import com.ralvalix.pegasus.ui.places.PlacesModule_TasksFragment;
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

/**
 * Root component: its fields hold one subcomponent-factory provider per injectable class, and its
 * inner classes read those fields directly when they build lookup maps, so they see the values
 * stored on this component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Keyed under AboutActivity.class in the Places dispatching map; the other factory-provider
   * fields follow the same pattern, one per entry.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Component-wide bus source, read when injecting the Places activity, when injecting the Places
   * fragment, and passed into PlacesFragment_Factory, so all three draw from this one provider.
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
   * Keyed under NetworkReceiver.class, so the dispatching map covers a receiver as well as
   * activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Keyed under NotificationService.class, so a service is looked up through the same map as the
   * activities.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for CorporateInfoActivity; its constructor passes the activity to initialize,
   * which is where the provider fields below are meant to be assigned.
   */
  private final class CorporateInfoActivitySubcomponentImpl implements ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent {
    /**
     * Like the Places subcomponent, this keeps its own dispatching injector, so the Corporate Info
     * fragment can be found through this activity's map.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<CorporateInfoActivity> arg0Provider;

    /**
     * Factory provider for the Corporate Info fragment's own subcomponent, nested inside this
     * activity's subcomponent.
     */
    private Provider<CorporateInfoModule_TasksFragment.CorporateInfoFragmentSubcomponent.Factory> corporateInfoFragmentSubcomponentFactoryProvider;

    private Provider<CorporateInfoFragment> corporateInfoFragmentProvider;

    /**
     * Typed as TravelerInfoResponse, so any consumer bound through this subcomponent receives that
     * response type.
     */
    private Provider<TravelerInfoResponse> travelerInfoModelProvider;

    /**
     * Typed as CompanyResponse, bound in the same way as the traveler provider above.
     */
    private Provider<CompanyResponse> companyModelProvider;

    /**
     * Construction and setup happen together: once this returns, initialize has run and the
     * subcomponent is ready for inject.
     */
    private CorporateInfoActivitySubcomponentImpl(CorporateInfoActivity activity) {

      initialize(activity);

    }
  }

  /**
   * Entry point for the Places screen: each create call builds a fresh subcomponent bound to one
   * activity instance.
   */
  private final class PlacesActivitySubcomponentFactory implements ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent create(
        PlacesActivity activity) {
      // Throws NullPointerException on a null activity, so no subcomponent is ever built without
      // its activity.
      Preconditions.checkNotNull(activity);
      return new PlacesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope: providers created in initialize live as long as this object, so the cached
   * fragment is shared only within one Places activity.
   */
  private final class PlacesActivitySubcomponentImpl implements ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent {
    /**
     * Filled in initialize and added to the map as the only entry that is not an outer-component
     * field.
     */
    private Provider<PlacesModule_TasksFragment.PlacesFragmentSubcomponent.Factory> placesFragmentSubcomponentFactoryProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Keyed map used by the dispatching injector; built once in initialize and not changed
     * afterwards.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Wrapped in DoubleCheck, so within this subcomponent at most one PlacesFragment is created
     * and every later get returns it.
     */
    private Provider<PlacesFragment> placesFragmentProvider;

    /**
     * Calls initialize before returning, so inject can rely on every provider field being
     * non-null.
     */
    private PlacesActivitySubcomponentImpl(PlacesActivity activity) {

      initialize(activity);

    }

    /**
     * The raw (Provider) casts in the map let factory providers of different types share one value
     * type, which is what this suppression covers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlacesActivity activity) {
      // Each get returns a new PlacesFragmentSubcomponentFactory with no caching; the factory
      // holds no state, and the outer instance it is bound to is this activity subcomponent.
      placesFragmentSubcomponentFactoryProvider = new Provider<PlacesModule_TasksFragment.PlacesFragmentSubcomponent.Factory>() {
        @Override
        public PlacesModule_TasksFragment.PlacesFragmentSubcomponent.Factory get() {
          return new PlacesFragmentSubcomponentFactory();
        }
      };
      // Every injectable type, keyed to the factory of its subcomponent
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider)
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
      .put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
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
      .put(PlacesFragment.class, (Provider) placesFragmentSubcomponentFactoryProvider).build();
      // Class keys come from the 53-entry map, which the builder size 53 matches one to one (52
      // outer fields plus PlacesFragment); adding a binding means adding a put and raising that
      // number. The string-keyed map is empty, so lookups are by Class only.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      // Step order matters here: dispatchingAndroidInjectorProvider must already be set, otherwise
      // the fragment factory would capture a null provider.
      this.placesFragmentProvider = DoubleCheck.provider(PlacesFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider));

    }

    /**
     * Public injection entry, called with the same activity the subcomponent was created for; it
     * delegates so the returned instance can be ignored.
     */
    @Override
    public void inject(PlacesActivity activity) {
      injectPlacesActivity(activity);
    }

    /**
     * Sets the activity's fields in turn: its Android injector, lifecycle tracker, bus, view-model
     * factory, then a Lazy fragment. Returns the same instance it was given.
     */
    private PlacesActivity injectPlacesActivity(PlacesActivity instance) {
      // Gives the activity this subcomponent's injector, so objects it later injects are looked up
      // in the 53-entry map built in initialize.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The Lazy defers creating PlacesFragment until the activity first calls get; because it
      // wraps the DoubleCheck provider, repeated gets return the same fragment.
      PlacesActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(placesFragmentProvider));
      return instance;
    }

    /**
     * Built by the provider in initialize when the map lookup for PlacesFragment.class is
     * resolved; create rejects a null fragment the same way the activity factory does.
     */
    private final class PlacesFragmentSubcomponentFactory implements PlacesModule_TasksFragment.PlacesFragmentSubcomponent.Factory {
      @Override
      public PlacesModule_TasksFragment.PlacesFragmentSubcomponent create(PlacesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlacesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no fields: the fragment given to the constructor is not stored, and inject works only
     * on the instance passed to it.
     */
    private final class PlacesFragmentSubcomponentImpl implements PlacesModule_TasksFragment.PlacesFragmentSubcomponent {
      private PlacesFragmentSubcomponentImpl(PlacesFragment fragment) {


      }

      /**
       * Sets the fragment's fields through injectPlacesFragment; nothing is kept between calls.
       */
      @Override
      public void inject(PlacesFragment fragment) {
        injectPlacesFragment(fragment);
      }

      /**
       * Reaches outward for both values: the injector comes from the enclosing activity
       * subcomponent and the bus from the root component, so the fragment and its activity read
       * from the same providers.
       */
      private PlacesFragment injectPlacesFragment(PlacesFragment instance) {
        // Using the parent's dispatching injector lets objects inside the fragment resolve through
        // the same class-to-factory map as the activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, PlacesActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }
}
