/*
 * Wires dependency injection for the app's activities, services, a broadcast receiver and history
 * fragments by holding one Provider of a subcomponent factory for each injectable Android class.
 * The top-level component keeps those provider fields. The inner subcomponent for the history
 * activity reads them through its implicit outer reference, adds four fragment providers of its
 * own, and joins all of them into one map keyed by class. That map feeds a
 * DispatchingAndroidInjector, which picks a provider by the class of the object being injected and
 * only then asks it for a factory.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityFragment;
import com.ralvalix.pegasus.ui.book.history.city.ListHistoryCityFragment;
import com.ralvalix.pegasus.ui.book.history.delivery.ListHistoryDeliveryFragment;
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. Every field below is a Provider, not a factory, so a subcomponent
 * factory is obtained only when a lookup calls get() on the matching provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Comes from ApplicationModule rather than ActivityBindingModule and is mapped to
   * NetworkReceiver.class, so the same class-keyed dispatch serves a broadcast receiver as well as
   * activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  /**
   * Each activity field from here on pairs with exactly one key in the history subcomponent's map.
   * A field left out of that map could never be reached by dispatch, and a key put twice would
   * make build() throw.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  /**
   * EmergencyActivity and EmergencyAddActivity (next field) get separate providers and keys,
   * because dispatch matches the exact runtime class and one entry cannot serve another class.
   */
  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
      emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
      fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
      myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
      cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * The module holder is named MessagesAct while the key is MessagesActivity.class; only the key
   * class decides which objects this provider serves.
   */
  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>
      messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  /**
   * A second provider from ApplicationModule, keyed by NotificationService.class; it is distinct
   * from notificationActivitySubcomponentFactoryProvider, which serves NotificationActivity.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
      myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  /**
   * Has its own key, Location2Activity.class, separate from LocationActivity's, since a similarly
   * named or related class gets nothing from another class's entry.
   */
  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
      location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
      cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
      corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
      intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  /**
   * Serves HistoryActivityActivity; its subcomponent type is the interface that
   * HistoryActivityActivitySubcomponentImpl below implements.
   */
  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
      historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
      callActivitySubcomponentFactoryProvider;

  /**
   * QUpService and QUpVoipImpl (next field) are the first two keys put into the map. The order of
   * puts does not change lookup, only the iteration order of the resulting ImmutableMap.
   */
  private Provider<ApplicationModule_Service.QUpServiceSubcomponent.Factory>
      qUpServiceSubcomponentFactoryProvider;

  private Provider<ApplicationModule_VoipService.QUpVoipImplSubcomponent.Factory>
      qUpVoipImplSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory>
      profileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ReferActivity.ReferActivitySubcomponent.Factory>
      referActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SignInActivity.SignInActivitySubcomponent.Factory>
      signInActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent.Factory>
      updateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PromoActivity.PromoActivitySubcomponent.Factory>
      promoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent.Factory>
      personalInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent.Factory>
      rateDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent.Factory>
      receiptActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TermActivity.TermActivitySubcomponent.Factory>
      termActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent.Factory>
      profileEditActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ServerActivity.ServerActivitySubcomponent.Factory>
      serverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent.Factory>
      referralActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory>
      placesActivitySubcomponentFactoryProvider;

  /**
   * The module holder name reads PlaceDetaiActivity while the key is PlaceDetailActivity.class;
   * the map entry is what ties the two together.
   */
  private Provider<ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent.Factory>
      placeDetailActivitySubcomponentFactoryProvider;

  /**
   * Wallet, top-up and transaction history screens each map to their own provider. Adding a new
   * screen needs both a field here and a put in the map, or dispatch finds no factory for its
   * class.
   */
  private Provider<ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory>
      walletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TopupActivity.TopupActivitySubcomponent.Factory>
      topupActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory>
      transactionHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent.Factory>
      thirdPartyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent.Factory>
      paymentPendingActivitySubcomponentFactoryProvider;

  /**
   * Last top-level provider. With it the outer class holds 52 providers, and the inner class adds
   * 4, which gives the 56 entries the map builder is sized for.
   */
  private Provider<ActivityBindingModule_RatingActivity.RatingActivitySubcomponent.Factory>
      ratingActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for HistoryActivityActivity. Because it is a non-static inner class, it reaches
   * the outer provider fields directly, so its map can cover both the outer classes and the four
   * history fragments that only it declares.
   */
  private final class HistoryActivityActivitySubcomponentImpl
      implements ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent {

    /**
     * The holder names differ from the fragment keys. The map pairs TasksFragment with
     * HistoryActivityFragment, ListMyBookingsFragment with ListHistoryIntercityFragment,
     * BookNowFragment with ListHistoryCityFragment and DeliveryFragment with
     * ListHistoryDeliveryFragment.
     */
    private Provider<HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent.Factory>
        historyActivityFragmentSubcomponentFactoryProvider;

    private Provider<HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent.Factory>
        listHistoryIntercityFragmentSubcomponentFactoryProvider;

    /**
     * Like the other fragment providers, this one is declared in the inner class, so its
     * ListHistoryCityFragment key exists only in the map this subcomponent builds.
     */
    private Provider<HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent.Factory>
        listHistoryCityFragmentSubcomponentFactoryProvider;

    private Provider<HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent.Factory>
        listHistoryDeliveryFragmentSubcomponentFactoryProvider;

    /**
     * Builds a fresh ImmutableMap on every call from the current provider fields; nothing is
     * cached, so each result reflects the fields as they are at that moment. Values are cast to
     * the raw Provider type because Java generics are invariant: a Provider of a specific Factory
     * type is not a Provider<AndroidInjector.Factory<?>>, so the declared value type would not
     * accept it otherwise.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 56 is a presizing hint, 52 outer providers plus 4 fragment providers; a different
      // number would not change the result, only how the builder allocates. ImmutableMap rejects a
      // null value in put and a repeated key in build(), so every field must be set before this
      // runs, and each class may appear once.
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(56)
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
          .put(HistoryActivityFragment.class, (Provider) historyActivityFragmentSubcomponentFactoryProvider)
          .put(ListHistoryIntercityFragment.class, (Provider) listHistoryIntercityFragmentSubcomponentFactoryProvider)
          .put(ListHistoryCityFragment.class, (Provider) listHistoryCityFragmentSubcomponentFactoryProvider)
          .put(ListHistoryDeliveryFragment.class, (Provider) listHistoryDeliveryFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Wraps the map in the injector that serves this subcomponent, and a new injector over a new
     * map is made on each call. For a ListHistoryCityFragment instance, the lookup finds
     * listHistoryCityFragmentSubcomponentFactoryProvider, calls get() for its factory, creates an
     * injector for that instance and injects it; a class with no key finds no factory and is not
     * injected.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the map keyed by class-name strings; passing an empty one means
      // every lookup relies on the class-keyed entries built above.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }

}
