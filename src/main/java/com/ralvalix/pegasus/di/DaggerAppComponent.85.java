/*
 * Wires Dagger's Android injection for the app: the component holds one Provider per subcomponent
 * factory for activities, services, a receiver and a fragment, and the nested notification
 * subcomponent gathers those providers into a class-keyed map. That map feeds a
 * DispatchingAndroidInjector. When asked to inject an object, the injector looks up the factory
 * registered for the object's exact class, gets it through the provider and builds the matching
 * subcomponent. The provider fields are state shared with the nested class, so each one the map
 * reads must be assigned before the map is built. Each call for an injector rebuilds the map.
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
import com.ralvalix.pegasus.ui.notification.NotificationFragment;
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
 * Implements AppComponent. The nested subcomponent class is not static, so each of its instances
 * belongs to one DaggerAppComponent and reads that instance's provider fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Subcomponent for the notification activity, as the interface it implements shows; it builds
     * its injector map from the enclosing component's providers.
     */
    private final class NotificationActivitySubcomponentImpl
            implements ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent {

        /**
         * Builds the class-to-factory table that dispatching injection searches. Keys are exact
         * runtime classes, so a subclass of a listed activity has no entry of its own. Values are
         * Providers, so no factory is obtained until an injection for that class asks for one.
         * Services, a receiver, activities and one fragment share a single map because the
         * dispatching injector is typed on Object.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The expected size of 53 equals the number of put calls below, which lets the builder
            // allocate once; a wrong figure only changes presizing, not the result. Guava's
            // builder throws NullPointerException on a null key or value, and build() throws
            // IllegalArgumentException on a repeated key. So each provider field must be non-null
            // here, and each class may appear once.
            return
                    ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(53)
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
                            .put(NotificationFragment.class, notificationFragmentSubcomponentFactoryProvider)
                            .build();
        }

        /**
         * Returns a new injector on every call rather than a stored one, so each call rebuilds the
         * 53-entry map.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // The second argument is Dagger's string-keyed map, keyed by class names. Passing it
            // empty means only the class-keyed entries above can serve an injection. For an object
            // whose class is in neither map, inject throws IllegalArgumentException and
            // maybeInject returns false.
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }
    }

    /**
     * Each Provider field below supplies one subcomponent Factory, and the map above stores it
     * under its target class. This one is stored under HistoryActivityActivity, whose doubled name
     * matches the field name.
     */
    private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
            historyActivityActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
            deliveryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
            packageInfoDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
            callActivitySubcomponentFactoryProvider;

    /**
     * Typed by ApplicationModule rather than ActivityBindingModule, like the notification-service
     * provider further down. Both are stored in the map under non-activity keys, NetworkReceiver
     * and NotificationService, so the same dispatching injector serves a receiver and services as
     * well as activities.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
            networkReceiverSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
            aboutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
            addCardActivitySubcomponentFactoryProvider;

    /**
     * The module type is named BookUpdateAct while the subcomponent is
     * BookUpdateActivitySubcomponent, and the map key is BookUpdateActivity. The cancel, messages
     * and option providers follow the same pattern.
     */
    private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
            bookUpdateActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>
            calendarActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
            cancelActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
            cardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
            corporateActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
            corporateInfoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
            deepLinkReceiveActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
            emergencyActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
            emergencyAddActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
            fleetActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
            homeActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
            intercityActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
            launcherActivitySubcomponentFactoryProvider;

    /**
     * Location2Activity and LocationActivity each have their own provider and map key, so separate
     * subcomponents inject the two screens.
     */
    private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
            location2ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>
            locationActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>
            messagesActivitySubcomponentFactoryProvider;

    /**
     * Module type BookDetailActivity and subcomponent MyBookDetailActivitySubcomponent; the map
     * stores it under MyBookDetailActivity.
     */
    private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
            myBookDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
            myBookingActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
            noteActivitySubcomponentFactoryProvider;

    /**
     * Supplies the factory for NotificationActivitySubcomponent, the interface the nested class
     * above implements. The map also lists this provider under NotificationActivity, so an
     * injector built inside that subcomponent can again reach the factory for its own kind.
     */
    private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
            notificationActivitySubcomponentFactoryProvider;

    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
            notificationServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
            optionActivitySubcomponentFactoryProvider;

    /**
     * Stored under PaymentCompletedActivity. RateDetailActivity, from a subpackage of the same
     * screen, has its own provider and its own key in the map.
     */
    private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>
            paymentCompletedActivitySubcomponentFactoryProvider;

}
