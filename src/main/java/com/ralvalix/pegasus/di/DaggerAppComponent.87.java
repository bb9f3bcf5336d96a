/*
 * Wires dependency injection for the app's services, receivers, activities and fragments through
 * Dagger's Android extension. The outer component holds one provider per injectable class, and
 * each provider yields a factory for that class's own subcomponent. The inner card-activity
 * subcomponent gathers these providers into a map keyed by class and passes it to a
 * DispatchingAndroidInjector. When an object is injected, that injector looks up the object's
 * concrete class, gets a factory from the matching provider, and uses it to build and run the
 * injector for that object. The provider fields are shared state read by the inner class, so they
 * must be assigned before that map is built.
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
import com.ralvalix.pegasus.ui.payment_method.CardFragment;
import com.ralvalix.pegasus.ui.payment_method.list_card_frag.ListCardsFragment;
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
 * Implements AppComponent by keeping a provider field for each subcomponent factory. The
 * non-static inner subcomponent class reads these fields directly from the enclosing instance, so
 * every subcomponent created here resolves classes against the same set of factories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not final, so it is assigned after construction. Until then it is null. ImmutableMap rejects
   * null values, so building the injector map before this is set would throw a
   * NullPointerException.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  /**
   * Stored in the map under NotificationService.class. Injecting that service is routed through
   * this provider's factory.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  /**
   * This is the factory for the same subcomponent type that CardActivitySubcomponentImpl
   * implements. The map built inside that class still lists CardActivity under this provider, next
   * to every other entry.
   */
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

  /**
   * The binding module is named for BookDetailActivity, but the subcomponent and its map key are
   * MyBookDetailActivity. Lookup goes by the key class, so only MyBookDetailActivity instances
   * reach this factory.
   */
  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  /**
   * The module name uses the short OptionAct form, but the map key is OptionActivity.class, and
   * the injector matches on that key.
   */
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

  /**
   * The map keys this provider under HistoryActivityActivity.class, the class whose name repeats
   * the word, so that is the type that must be passed in for injection.
   */
  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  /**
   * CallActivity is the last activity in the map. After it, the map also lists the two card
   * fragments, which have their own providers.
   */
  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  /**
   * Implements the card-activity subcomponent. Because it is a non-static inner class, it can read
   * the outer provider fields without copying them.
   */
  private final class CardActivitySubcomponentImpl implements ActivityBindingModule_CardActivity.CardActivitySubcomponent {
    /**
     * Builds a map from each injectable class to the provider of its subcomponent factory. The
     * providers are only stored here and are not called, so no subcomponent is created until an
     * injection looks up its class. Each call builds a new map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size 54 is only a sizing hint for the builder and matches the 54 put calls: four
      // services and receivers, 48 activities and two fragments. The raw (Provider) casts are
      // needed because Java generics are invariant, so a provider of one specific factory type
      // cannot be assigned to Provider<AndroidInjector.Factory<?>>. If the same class key is put
      // twice, build() throws an IllegalArgumentException, so each class must appear only once.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(54).put(QUpService.class, ((Provider) qUpServiceSubcomponentFactoryProvider)).put(QUpVoipImpl.class, ((Provider) qUpVoipImplSubcomponentFactoryProvider)).put(NetworkReceiver.class, ((Provider) networkReceiverSubcomponentFactoryProvider)).put(NotificationService.class, ((Provider) notificationServiceSubcomponentFactoryProvider)).put(FleetActivity.class, ((Provider) fleetActivitySubcomponentFactoryProvider)).put(MyBookingActivity.class, ((Provider) myBookingActivitySubcomponentFactoryProvider)).put(ProfileActivity.class, ((Provider) profileActivitySubcomponentFactoryProvider)).put(CardActivity.class, ((Provider) cardActivitySubcomponentFactoryProvider)).put(NotificationActivity.class, ((Provider) notificationActivitySubcomponentFactoryProvider)).put(ReferActivity.class, ((Provider) referActivitySubcomponentFactoryProvider)).put(AboutActivity.class, ((Provider) aboutActivitySubcomponentFactoryProvider)).put(EmergencyActivity.class, ((Provider) emergencyActivitySubcomponentFactoryProvider)).put(EmergencyAddActivity.class, ((Provider) emergencyAddActivitySubcomponentFactoryProvider)).put(SignInActivity.class, ((Provider) signInActivitySubcomponentFactoryProvider)).put(HomeActivity.class, ((Provider) homeActivitySubcomponentFactoryProvider)).put(DeepLinkReceiveActivity.class, ((Provider) deepLinkReceiveActivitySubcomponentFactoryProvider)).put(LauncherActivity.class, ((Provider) launcherActivitySubcomponentFactoryProvider)).put(UpdateActivity.class, ((Provider) updateActivitySubcomponentFactoryProvider)).put(LocationActivity.class, ((Provider) locationActivitySubcomponentFactoryProvider)).put(PaymentCompletedActivity.class, ((Provider) paymentCompletedActivitySubcomponentFactoryProvider)).put(PromoActivity.class, ((Provider) promoActivitySubcomponentFactoryProvider)).put(PersonalInfoActivity.class, ((Provider) personalInfoActivitySubcomponentFactoryProvider)).put(RateDetailActivity.class, ((Provider) rateDetailActivitySubcomponentFactoryProvider)).put(ReceiptActivity.class, ((Provider) receiptActivitySubcomponentFactoryProvider)).put(MyBookDetailActivity.class, ((Provider) myBookDetailActivitySubcomponentFactoryProvider)).put(AddCardActivity.class, ((Provider) addCardActivitySubcomponentFactoryProvider)).put(TermActivity.class, ((Provider) termActivitySubcomponentFactoryProvider)).put(ProfileEditActivity.class, ((Provider) profileEditActivitySubcomponentFactoryProvider)).put(OptionActivity.class, ((Provider) optionActivitySubcomponentFactoryProvider)).put(CancelActivity.class, ((Provider) cancelActivitySubcomponentFactoryProvider)).put(BookUpdateActivity.class, ((Provider) bookUpdateActivitySubcomponentFactoryProvider)).put(MessagesActivity.class, ((Provider) messagesActivitySubcomponentFactoryProvider)).put(ServerActivity.class, ((Provider) serverActivitySubcomponentFactoryProvider)).put(ReferralActivity.class, ((Provider) referralActivitySubcomponentFactoryProvider)).put(CorporateActivity.class, ((Provider) corporateActivitySubcomponentFactoryProvider)).put(CorporateInfoActivity.class, ((Provider) corporateInfoActivitySubcomponentFactoryProvider)).put(PlacesActivity.class, ((Provider) placesActivitySubcomponentFactoryProvider)).put(PlaceDetailActivity.class, ((Provider) placeDetailActivitySubcomponentFactoryProvider)).put(WalletActivity.class, ((Provider) walletActivitySubcomponentFactoryProvider)).put(TopupActivity.class, ((Provider) topupActivitySubcomponentFactoryProvider)).put(TransactionHistoryActivity.class, ((Provider) transactionHistoryActivitySubcomponentFactoryProvider)).put(ThirdPartyActivity.class, ((Provider) thirdPartyActivitySubcomponentFactoryProvider)).put(PaymentPendingActivity.class, ((Provider) paymentPendingActivitySubcomponentFactoryProvider)).put(Location2Activity.class, ((Provider) location2ActivitySubcomponentFactoryProvider)).put(NoteActivity.class, ((Provider) noteActivitySubcomponentFactoryProvider)).put(IntercityActivity.class, ((Provider) intercityActivitySubcomponentFactoryProvider)).put(CalendarActivity.class, ((Provider) calendarActivitySubcomponentFactoryProvider)).put(HistoryActivityActivity.class, ((Provider) historyActivityActivitySubcomponentFactoryProvider)).put(RatingActivity.class, ((Provider) ratingActivitySubcomponentFactoryProvider)).put(DeliveryActivity.class, ((Provider) deliveryActivitySubcomponentFactoryProvider)).put(PackageInfoDetailActivity.class, ((Provider) packageInfoDetailActivitySubcomponentFactoryProvider)).put(CallActivity.class, ((Provider) callActivitySubcomponentFactoryProvider)).put(CardFragment.class, ((Provider) cardFragmentSubcomponentFactoryProvider)).put(ListCardsFragment.class, ((Provider) listCardsFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * Wraps the class-keyed map in the injector that dispatches by runtime class. Each call
     * rebuilds the map, so the returned injector always reflects the current values of the outer
     * provider fields.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the map keyed by class name, and it is empty. Lookups therefore
      // succeed only through the class-keyed map. If an object's class has no entry there,
      // dagger.android's inject call fails with an IllegalArgumentException instead of doing
      // nothing.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

  }
}
