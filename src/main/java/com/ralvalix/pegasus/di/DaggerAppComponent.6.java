/*
 * Wires dependency injection for the app's Android components: the component keeps one field per
 * activity, service or receiver type, each a provider of the factory that builds a subcomponent
 * for a single instance of that type. When an object asks to be injected, a dispatching injector
 * keyed by class looks up the factory for its runtime class, builds a subcomponent around that
 * instance and fills its fields. The package-info-detail activity subcomponent shows the whole
 * path. It wraps the activity and derives book, receipt and position values from it once. It then
 * shares those cached values with the activity's lazily built fragment and with the fragment's own
 * nested subcomponent.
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
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_TasksFragment$app_autoaideRelease;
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
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity_MembersInjector;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailFragment;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailFragment_Factory;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailFragment_MembersInjector;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailModule_BookFactory;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailModule_PositionFactory;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailModule_ReceiptFactory;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailModule_TasksFragment;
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
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by both the activity and fragment injection paths below, so each of them receives
   * whatever busProvider.get() hands out.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Each of these factory providers becomes an entry in the class-keyed map built in initialize.
   * Dispatching picks a factory by the exact runtime class of the object being injected, so
   * injecting a type with no entry fails instead of falling back to a parent type.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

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

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  /**
   * The receiver and service factories come from ApplicationModule rather than
   * ActivityBindingModule. They still go into the same class-keyed map, so a broadcast receiver
   * and a service are injected through the same dispatch path as the activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one PackageInfoDetailActivity instance. A new Impl is made on every create
   * call, so the values cached in its providers belong to that activity instance and are not
   * shared app-wide.
   */
  private final class PackageInfoDetailActivitySubcomponentImpl implements ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent {
    /**
     * Exposes the activity itself as a dependency, so the module factories below can derive values
     * from the activity being injected.
     */
    private Provider<PackageInfoDetailActivity> arg0Provider;

    /**
     * All the work happens in initialize, so every provider is in place before the dispatching
     * injector can call inject.
     */
    private PackageInfoDetailActivitySubcomponentImpl(PackageInfoDetailActivity activity) {
      initialize(activity);
    }

    /**
     * Builds the nested fragment factory first, then the dispatching injector, then the
     * activity-derived providers. The class map is presized to 53, which matches the 53 put calls,
     * and its last entry maps PackageInfoDetailFragment.class to the nested factory so fragments
     * can be dispatched through it. The second argument is an empty map, so this injector looks
     * factories up only by class and never by class name.
     */
    private void initialize(final PackageInfoDetailActivity activity) {
      // Returns a new fragment factory on every get. Because the factory is an inner class, every
      // instance it creates still reads this activity subcomponent's cached providers, so fresh
      // factories do not mean fresh book, receipt or position values.
      packageInfoDetailFragmentSubcomponentFactoryProvider = new Provider<PackageInfoDetailModule_TasksFragment.PackageInfoDetailFragmentSubcomponent.Factory>() {
        @Override
        public PackageInfoDetailModule_TasksFragment.PackageInfoDetailFragmentSubcomponent.Factory get() {
          // Creating the factory is cheap: it holds no state and does no work until create is
          // called with a fragment.
          return new PackageInfoDetailFragmentSubcomponentFactory();
        }
      };
      // Maps each injectable Android type to the factory of its subcomponent.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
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
          .put(PackageInfoDetailFragment.class, (Provider) packageInfoDetailFragmentSubcomponentFactoryProvider).build(),
          MapFactory.emptyMapProvider());
      // The order of these five assignments matters. arg0Provider must exist before the three
      // module factories capture it, and those three must exist, along with the dispatching
      // injector, before the fragment factory captures them. Swapping any of these steps would
      // pass a still-null field into a create call.
      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck runs the wrapped factory only on the first get and returns that cached result
      // afterwards. For example, if the activity triggers the fragment and two fragment injections
      // follow, the book module method runs once, and all three consumers receive the same object.
      this.bookProvider = DoubleCheck.provider(PackageInfoDetailModule_BookFactory.create(arg0Provider));
      // Cached the same way as the book, so the receipt is derived from the activity at most once
      // per subcomponent.
      this.receiptProvider = DoubleCheck.provider(PackageInfoDetailModule_ReceiptFactory.create(arg0Provider));
      // Cached the same way, so the position value stays the same across every fragment injection
      // under this activity.
      this.positionProvider = DoubleCheck.provider(PackageInfoDetailModule_PositionFactory.create(arg0Provider));
      // Caching the fragment too means every path that asks this provider for a fragment gets the
      // same PackageInfoDetailFragment instance. It is built with the already cached book, receipt
      // and position values.
      packageInfoDetailFragmentProvider = DoubleCheck.provider(PackageInfoDetailFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider, bookProvider, receiptProvider, positionProvider));
    }

    /**
     * Called by the dispatching injector right after the factory's create. The activity passed
     * here is the same one the subcomponent was built around.
     */
    @Override
    public void inject(PackageInfoDetailActivity activity) {
      injectPackageInfoDetailActivity(activity);
    }

    /**
     * Fills the base activity fields first, then the screen-specific lazy fragment, and returns
     * the same instance it was given.
     */
    private PackageInfoDetailActivity injectPackageInfoDetailActivity(PackageInfoDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // DoubleCheck.lazy delays building the fragment, and with it the book, receipt and position
      // values, until the activity first calls get on the Lazy. Because the wrapped provider is
      // itself cached, repeated get calls and any other use of packageInfoDetailFragmentProvider
      // all yield one fragment.
      PackageInfoDetailActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(packageInfoDetailFragmentProvider));
      return instance;
    }

    /**
     * Nested factory that the dispatching injector finds under PackageInfoDetailFragment.class
     * when a fragment of that type asks to be injected.
     */
    private final class PackageInfoDetailFragmentSubcomponentFactory implements PackageInfoDetailModule_TasksFragment.PackageInfoDetailFragmentSubcomponent.Factory {
      @Override
      public PackageInfoDetailModule_TasksFragment.PackageInfoDetailFragmentSubcomponent create(PackageInfoDetailFragment fragment) {
        // A null fragment causes a NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        // A new Impl is created for each fragment create call, but it adds no providers of its
        // own.
        return new PackageInfoDetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state. Every value it injects comes from the enclosing activity subcomponent's
     * providers, so all such fragments under one activity share the same book, receipt and
     * position.
     */
    private final class PackageInfoDetailFragmentSubcomponentImpl implements PackageInfoDetailModule_TasksFragment.PackageInfoDetailFragmentSubcomponent {
      /**
       * The fragment is not stored here; inject receives the instance to fill as its own argument.
       */
      private PackageInfoDetailFragmentSubcomponentImpl(PackageInfoDetailFragment fragment) {
      }

      /**
       * Called by the dispatching injector with the same fragment passed to create.
       */
      @Override
      public void inject(PackageInfoDetailFragment fragment) {
        injectPackageInfoDetailFragment(fragment);
      }

      /**
       * Sets the base fragment fields, meaning the injector and bus, then the three
       * activity-derived values, and returns the same instance.
       */
      private PackageInfoDetailFragment injectPackageInfoDetailFragment(
          PackageInfoDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        // This is the cached book from the activity scope, the same object
        // PackageInfoDetailFragment_Factory received. A fragment built through the lazy path and
        // then injected therefore gets one book object both times.
        PackageInfoDetailFragment_MembersInjector.injectBook(instance, bookProvider.get());
        PackageInfoDetailFragment_MembersInjector.injectReceipt(instance, receiptProvider.get());
        // Completes the trio of values drawn from the activity's cached providers. Receipt and
        // position follow the same single-computation rule as the book.
        PackageInfoDetailFragment_MembersInjector.injectPosition(instance, positionProvider.get());
        return instance;
      }
    }
  }

  /**
   * Factory that the class-keyed map hands out for PackageInfoDetailActivity. Each create call
   * produces an independent subcomponent with its own caches.
   */
  private final class PackageInfoDetailActivitySubcomponentFactory implements ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent create(PackageInfoDetailActivity activity) {
      // A null activity causes a NullPointerException here, so initialize and
      // InstanceFactory.create never see null.
      Preconditions.checkNotNull(activity);
      return new PackageInfoDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Delivery activity subcomponent. It keeps providers for two fragment subcomponent factories,
   * one per fragment type, following the same nesting as the package-info-detail subcomponent.
   */
  private final class DeliveryActivitySubcomponentImpl implements ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent {
    /**
     * Provider of the factory for the delivery location info fragment's subcomponent.
     */
    private Provider<DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent.Factory> deliveryLocationInfoFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the factory for the package info display detail fragment's subcomponent.
     */
    private Provider<DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent.Factory> packageInfoDisplayDetailFragmentSubcomponentFactoryProvider;
  }
}
