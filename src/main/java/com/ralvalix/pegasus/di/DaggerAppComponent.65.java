/*
 * Builds and hands out the dependency-injection objects for the app's activities, services,
 * receivers and fragments, using Dagger's Android injector pattern. Each screen type has a
 * provider of a subcomponent factory; a factory takes the concrete activity or fragment and
 * returns a subcomponent whose inject method fills that instance's fields. The location screen's
 * subcomponent gathers these factory providers into one class-keyed map and wraps it in a
 * DispatchingAndroidInjector, which then looks up the right factory for any object it is given.
 * The bus provider is held once at component level and read by nested fragment injection, so every
 * injected fragment takes its bus from that single provider.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.SearchCase;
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
import com.ralvalix.pegasus.ui.location.LocationFragment;
import com.ralvalix.pegasus.ui.location.LocationModule_GoogleFragment;
import com.ralvalix.pegasus.ui.location.LocationModule_TasksFragment;
import com.ralvalix.pegasus.ui.location.google.GoogleFragment;
import com.ralvalix.pegasus.ui.location2.Location2Activity;
import com.ralvalix.pegasus.ui.messages.MessagesActivity;
import com.ralvalix.pegasus.ui.note.NoteActivity;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedFragment;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedFragment_MembersInjector;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule_TasksFragment$app_autoaideRelease;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings are silenced because the injector map below stores each typed factory
 * provider through a raw Provider cast.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this form holds a provider of the factory for one screen's subcomponent; when
   * put into an injector map, it is what lets a DispatchingAndroidInjector build an injector for
   * that activity class.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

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

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory> placesActivitySubcomponentFactoryProvider;

  /**
   * Entries for non-activity types such as the network receiver and the notification service
   * follow the same factory-provider pattern, so one map can cover receivers and services as well
   * as screens.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  /**
   * Shared by every subcomponent: inner classes read it through DaggerAppComponent.this, so each
   * fragment injected below gets its bus from this one provider rather than from its own
   * subcomponent.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Subcomponent for a single payment-completed activity; it is the scope in which
   * payment-completed fragments are created and injected, and it owns the payment provider those
   * fragments read.
   */
  private final class PaymentCompletedActivitySubcomponentImpl implements ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent {
    /**
     * Provider of the payment value injected into each PaymentCompletedFragment; its get() is
     * called once for each fragment injection.
     */
    private Provider<PaymentCompletedActivity.Payment> payment$app_autoaideReleaseProvider;

    /**
     * The activity argument is not stored; the subcomponent only needs to exist as the scope for
     * its fragment factory and payment provider.
     */
    private PaymentCompletedActivitySubcomponentImpl(PaymentCompletedActivity arg0) {
    }

    /**
     * Factory that the dispatching injector calls to get a fragment subcomponent, one for each
     * fragment instance being injected.
     */
    private final class PaymentCompletedFragmentSubcomponentFactory implements PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent.Factory {
      @Override
      public PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent create(
          PaymentCompletedFragment fragment) {
        // A null fragment fails here with a NullPointerException before any subcomponent is built,
        // so injection never proceeds on a missing instance.
        Preconditions.checkNotNull(fragment);
        return new PaymentCompletedFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment-level subcomponent; it keeps no fields and only routes inject calls to the
     * members-injection helper below.
     */
    private final class PaymentCompletedFragmentSubcomponentImpl implements PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent {
      /**
       * The fragment passed at creation is discarded; inject receives the instance again and works
       * on that one.
       */
      private PaymentCompletedFragmentSubcomponentImpl(PaymentCompletedFragment arg0) {
      }

      @Override
      public void inject(PaymentCompletedFragment arg0) {
        injectPaymentCompletedFragment(arg0);
      }

      /**
       * Fills fields in base-class-first order: the Android injector from the Dagger fragment
       * base, then the bus from the app fragment base, then the payment field of the fragment
       * itself. The same instance is returned so the call can be chained.
       */
      private PaymentCompletedFragment injectPaymentCompletedFragment(
          PaymentCompletedFragment instance) {
        // Gives the fragment a dispatching injector of its own so that child fragments it hosts
        // can be injected through the same class-keyed lookup.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Calling get() here resolves the payment at injection time, so each injected fragment
        // sees the provider's value at that moment.
        PaymentCompletedFragment_MembersInjector.injectPayment(instance, payment$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

  }

  /**
   * Subcomponent for one location activity; besides the app-wide factory providers it adds
   * providers for two fragment subcomponents, so its dispatching injector can also inject those
   * fragments.
   */
  private final class LocationActivitySubcomponentImpl implements ActivityBindingModule_LocationActivity.LocationActivitySubcomponent {
    private Provider<LocationModule_GoogleFragment.GoogleFragmentSubcomponent.Factory> googleFragmentSubcomponentFactoryProvider;

    private Provider<LocationModule_TasksFragment.LocationFragmentSubcomponent.Factory> locationFragmentSubcomponentFactoryProvider;

    /**
     * Provider wrapper for the dispatching injector, kept alongside the map provider so other
     * bindings in this subcomponent can request either one.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Provider of the same class-to-factory map that the getter below builds directly.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Search state is held as providers in this subcomponent, so objects created in this
     * activity's scope read it from here.
     */
    private Provider<SearchCase> searchCaseProvider;

    /**
     * Provider that yields the activity instance passed to the constructor, so it can be injected
     * into other bindings in this scope.
     */
    private Provider<LocationActivity> arg0Provider;

    private Provider<LocationActivity.SearchType> searchTypeProvider;

    private Provider<LocationFragment> locationFragmentProvider;

    /**
     * All providers are set up in initialize, so none of the getters or inject paths may run
     * before the constructor returns.
     */
    private LocationActivitySubcomponentImpl(LocationActivity locationActivityParam) {

      initialize(locationActivityParam);

    }

    /**
     * Builds a fresh DispatchingAndroidInjector on every call from the class-keyed map plus an
     * empty second map; repeated calls give equal lookups but separate injector objects.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // With the second map empty, every lookup goes through the class-keyed map: an object whose
      // class has no entry there cannot be injected by this injector.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Returns the lookup the dispatching injector uses: the key is the concrete class of the
     * object to inject, the value is the provider of that class's subcomponent factory. For
     * example, injecting a GoogleFragment finds googleFragmentSubcomponentFactoryProvider, calls
     * get() for its factory, and that factory builds the subcomponent that fills the fragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 54 matches the entries below: 4 service and receiver types, 48
      // activities and the 2 location fragments. Guava's builder rejects duplicate keys when
      // build() runs, so each class may appear only once; adding a screen means adding its line
      // and, to avoid a resize, raising the size.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(54)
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
          .put(GoogleFragment.class, (Provider) googleFragmentSubcomponentFactoryProvider)
          .build();
    }
  }

  /**
   * Component-level factory that the dispatching injector uses to start injection for a
   * payment-completed activity; it creates a new subcomponent, and with it a new fragment scope,
   * for each activity instance.
   */
  private final class PaymentCompletedActivitySubcomponentFactory implements ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent create(PaymentCompletedActivity instance) {
      // Rejects a null activity with a NullPointerException before creating the subcomponent.
      Preconditions.checkNotNull(instance);
      return new PaymentCompletedActivitySubcomponentImpl(instance);
    }
  }

}
