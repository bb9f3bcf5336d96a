/*
 * Supplies dependency injection for the app's activities, services and fragments using the
 * dagger.android pattern. The outer component keeps one Provider per Android type, each yielding
 * the Factory for that type's subcomponent, and nested subcomponents read these shared fields
 * through DaggerAppComponent.this. The rating activity subcomponent merges those providers with
 * its own fragment factory into a class-keyed map and wraps it in a DispatchingAndroidInjector.
 * The delivery activity subcomponent nests a factory and an implementation for each of three
 * fragments. Callers must use a factory's create first, then call inject on the subcomponent it
 * returns. Each inject sets the fragment's AndroidInjector and then its bus.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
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
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_PackageInfoFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_PlaceOrderFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule_TasksFragment$app_autoaideRelease;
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
import com.ralvalix.pegasus.ui.rating.IntentRatingModel;
import com.ralvalix.pegasus.ui.rating.RatingActivity;
import com.ralvalix.pegasus.ui.rating.RatingFragment;
import com.ralvalix.pegasus.ui.rating.RatingModule_TasksFragment;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding each Android type's subcomponent factory behind a Provider
 * field, so nested subcomponents share these providers instead of keeping copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Like the other ActivityBindingModule fields, holds the factory for the subcomponent that
   * injects one instance of the named activity. It must be assigned before any map that lists it
   * is built, because Guava's ImmutableMap builder rejects null values with NullPointerException.
   */
  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  /**
   * Read by every delivery fragment injector, each of which calls get() on every inject. Whether
   * fragments end up sharing one bus depends on how this provider is bound, not on the fragment
   * code.
   */
  private Provider<BusProvider> busProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  /**
   * Unlike the activity fields, this one and notificationServiceSubcomponentFactoryProvider come
   * from ApplicationModule and key the non-activity types NetworkReceiver and NotificationService
   * in the same injector map.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  /**
   * Per-RatingActivity subcomponent. It builds an injector map that adds a RatingFragment entry on
   * top of the component-wide entries, so that fragment type can be injected only through a
   * RatingActivity's injector.
   */
  private final class RatingActivitySubcomponentImpl implements ActivityBindingModule_RatingActivity.RatingActivitySubcomponent {
    private Provider<RatingActivity> arg0Provider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Provider field typed for the class-keyed injector factory map, matching the return type of
     * the map-building method below.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<IntentRatingModel> modelIntentProvider;

    private Provider<RatingFragment> ratingFragmentProvider;

    /**
     * Used only for the RatingFragment key at the end of the map. It belongs to this subcomponent,
     * not to the outer component's fields.
     */
    private Provider<RatingModule_TasksFragment.RatingFragmentSubcomponent.Factory> ratingFragmentSubcomponentFactoryProvider;

    /**
     * Receives the activity the subcomponent is created for and passes it to initialize, so setup
     * finishes before the instance can be used.
     */
    private RatingActivitySubcomponentImpl(RatingActivity activity) {

      initialize(activity);

    }

    // Injector factories for every Android type reachable from this subcomponent, keyed by class.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Produces 53 entries, which matches the size hint: 52 from the outer component's fields
      // plus the local RatingFragment factory. Each raw (Provider) cast is needed because Java
      // generics are invariant, so a Provider of a concrete subcomponent Factory is not a
      // Provider<AndroidInjector.Factory<?>>. build() rejects duplicate keys, so each class may
      // appear once. Adding a type means adding a put and raising 53 to keep the hint accurate.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(53).put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider).put(RatingFragment.class, (Provider) ratingFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Returns a new dispatching injector on each call, built from the class map above and an empty
     * string-keyed map. Lookup uses the object's exact runtime class. For example, a
     * RatingFragment resolves through ratingFragmentSubcomponentFactoryProvider, and a
     * DeliveryActivity resolves through the outer delivery provider. A class that is not a key
     * cannot be injected this way.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }

  /**
   * Factory for the type held by deliveryActivitySubcomponentFactoryProvider. Every create call
   * builds a fresh subcomponent, so no state carries over between activity instances.
   */
  private final class DeliveryActivitySubcomponentFactory implements ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent create(
        DeliveryActivity activity) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new DeliveryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds no fields and does not keep the activity. What it contributes is the three fragment
   * factory and implementation pairs nested inside it, which can use the outer component's
   * busProvider.
   */
  private final class DeliveryActivitySubcomponentImpl implements ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent {
    private DeliveryActivitySubcomponentImpl(DeliveryActivity activity) {

    }

    /**
     * Creates the subcomponent that injects a PackageInformationFragment. The parameter type of
     * create decides which fragment type it handles.
     */
    private final class PackageInformationFragmentSubcomponentFactory implements DeliveryModule_PackageInfoFragment$app_autoaideRelease.PackageInformationFragmentSubcomponent.Factory {
      @Override
      public DeliveryModule_PackageInfoFragment$app_autoaideRelease.PackageInformationFragmentSubcomponent create(
          PackageInformationFragment fragment) {
        // Rejects a null fragment with NullPointerException, so inject is never reached with
        // nothing to fill.
        Preconditions.checkNotNull(fragment);
        return new PackageInformationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PackageInformationFragmentSubcomponentImpl implements DeliveryModule_PackageInfoFragment$app_autoaideRelease.PackageInformationFragmentSubcomponent {
      /**
       * Stores nothing. Everything inject needs is read from enclosing scopes when inject runs,
       * not when the subcomponent is created.
       */
      private PackageInformationFragmentSubcomponentImpl(PackageInformationFragment fragment) {

      }

      /**
       * Sets two members in order: first the fragment's AndroidInjector, which a DaggerFragment
       * uses to inject what it hosts, then its bus. It returns the same fragment instance it was
       * given.
       */
      private PackageInformationFragment injectPackageInformationFragment(
          PackageInformationFragment fragment) {
        // Calls the getDispatchingAndroidInjectorOfObject visible from this nested class.
        // RatingActivitySubcomponentImpl's private method of that name sits in a sibling class and
        // is not in lexical scope here.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
        // Calls get() on the component-wide bus provider for every injection rather than caching a
        // value in this subcomponent.
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }

      /**
       * Required by the AndroidInjector interface. It discards the returned fragment because the
       * interface method is void.
       */
      @Override
      public void inject(PackageInformationFragment fragment) {
        injectPackageInformationFragment(fragment);
      }
    }

    /**
     * Creates the subcomponent that injects a PlaceOrderFragment, following the same
     * create-then-inject contract as the package information pair.
     */
    private final class PlaceOrderFragmentSubcomponentFactory implements DeliveryModule_PlaceOrderFragment$app_autoaideRelease.PlaceOrderFragmentSubcomponent.Factory {
      @Override
      public DeliveryModule_PlaceOrderFragment$app_autoaideRelease.PlaceOrderFragmentSubcomponent create(
          PlaceOrderFragment fragment) {
        // Null fragments fail fast here too, with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new PlaceOrderFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment argument is unused. This subcomponent's behaviour lives entirely in its injection
     * method.
     */
    private final class PlaceOrderFragmentSubcomponentImpl implements DeliveryModule_PlaceOrderFragment$app_autoaideRelease.PlaceOrderFragmentSubcomponent {
      private PlaceOrderFragmentSubcomponentImpl(PlaceOrderFragment fragment) {

      }

      /**
       * Gives a PlaceOrderFragment the same two members, injector then bus. Changing the order
       * would only matter if one member's injection read the other.
       */
      private PlaceOrderFragment injectPlaceOrderFragment(PlaceOrderFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }

      /**
       * Public entry point called with the fragment to fill. It delegates and drops the returned
       * reference.
       */
      @Override
      public void inject(PlaceOrderFragment fragment) {
        injectPlaceOrderFragment(fragment);
      }
    }

    /**
     * Bound through DeliveryModule_TasksFragment$app_autoaideRelease, but the subcomponent it
     * creates handles DeliveryLocationInfoFragment, as the parameter type of create shows.
     */
    private final class DeliveryLocationInfoFragmentSubcomponentFactory implements DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent.Factory {
      @Override
      public DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent create(
          DeliveryLocationInfoFragment fragment) {
        // Same null rule as the other factories: a null fragment throws NullPointerException
        // before construction.
        Preconditions.checkNotNull(fragment);
        return new DeliveryLocationInfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Third delivery fragment subcomponent. Like its siblings, it keeps no per-fragment state
     * between create and inject.
     */
    private final class DeliveryLocationInfoFragmentSubcomponentImpl implements DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent {
      private DeliveryLocationInfoFragmentSubcomponentImpl(DeliveryLocationInfoFragment fragment) {

      }

      /**
       * Sets the AndroidInjector and then the bus on the DeliveryLocationInfoFragment, drawing
       * both from enclosing scopes at call time.
       */
      private DeliveryLocationInfoFragment injectDeliveryLocationInfoFragment(
          DeliveryLocationInfoFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }

      /**
       * Interface entry point. It delegates to the private injector and ignores its return value.
       */
      @Override
      public void inject(DeliveryLocationInfoFragment fragment) {
        injectDeliveryLocationInfoFragment(fragment);
      }
    }
  }
}
