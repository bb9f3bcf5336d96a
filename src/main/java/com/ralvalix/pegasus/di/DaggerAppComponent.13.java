/*
 * Builds the dependency graph that dagger.android uses to inject activities, services, receivers
 * and fragments. Each injectable class has a provider of a subcomponent factory, and these
 * providers are gathered into a map keyed by class. A DispatchingAndroidInjector looks up a
 * component's class in that map, gets the factory, creates a subcomponent for that one instance
 * and calls its inject. For the calendar screen, the activity subcomponent wires a scoped selected
 * date and a scoped calendar fragment, then fills the activity's injector, lifecycle tracker, bus,
 * view-model factory and a lazy fragment handle. Providers must be assigned in dependency order,
 * because each factory keeps the provider objects it is handed.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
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
import com.ralvalix.pegasus.ui.intercity.IntercityModule_PaymentFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.intercity.IntercityModule_ScheduleFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.intercity.IntercityModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity_MembersInjector;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarFragment;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarFragment_Factory;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarFragment_MembersInjector;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarModule_SelectDateFactory;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarModule_TasksFragment;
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

import javax.inject.Provider;

/**
 * Root component that holds one provider field per injectable class's subcomponent factory, plus
 * nested classes that create and run those subcomponents. The nested subcomponents reach this
 * instance's providers through the enclosing reference, as the bus provider used in both activity
 * and fragment injection shows.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the BusProvider given to the calendar activity, the calendar fragment and
   * CalendarFragment_Factory. Each target gets whatever get() returns at the moment it is
   * injected.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Stored in the injector map under NetworkReceiver.class, so injecting a NetworkReceiver goes
   * through the subcomponent that this factory creates.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  /**
   * Stored in the injector map under NotificationService.class, in the same way as the network
   * receiver entry above.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  /**
   * This provider and the activity factory providers after it are looked up by their activity's
   * class in the injector map. Calling inject on a class that has no entry makes
   * DispatchingAndroidInjector throw an exception instead of injecting.
   */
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

  /**
   * Map entry for CalendarActivity.class. Its factory type, CalendarActivitySubcomponent.Factory,
   * is the one that CalendarActivitySubcomponentFactory below implements.
   */
  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  /**
   * Creates one CalendarActivitySubcomponentImpl for each CalendarActivity instance. The activity
   * is passed straight into the subcomponent so that its providers can return that exact object.
   */
  private final class CalendarActivitySubcomponentFactory implements ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent create(
        CalendarActivity activity) {
      // A null activity fails here with a NullPointerException, before any provider or map is
      // built.
      Preconditions.checkNotNull(activity);
      return new CalendarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent scoped to one activity. The providers it wraps in DoubleCheck keep a single
   * instance for the life of this subcomponent, so every injection through it sees the same
   * CalendarFragment.
   */
  private final class CalendarActivitySubcomponentImpl implements ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent {
    /**
     * Returns the activity given at construction, and is the only input to the selected-date
     * factory.
     */
    private Provider<CalendarActivity> activityProvider;

    /**
     * All wiring runs here at construction, so inject can rely on every provider already being
     * set.
     */
    private CalendarActivitySubcomponentImpl(CalendarActivity activity) {
      initialize(activity);
    }

    /**
     * Steps run in dependency order. The fragment factory provider comes before the map that lists
     * it, and the map comes before the dispatching injector. The activity provider comes before
     * the date provider, and the date provider before the fragment provider.
     */
    private void initialize(CalendarActivity activity) {
      // Each get() returns a new factory that holds no state of its own; it reaches this
      // subcomponent only through its enclosing instance.
      calendarFragmentSubcomponentFactoryProvider = new Provider<CalendarModule_TasksFragment.CalendarFragmentSubcomponent.Factory>() {
        @Override
        public CalendarModule_TasksFragment.CalendarFragmentSubcomponent.Factory get() {
          return new CalendarFragmentSubcomponentFactory();
        }
      };
      // Injector factories keyed by the class they inject, including the calendar fragment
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
          .put(CalendarFragment.class, (Provider) calendarFragmentSubcomponentFactoryProvider)
          .build();
      // The class-keyed map holds 53 entries, which matches the capacity of 53 given to its
      // builder. The second argument is an empty map, so string keys never resolve and lookups go
      // by class only.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      // Wraps the activity so that factories can take it as a Provider; every get() returns this
      // same object.
      this.activityProvider = InstanceFactory.create(activity);
      // DoubleCheck memoizes the value: the first get() derives the date from the activity, and
      // later calls return that stored value without recomputing it.
      selectDateProvider = DoubleCheck.provider(CalendarModule_SelectDateFactory.create(activityProvider));

      // Built last because CalendarFragment_Factory.create keeps the dispatching-injector, bus and
      // date providers it receives, so they must already be assigned. DoubleCheck then yields one
      // CalendarFragment per subcomponent.
      calendarFragmentProvider = DoubleCheck.provider(CalendarFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider, selectDateProvider));
    }

    @Override
    public void inject(CalendarActivity activity) {
      // Entry point that the dispatching injector reaches for a CalendarActivity; the private
      // helper does the field assignments.
      injectCalendarActivity(activity);
    }

    /**
     * Fills the activity's fields in a fixed order: the Android injector first, then the lifecycle
     * tracker, bus and view-model factory, then the calendar handle. Every value except the lazy
     * handle is fetched with get() right now, and the method returns the instance it was given.
     */
    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      // Gives the activity a dispatching injector so that its fragments, CalendarFragment among
      // them, can be injected through the same class-keyed map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Injects a Lazy instead of a fragment, so nothing is built until the activity calls get().
      // Because the wrapped provider is memoized, repeated get() calls return the same
      // CalendarFragment.
      CalendarActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(calendarFragmentProvider));
      return instance;
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call. The activity and each fragment
     * therefore get separate injector objects backed by the same class-keyed factories, and the
     * string-keyed map is always empty.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Creates the calendar fragment's subcomponent when CalendarFragment.class is looked up in the
     * map built in initialize.
     */
    private final class CalendarFragmentSubcomponentFactory implements CalendarModule_TasksFragment.CalendarFragmentSubcomponent.Factory {
      @Override
      public CalendarModule_TasksFragment.CalendarFragmentSubcomponent create(
          CalendarFragment fragment) {
        // A null fragment fails here with a NullPointerException, before a subcomponent is made.
        Preconditions.checkNotNull(fragment);
        return new CalendarFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state: the constructor ignores the fragment, and inject receives it again in order
     * to fill its fields.
     */
    private final class CalendarFragmentSubcomponentImpl implements CalendarModule_TasksFragment.CalendarFragmentSubcomponent {
      private CalendarFragmentSubcomponentImpl(CalendarFragment fragment) {
      }

      @Override
      public void inject(CalendarFragment fragment) {
        injectCalendarFragment(fragment);
      }

      /**
       * Sets the fragment's injector, its bus and its selected date, in that order, then returns
       * the same instance.
       */
      private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        // Uses the enclosing activity subcomponent's helper, so the fragment gets an injector over
        // the same map as its activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, CalendarActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        // The selected date is read from the selectDateProvider field of the enclosing
        // DaggerAppComponent, which is named explicitly through DaggerAppComponent.this.
        CalendarFragment_MembersInjector.injectSelectDate(instance, DaggerAppComponent.this.selectDateProvider.get());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for one IntercityActivity. It holds providers for three fragment subcomponent
   * factories, for the activity itself and for a String named pickupGeo.
   */
  private final class IntercityActivitySubcomponentImpl implements ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent {
    private Provider<IntercityModule_TasksFragment$app_autoaideRelease.IntercityFragmentSubcomponent.Factory> intercityFragmentSubcomponentFactoryProvider;

    private Provider<IntercityModule_PaymentFragment$app_autoaideRelease.IntercityPaymentFragmentSubcomponent.Factory> intercityPaymentFragmentSubcomponentFactoryProvider;

    private Provider<IntercityModule_ScheduleFragment$app_autoaideRelease.IntercityScheduleFragmentSubcomponent.Factory> intercityScheduleFragmentSubcomponentFactoryProvider;

    private Provider<IntercityActivity> arg0Provider;

    private Provider<String> pickupGeoProvider;

    /**
     * Like the calendar subcomponent, it does all of its wiring once, in initialize, when it is
     * constructed.
     */
    private IntercityActivitySubcomponentImpl(IntercityActivity activity) {
      initialize(activity);
    }
  }
}
