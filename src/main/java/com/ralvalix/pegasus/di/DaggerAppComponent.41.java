/*
 * Provides dependency injection for the app's Android classes through Dagger's Android injection
 * support. The component keeps one Provider per injectable class, and each Provider yields a
 * factory for that class's own subcomponent. The messages subcomponent gathers these outer
 * providers into a map keyed by class and wraps the map in a DispatchingAndroidInjector. When an
 * object is injected, the dispatcher looks up its class in the map and uses the matching factory
 * to build an injector for it. Every provider field must be assigned before the map is built,
 * because Guava's ImmutableMap rejects null values.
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
import com.ralvalix.pegasus.ui.messages.MessagesFragment;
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
 * Implements AppComponent; its provider fields are shared by the inner subcomponent class, which
 * reads them directly because that class is not static.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each provider field yields the factory for one class's subcomponent and is used only as a
     * map value below. The fields are not final, so they are assigned after construction; any that
     * is still null when the map is built makes the builder throw a NullPointerException.
     */
    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
            aboutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
            addCardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
            bookUpdateActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>
            calendarActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
            callActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
            cancelActivitySubcomponentFactoryProvider;

    /**
     * Keyed under CardActivity in the dispatch map, even though its module sits in a payment
     * method package.
     */
    private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
            cardActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
            corporateActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
            corporateInfoActivitySubcomponentFactoryProvider;

    /**
     * The type name is split over lines only for width; it is the Factory nested in the
     * DeepLinkReceiveActivity subcomponent.
     */
    private Provider<
            ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent
                    .Factory>
            deepLinkReceiveActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
            deliveryActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
            emergencyActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
            emergencyAddActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
            fleetActivitySubcomponentFactoryProvider;

    /**
     * The module is named HistoryActivity, but the map registers this provider under the class
     * HistoryActivityActivity, so the key comes from the map entry, not from the module name.
     */
    private Provider<
            ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
            historyActivityActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
            homeActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
            intercityActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
            launcherActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
            location2ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>
            locationActivitySubcomponentFactoryProvider;

    /**
     * Also serves as a map entry in MessagesActivitySubcomponentImpl, keyed by MessagesActivity,
     * so the messages subcomponent's dispatcher can create another messages injector.
     */
    private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>
            messagesActivitySubcomponentFactoryProvider;

    /**
     * The module is named BookDetailActivity, but this provider is keyed under
     * MyBookDetailActivity in the map.
     */
    private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
            myBookDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
            myBookingActivitySubcomponentFactoryProvider;

    /**
     * Comes from ApplicationModule rather than ActivityBindingModule, so a class that is not an
     * Activity, NetworkReceiver, is injected through the same dispatch map.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
            networkReceiverSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
            noteActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
            notificationActivitySubcomponentFactoryProvider;

    /**
     * Also comes from ApplicationModule; the map keys it under NotificationService, which is
     * separate from the NotificationActivity provider declared above.
     */
    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
            notificationServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
            optionActivitySubcomponentFactoryProvider;

    /**
     * Keyed under PackageInfoDetailActivity; the long nested name is wrapped across lines with no
     * other meaning.
     */
    private Provider<
            ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent
                    .Factory>
            packageInfoDetailActivitySubcomponentFactoryProvider;

    private Provider<
            ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent
                    .Factory>
            paymentCompletedActivitySubcomponentFactoryProvider;

    /**
     * Subcomponent for MessagesActivity. Because it is an inner class, every factory it hands out
     * comes from the enclosing component's providers, not from copies. Each call to its helpers
     * builds a new map and a new dispatcher, but they wrap the same provider instances.
     */
    private final class MessagesActivitySubcomponentImpl
            implements ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent {

        /**
         * Builds a fresh immutable map each time it is called, pairing each injectable class with
         * the provider of its subcomponent factory. It holds 53 entries: 52 Android classes the
         * app declares plus MessagesFragment, which lets the fragment hosted by this activity be
         * injected. A duplicate key would make build() throw, and so would a null provider.
         */
        private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The cast to the raw Builder lets put accept providers whose generic types name
            // concrete subcomponent factories rather than AndroidInjector.Factory<?>. Without it
            // the calls would not compile, and the unchecked cast is sound only because each
            // factory's type matches the class it is keyed by. The expected size of 53 equals the
            // number of put calls below, so the builder needs no resizing. Adding or removing an
            // entry only costs a resize unless the size is updated too.
            return ((ImmutableMap.Builder) ImmutableMap
                    .<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>
                            builderWithExpectedSize(53))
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
                    .put(PaymentCompletedActivity.class,
                            paymentCompletedActivitySubcomponentFactoryProvider)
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
                    .put(TransactionHistoryActivity.class,
                            transactionHistoryActivitySubcomponentFactoryProvider)
                    .put(ThirdPartyActivity.class, thirdPartyActivitySubcomponentFactoryProvider)
                    .put(PaymentPendingActivity.class,
                            paymentPendingActivitySubcomponentFactoryProvider)
                    .put(Location2Activity.class, location2ActivitySubcomponentFactoryProvider)
                    .put(NoteActivity.class, noteActivitySubcomponentFactoryProvider)
                    .put(IntercityActivity.class, intercityActivitySubcomponentFactoryProvider)
                    .put(CalendarActivity.class, calendarActivitySubcomponentFactoryProvider)
                    .put(HistoryActivityActivity.class, historyActivityActivitySubcomponentFactoryProvider)
                    .put(RatingActivity.class, ratingActivitySubcomponentFactoryProvider)
                    .put(DeliveryActivity.class, deliveryActivitySubcomponentFactoryProvider)
                    .put(PackageInfoDetailActivity.class, packageInfoDetailActivitySubcomponentFactoryProvider)
                    .put(CallActivity.class, callActivitySubcomponentFactoryProvider)
                    .put(MessagesFragment.class, messagesFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds the dispatcher that injects objects whose class appears in the map. Dagger's
         * DispatchingAndroidInjector looks up the target's exact class, takes the provider's
         * factory, creates an injector and injects. For a class with no entry, inject throws an
         * IllegalArgumentException, while maybeInject returns false.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // The second argument is the map keyed by class-name strings, which Dagger consults
            // alongside the class-keyed map. Passing an empty map means lookups succeed only
            // through the Class keys above, so a class missing from that map cannot be injected
            // here.
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

    }

}
