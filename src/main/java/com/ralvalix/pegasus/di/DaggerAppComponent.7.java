/*
 * Wires dependencies into Android classes through one root component that keeps a provider for
 * each shared object and a provider of a subcomponent factory for each injectable activity,
 * service or receiver. The nested delivery activity subcomponent reads those outer providers
 * directly and adds four fragment factory providers of its own. When a delivery activity or its
 * detail fragment is injected, a class-keyed map of the factory providers is built, wrapped in a
 * dispatching injector and set on the instance, followed by the shared bus and, for the activity
 * only, the lifecycle tracker and view model factory. A child class injected later looks its own
 * class up in that map to find the factory that builds its subcomponent.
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
import com.ralvalix.pegasus.ui.delivery.DeliveryLocationInfoFragment;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_PackageInfoFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_PlaceOrderFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.delivery.PackageInfoDisplayDetailFragment;
import com.ralvalix.pegasus.ui.delivery.PackageInformationFragment;
import com.ralvalix.pegasus.ui.delivery.PlaceOrderFragment;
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
import com.mivitra.lib.library.LifecycleTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component whose provider fields are read by the inner subcomponent classes below, so they
 * must hold values before any subcomponent injects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the event bus given to both the delivery activity and its detail fragment; each
   * injection calls get() once per target.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Supplies the lifecycle tracker, which only the activity injection below receives; the fragment
   * path never reads it.
   */
  private Provider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * Each subcomponent factory provider field from here down becomes one value in the class-keyed
   * map built inside the delivery subcomponent, stored under the class it injects; this one is
   * stored under NetworkReceiver.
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

  /**
   * Stored in the map under DeliveryActivity, so a dispatching injector can hand out the factory
   * that builds a subcomponent like the one below.
   */
  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one delivery activity. As a non-static inner class it reads the root
   * component's providers directly, and it owns the four fragment factory providers that its map
   * adds on top of the root's entries.
   */
  private final class DeliveryActivitySubcomponentImpl implements ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent {
    /**
     * Set in initialize and read only when the map is built; it stays null until the constructor
     * has returned.
     */
    private Provider<DeliveryModule_PackageInfoFragment$app_autoaideRelease.PackageInformationFragmentSubcomponent.Factory> packageInformationFragmentSubcomponentFactoryProvider;

    private Provider<DeliveryModule_PlaceOrderFragment$app_autoaideRelease.PlaceOrderFragmentSubcomponent.Factory> placeOrderFragmentSubcomponentFactoryProvider;

    private Provider<DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent.Factory> deliveryLocationInfoFragmentSubcomponentFactoryProvider;

    private Provider<DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent.Factory> packageInfoDisplayDetailFragmentSubcomponentFactoryProvider;

    /**
     * Construction only fills the four fragment providers; no field of the activity is touched
     * until inject is called.
     */
    private DeliveryActivitySubcomponentImpl(DeliveryActivity activity) {
      initialize(activity);

    }

    /**
     * Builds a new immutable map from class to factory provider on every call. The expected size
     * of 56 matches the entries put: 52 from the root component (4 service and receiver classes
     * plus 48 activities) and 4 delivery fragments, giving 52 + 4 = 56. The size is only a hint,
     * so an extra binding still works and the builder just grows. ImmutableMap rejects null values
     * and, at build, duplicate keys, so every provider field read here must be set and each class
     * may appear once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw Provider casts are needed because, with Java generics, a provider of one specific
      // factory type is not a subtype of a provider of AndroidInjector.Factory<?>; each value is
      // later used as the factory for its key's class.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(56).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(DeliveryLocationInfoFragment.class, (Provider) deliveryLocationInfoFragmentSubcomponentFactoryProvider).put(PackageInformationFragment.class, (Provider) packageInformationFragmentSubcomponentFactoryProvider).put(PlaceOrderFragment.class, (Provider) placeOrderFragmentSubcomponentFactoryProvider).put(PackageInfoDisplayDetailFragment.class, (Provider) packageInfoDisplayDetailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps a newly built map in a dispatching injector. The activity injection and each fragment
     * injection call this, so each target gets its own injector and its own copy of the map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second, string-keyed map is empty, so lookups are made by class alone; a class absent
      // from the first map cannot be injected through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Must run before any map is built: until it has run, the four fragment provider fields are
     * null and the map builder would throw on them.
     */
    private void initialize(final DeliveryActivity activity) {
      deliveryLocationInfoFragmentSubcomponentFactoryProvider = new Provider<DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent.Factory>() {
        @Override
        public DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent.Factory get() {
          // Nothing is cached here: each get() builds a new factory object, so repeated lookups
          // through the map yield separate factory instances.
          return new DeliveryLocationInfoFragmentSubcomponentFactory();
        }
      };
      this.packageInformationFragmentSubcomponentFactoryProvider = new Provider<DeliveryModule_PackageInfoFragment$app_autoaideRelease.PackageInformationFragmentSubcomponent.Factory>() {
        @Override
        public DeliveryModule_PackageInfoFragment$app_autoaideRelease.PackageInformationFragmentSubcomponent.Factory get() {
          return new PackageInformationFragmentSubcomponentFactory();
        }
      };
      this.placeOrderFragmentSubcomponentFactoryProvider = new Provider<DeliveryModule_PlaceOrderFragment$app_autoaideRelease.PlaceOrderFragmentSubcomponent.Factory>() {
        @Override
        public DeliveryModule_PlaceOrderFragment$app_autoaideRelease.PlaceOrderFragmentSubcomponent.Factory get() {
          return new PlaceOrderFragmentSubcomponentFactory();
        }
      };
      // The order of the four assignments does not matter; all four only need to be set before the
      // first map build, which happens inside inject.
      packageInfoDisplayDetailFragmentSubcomponentFactoryProvider = new Provider<DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent.Factory>() {
        @Override
        public DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent.Factory get() {
          return new PackageInfoDisplayDetailFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point reached through the subcomponent interface; it delegates to the typed helper,
     * which also returns the instance.
     */
    @Override
    public void inject(DeliveryActivity activity) {
      injectDeliveryActivity(activity);
    }

    /**
     * Sets the dispatching injector first, then the lifecycle tracker, bus and view model factory.
     * Whether each get() returns a shared object or a new one depends on how those providers are
     * bound, not on this method.
     */
    private DeliveryActivity injectDeliveryActivity(DeliveryActivity instance) {
      // The injector set here carries the 56-entry map, so fragments attached to this activity,
      // including the four delivery fragments, can be resolved through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      // The view model factory goes only to the activity; the detail fragment below is not given
      // one.
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Factory that pairs a detail fragment with a new subcomponent; a separate subcomponent is
     * created for each create call.
     */
    private final class PackageInfoDisplayDetailFragmentSubcomponentFactory implements DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent.Factory {
      @Override
      public DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent create(PackageInfoDisplayDetailFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent exists,
        // instead of failing later during injection.
        Preconditions.checkNotNull(fragment);
        return new PackageInfoDisplayDetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no fields of its own; everything it injects comes from the enclosing delivery
     * subcomponent and the root component, so one instance per fragment costs little.
     */
    private final class PackageInfoDisplayDetailFragmentSubcomponentImpl implements DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent {
      private PackageInfoDisplayDetailFragmentSubcomponentImpl(PackageInfoDisplayDetailFragment fragment) {
      }

      @Override
      public void inject(PackageInfoDisplayDetailFragment fragment) {
        // Delegates to the typed helper below; the returned instance is not needed here.
        injectPackageInfoDisplayDetailFragment(fragment);
      }

      /**
       * Sets only the dispatching injector and the bus; unlike the activity, the fragment receives
       * no lifecycle tracker or view model factory. The injector comes from the enclosing delivery
       * subcomponent, so the fragment resolves nested classes through the same set of 56 class
       * keys, with the map rebuilt for this call.
       */
      private PackageInfoDisplayDetailFragment injectPackageInfoDisplayDetailFragment(
          PackageInfoDisplayDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }
}
