/*
 * Wires the app's dependency graph. For each activity, service, receiver and fragment type it
 * holds a provider of a per-type subcomponent factory, and a dispatching injector looks these up
 * by class to inject an instance. For the booking screen, the nested subcomponent's initialize
 * builds its pieces in a fixed order: four fragment factory providers, a 56-entry class-to-factory
 * map, a dispatching injector over that map, a memoized intercity list fragment, and then a
 * memoized booking fragment. The order matters because each step reads fields set by the one
 * before. inject then hands the activity its injector, tracker, bus, view-model factory and a lazy
 * booking fragment. The nested fragment subcomponents reuse the activity subcomponent's injector
 * and the component-wide bus provider.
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
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity_MembersInjector;
import com.ralvalix.pegasus.ui.book.list.MyBookingFragment;
import com.ralvalix.pegasus.ui.book.list.MyBookingFragment_Factory;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_BookNowFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_DeliveryFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_ListMyBookingsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.city.ListCityFragment;
import com.ralvalix.pegasus.ui.book.list.delivery.ListDeliveryFragment;
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment;
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment_Factory;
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
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.BusProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one Provider field per injectable type. A subcomponent reads
 * these fields when it builds its class-keyed map, and put copies the field's value at that
 * moment, so each field must be assigned before any such map is built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Component-wide source of the event bus. The booking subcomponent passes this same provider to
   * both of its fragment factories, so they draw the bus from one place.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Each field of this kind yields a factory that creates the subcomponent for one type. The
   * class-keyed map stores these providers rather than the factories themselves, so a factory is
   * obtained only when an instance of that type is looked up for injection.
   */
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

  /**
   * Per-activity graph for the booking list screen. Its constructor builds every provider up front
   * in initialize. It owns the nested factories and subcomponents of four fragment types, which
   * reach the component's bus provider through the enclosing instance.
   */
  private final class MyBookingActivitySubcomponentImpl implements ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent {
    /**
     * Set in initialize and wrapped by DoubleCheck, so every get within this subcomponent returns
     * the same intercity list fragment. It is also passed into the booking fragment's factory,
     * which means both fragments share that single instance.
     */
    private Provider<ListIntercityFragment> listIntercityFragmentProvider;

    /**
     * All providers are built eagerly here, so inject can run as soon as the constructor returns.
     * The activity is forwarded to initialize, but initialize does not read it.
     */
    private MyBookingActivitySubcomponentImpl(MyBookingActivity activity) {
      initialize(activity);
    }

    /**
     * The order of steps is required. The four fragment factory providers are assigned first
     * because the map statement copies the current field values, and a field assigned later would
     * enter the map as null. The map ends up with 56 entries, matching the capacity given to its
     * builder: 4 services and receivers, 48 activities and 4 fragments.
     */
    private void initialize(final MyBookingActivity activity) {

      // Each get() returns a freshly constructed factory, and nothing in this provider is cached.
      // It is registered in the map under MyBookingFragment.class.
      myBookingFragmentSubcomponentFactoryProvider = new Provider<MyBookingModule_TasksFragment$app_autoaideRelease.MyBookingFragmentSubcomponent.Factory>() {
        @Override
        public MyBookingModule_TasksFragment$app_autoaideRelease.MyBookingFragmentSubcomponent.Factory get() {
          return new MyBookingFragmentSubcomponentFactory();
        }
      };

      // Registered in the map under ListIntercityFragment.class, although its factory type is
      // declared on the ListMyBookingsFragment binding. Go by the map key, not by the module name,
      // when tracing which fragment uses it.
      listIntercityFragmentSubcomponentFactoryProvider = new Provider<MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.ListIntercityFragmentSubcomponent.Factory>() {
        @Override
        public MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.ListIntercityFragmentSubcomponent.Factory get() {
          return new ListIntercityFragmentSubcomponentFactory();
        }
      };

      // Registered under ListCityFragment.class, although its factory type belongs to the
      // BookNowFragment binding. Like the others, it builds a new factory on every get.
      listCityFragmentSubcomponentFactoryProvider = new Provider<MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent.Factory>() {
        @Override
        public MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent.Factory get() {
          return new ListCityFragmentSubcomponentFactory();
        }
      };

      // Registered under ListDeliveryFragment.class. Its factory, defined below, null-checks the
      // fragment and then creates a new ListDeliveryFragmentSubcomponentImpl.
      listDeliveryFragmentSubcomponentFactoryProvider = new Provider<MyBookingModule_DeliveryFragment$app_autoaideRelease.ListDeliveryFragmentSubcomponent.Factory>() {
        @Override
        public MyBookingModule_DeliveryFragment$app_autoaideRelease.ListDeliveryFragmentSubcomponent.Factory get() {
          return new ListDeliveryFragmentSubcomponentFactory();
        }
      };

      // Map of every injectable class to the factory of its subcomponent, feeding the dispatching injector
      this.listIntercityFragmentProvider = DoubleCheck.provider(ListIntercityFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(56).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(MyBookingFragment.class, (Provider) myBookingFragmentSubcomponentFactoryProvider).put(ListIntercityFragment.class, (Provider) listIntercityFragmentSubcomponentFactoryProvider).put(ListCityFragment.class, (Provider) listCityFragmentSubcomponentFactoryProvider).put(ListDeliveryFragment.class, (Provider) listDeliveryFragmentSubcomponentFactoryProvider).build(), MapFactory.emptyMapProvider()), DaggerAppComponent.this.busProvider));

      // This must come after the statement above, which assigns dispatchingAndroidInjectorProvider
      // and listIntercityFragmentProvider inside its own expression; swapping the two would pass
      // nulls to this factory. The dispatching injector there is given an empty second map
      // provider, so lookups depend only on the class-keyed map. Here the same injector, bus
      // provider and intercity fragment provider are reused, and DoubleCheck makes the booking
      // fragment a single instance for this subcomponent.
      myBookingFragmentProvider = DoubleCheck.provider(MyBookingFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, listIntercityFragmentProvider));

    }

    @Override
    public void inject(MyBookingActivity activity) {

      injectMyBookingActivity(activity);

    }

    /**
     * Sets the activity's fields in a fixed sequence: its Android injector, lifecycle tracker,
     * bus, view-model factory, and finally the lazy fragment handle. Each get() runs at injection
     * time, so every injected value is whatever its provider supplies at that moment.
     */
    private MyBookingActivity injectMyBookingActivity(MyBookingActivity instance) {

      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());

      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());

      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());

      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

      // Wraps the memoized provider in a Lazy, so MyBookingFragment is not built until the
      // activity first calls get on the handle. Because the provider underneath is memoized,
      // repeated gets and later injections through this subcomponent return the same fragment.
      MyBookingActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(myBookingFragmentProvider));

      return instance;

    }

    /**
     * Turns a delivery fragment into its subcomponent. A null fragment makes checkNotNull throw
     * NullPointerException before any subcomponent is created. Every successful call returns a new
     * subcomponent instance.
     */
    private final class ListDeliveryFragmentSubcomponentFactory implements MyBookingModule_DeliveryFragment$app_autoaideRelease.ListDeliveryFragmentSubcomponent.Factory {
      @Override
      public MyBookingModule_DeliveryFragment$app_autoaideRelease.ListDeliveryFragmentSubcomponent create(ListDeliveryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ListDeliveryFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for the city list fragment. Its constructor keeps nothing from the fragment, so
     * inject must be given the fragment again. Everything it injects comes from the enclosing
     * subcomponent or the component.
     */
    private final class ListCityFragmentSubcomponentImpl implements MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent {
      private ListCityFragmentSubcomponentImpl(ListCityFragment fragment) {
      }

      @Override
      public void inject(ListCityFragment fragment) {

        // Delegates to this fragment's member-injection routine, which sets the fields in place.
        injectListCityFragment(fragment);

      }
    }

    /**
     * Subcomponent for the delivery list fragment. Its constructor stores nothing, so a single
     * instance could inject any ListDeliveryFragment passed to inject.
     */
    private final class ListDeliveryFragmentSubcomponentImpl implements MyBookingModule_DeliveryFragment$app_autoaideRelease.ListDeliveryFragmentSubcomponent {
      private ListDeliveryFragmentSubcomponentImpl(ListDeliveryFragment fragment) {
      }

      @Override
      public void inject(ListDeliveryFragment fragment) {

        // Delegates to the helper below. The instance the helper returns is discarded.
        injectListDeliveryFragment(fragment);

      }

      /**
       * Gives the fragment the enclosing activity subcomponent's dispatching injector, not one of
       * its own, so any children it injects resolve through that activity-level injector. It then
       * sets the bus from the component-wide provider. The instance is returned only so the call
       * can be chained.
       */
      private ListDeliveryFragment injectListDeliveryFragment(ListDeliveryFragment instance) {

        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MyBookingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());

        return instance;

      }
    }
  }
}
