/*
 * Wires part of the app's dependency graph for Dagger's Android injection. It holds one Provider
 * per subcomponent factory and turns them into the lookup table that a DispatchingAndroidInjector
 * uses. Control runs from getDispatchingAndroidInjectorOfObject into
 * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, which pairs each target class with its
 * provider field, and the table is then handed to DispatchingAndroidInjector_Factory. The provider
 * fields are shared state: the map builder reads them, and getQUpNotificationManager reads
 * busProvider, so they must be assigned before either method runs. No method here calls get on a
 * subcomponent factory provider; a factory is only obtained when the injector asks for it.
 */
package com.ralvalix.pegasus.di;

import android.app.Application;

import com.google.common.collect.ImmutableMap;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpNotificationManager;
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
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent from the Application and a set of Provider fields; both private helpers
 * build new objects from those fields on every call instead of caching them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Application passed into each QUpNotificationManager; it is final, so it stays the same for
   * the life of the component.
   */
  private final Application application;

  /**
   * Supplies the factory keyed by NetworkReceiver.class in the injector map; like every provider
   * field here it is not final, so it is set after construction and must be non-null before the
   * map is built.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  /**
   * Supplies the factory keyed by NotificationService.class; it comes from
   * ApplicationModule_Notification rather than from an activity binding module.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  /**
   * Each ActivityBindingModule provider field from here on supplies the factory for the activity
   * named in its subcomponent type, and that activity class is its key in the injector map.
   */
  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
      myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
      cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
      emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * The module is named BookDetailActivity, but the subcomponent and the map key use
   * MyBookDetailActivity; dispatch matches on the key, so MyBookDetailActivity is the class this
   * factory injects.
   */
  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
      myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  /**
   * The binding module is named OptionAct, while the subcomponent and the map key use
   * OptionActivity from the trip option package.
   */
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
      cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>
      messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
      corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
      location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
      intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  /**
   * HistoryActivityActivity, with its doubled suffix, is both the subcomponent name and the map
   * key, while the module is named HistoryActivity; the key must match that class exactly.
   */
  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
      historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
      fleetActivitySubcomponentFactoryProvider;

  /**
   * Supplies the CallActivity factory, which is the last entry put into the injector map.
   */
  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
      callActivitySubcomponentFactoryProvider;

  /**
   * Supplies the BusProvider passed into each QUpNotificationManager; it has no entry in the
   * injector map.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Builds the class-to-factory table that DispatchingAndroidInjector consults. Each key is a
   * concrete class to be injected, and each value is the Provider of the AndroidInjector.Factory
   * for that class. Because only providers are stored, no subcomponent factory is created while
   * the table is built, and a new ImmutableMap is returned on every call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 52 matches the 52 put calls below, so the builder allocates its storage
    // once. Guava's builder rejects a null key or value with a NullPointerException at put, and
    // build throws IllegalArgumentException if the same class is put twice. A new entry therefore
    // needs a class not already listed and a provider field that is already assigned.
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(52)
        .put(QUpService.class, qUpServiceSubcomponentFactoryProvider)
        .put(QUpVoipImpl.class, qUpVoipImplSubcomponentFactoryProvider)
        .put(NetworkReceiver.class, networkReceiverSubcomponentFactoryProvider)
        .put(NotificationService.class, notificationServiceSubcomponentFactoryProvider)
        .put(FleetActivity.class, fleetActivitySubcomponentFactoryProvider)
        .put(MyBookingActivity.class, myBookingActivitySubcomponentFactoryProvider)
        .put(ProfileActivity.class, profileActivitySubcomponentFactoryProvider)
        .put(CardActivity.class, cardActivitySubcomponentFactoryProvider)
        .put(NotificationActivity.class, notificationActivitySubcomponentFactoryProvider)
        .put(ReferActivity.class, referActivitySubcomponentFactoryProvider)
        .put(AboutActivity.class, aboutActivitySubcomponentFactoryProvider)
        .put(EmergencyActivity.class, emergencyActivitySubcomponentFactoryProvider)
        .put(EmergencyAddActivity.class, emergencyAddActivitySubcomponentFactoryProvider)
        .put(SignInActivity.class, signInActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, homeActivitySubcomponentFactoryProvider)
        .put(DeepLinkReceiveActivity.class, deepLinkReceiveActivitySubcomponentFactoryProvider)
        .put(LauncherActivity.class, launcherActivitySubcomponentFactoryProvider)
        .put(UpdateActivity.class, updateActivitySubcomponentFactoryProvider)
        .put(LocationActivity.class, locationActivitySubcomponentFactoryProvider)
        .put(PaymentCompletedActivity.class, paymentCompletedActivitySubcomponentFactoryProvider)
        .put(PromoActivity.class, promoActivitySubcomponentFactoryProvider)
        .put(PersonalInfoActivity.class, personalInfoActivitySubcomponentFactoryProvider)
        .put(RateDetailActivity.class, rateDetailActivitySubcomponentFactoryProvider)
        .put(ReceiptActivity.class, receiptActivitySubcomponentFactoryProvider)
        .put(MyBookDetailActivity.class, myBookDetailActivitySubcomponentFactoryProvider)
        .put(AddCardActivity.class, addCardActivitySubcomponentFactoryProvider)
        .put(TermActivity.class, termActivitySubcomponentFactoryProvider)
        .put(ProfileEditActivity.class, profileEditActivitySubcomponentFactoryProvider)
        .put(OptionActivity.class, optionActivitySubcomponentFactoryProvider)
        .put(CancelActivity.class, cancelActivitySubcomponentFactoryProvider)
        .put(BookUpdateActivity.class, bookUpdateActivitySubcomponentFactoryProvider)
        .put(MessagesActivity.class, messagesActivitySubcomponentFactoryProvider)
        .put(ServerActivity.class, serverActivitySubcomponentFactoryProvider)
        .put(ReferralActivity.class, referralActivitySubcomponentFactoryProvider)
        .put(CorporateActivity.class, corporateActivitySubcomponentFactoryProvider)
        .put(CorporateInfoActivity.class, corporateInfoActivitySubcomponentFactoryProvider)
        .put(PlacesActivity.class, placesActivitySubcomponentFactoryProvider)
        .put(PlaceDetailActivity.class, placeDetailActivitySubcomponentFactoryProvider)
        .put(WalletActivity.class, walletActivitySubcomponentFactoryProvider)
        .put(TopupActivity.class, topupActivitySubcomponentFactoryProvider)
        .put(TransactionHistoryActivity.class, transactionHistoryActivitySubcomponentFactoryProvider)
        .put(ThirdPartyActivity.class, thirdPartyActivitySubcomponentFactoryProvider)
        .put(PaymentPendingActivity.class, paymentPendingActivitySubcomponentFactoryProvider)
        .put(Location2Activity.class, location2ActivitySubcomponentFactoryProvider)
        .put(NoteActivity.class, noteActivitySubcomponentFactoryProvider)
        .put(IntercityActivity.class, intercityActivitySubcomponentFactoryProvider)
        .put(CalendarActivity.class, calendarActivitySubcomponentFactoryProvider)
        .put(HistoryActivityActivity.class, historyActivityActivitySubcomponentFactoryProvider)
        .put(RatingActivity.class, ratingActivitySubcomponentFactoryProvider)
        .put(DeliveryActivity.class, deliveryActivitySubcomponentFactoryProvider)
        .put(PackageInfoDetailActivity.class, packageInfoDetailActivitySubcomponentFactoryProvider)
        .put(CallActivity.class, callActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Creates a dispatcher over the class-keyed table. The map is rebuilt on each call, so two calls
   * yield two separate dispatchers with equal contents; a caller that keeps one result reuses a
   * single table.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second argument is the map keyed by class-name strings, and passing an empty one means
    // only the class keys above can match. An object whose class is not among those 52 keys gets
    // no injector from this dispatcher, and its inject call fails with an
    // IllegalArgumentException.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Builds a QUpNotificationManager from the application and the bus. A new manager is made on
   * every call, so any state a manager holds is not shared between callers.
   */
  private QUpNotificationManager getQUpNotificationManager() {
    // busProvider.get() runs on every call; whether that returns one shared bus or a new one
    // depends on how the provider is bound, which this method does not control.
    return new QUpNotificationManager(application, busProvider.get());
  }

}
