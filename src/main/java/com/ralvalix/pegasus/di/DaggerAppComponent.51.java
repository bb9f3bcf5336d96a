/*
 * Sets up dependency injection for the app's activities, one fragment, services and a broadcast
 * receiver through Dagger Android. The outer component holds one provider per target type, and
 * each provider yields a factory for that type's subcomponent. The nested AddCard subcomponent
 * collects those shared providers, plus its own provider for AddCardFragment, into a map keyed by
 * class and wraps that map in a DispatchingAndroidInjector. When an object is handed to that
 * injector, it looks up the object's runtime class, takes the factory from the matching provider,
 * builds an injector and injects the object. Every provider field must be assigned before the map
 * is built.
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
import com.ralvalix.pegasus.ui.card.AddCardFragment;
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
 * Root component whose provider fields are the shared state of this file. The nested subcomponent
 * reads them through DaggerAppComponent.this, so it sees the current values of these same fields,
 * not values captured when the subcomponent was created.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Providers of subcomponent factories, one per injectable class. Calling get() on one returns
     * the factory that creates an AndroidInjector for that class. These fields are not final, so
     * they are null until assigned. If any is still null when the map below is built, ImmutableMap
     * rejects the null value with a NullPointerException.
     */
    private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    /**
     * Each of these two providers is registered in the map under its own activity class,
     * EmergencyActivity and EmergencyAddActivity. Only the map key decides which screen receives
     * which subcomponent.
     */
    private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;

    /**
     * The two targets that are not activities, the network receiver and the notification service,
     * come from ApplicationModule rather than ActivityBindingModule. They still go into the same
     * class-keyed map and are dispatched exactly like the activities.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
            networkReceiverSubcomponentFactoryProvider;
    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
            notificationServiceSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
            fleetActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
            myBookingActivitySubcomponentFactoryProvider;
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
     * The module name says BookDetailActivity, but the map registers this provider under
     * MyBookDetailActivity.class. That key is the class matched at runtime, so only an instance of
     * MyBookDetailActivity reaches this factory.
     */
    private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
            myBookDetailActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
            addCardActivitySubcomponentFactoryProvider;
    /**
     * The next four module names end in Act, while their subcomponents and map keys use the full
     * activity class names. Renaming a module does not change dispatch as long as the map key
     * stays the activity class.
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
     * Registered under HistoryActivityActivity.class, the name as it stands. That doubled name is
     * the class the injector must see at runtime for this factory to be chosen.
     */
    private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
            historyActivityActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
            deliveryActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
            packageInfoDetailActivitySubcomponentFactoryProvider;
    /**
     * CallActivity is the last activity in the map. Only the AddCardFragment entry, which belongs
     * to the nested subcomponent, comes after it.
     */
    private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
            callActivitySubcomponentFactoryProvider;


    /**
     * Subcomponent created for an AddCardActivity. Because it is an inner, non-static class, it
     * can read the outer component's providers directly. It adds a binding of its own, the
     * AddCardFragment factory, on top of the app-wide entries.
     */
    private final class AddCardActivitySubcomponentImpl implements ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent {


        /**
         * Builds the lookup table used for dispatch. It copies every app-wide provider from the
         * outer component and appends the fragment provider, so code injected through this
         * subcomponent can reach any activity, service or receiver factory as well as the
         * fragment. A new map is built on every call.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The expected size of 53 matches the 53 put calls: 4 non-activity types, 48
            // activities and 1 fragment. This lets the builder size its storage once. The number
            // is only a hint, so adding an entry without raising it still works but may resize.
            // ImmutableMap keeps insertion order, and build() throws IllegalArgumentException if
            // the same class is put twice. The unqualified
            // addCardFragmentSubcomponentFactoryProvider is resolved by Java in this inner class's
            // scope before the outer one.
            return
                    ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(53)
                            .put(QUpService.class,DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
                            .put(QUpVoipImpl.class,DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
                            .put(NetworkReceiver.class,DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
                            .put(NotificationService.class,DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
                            .put(FleetActivity.class,DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
                            .put(MyBookingActivity.class,DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
                            .put(ProfileActivity.class,DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
                            .put(CardActivity.class,DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
                            .put(NotificationActivity.class,DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
                            .put(ReferActivity.class,DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
                            .put(AboutActivity.class,DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
                            .put(EmergencyActivity.class,DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
                            .put(EmergencyAddActivity.class,DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
                            .put(SignInActivity.class,DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
                            .put(HomeActivity.class,DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
                            .put(DeepLinkReceiveActivity.class,DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
                            .put(LauncherActivity.class,DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
                            .put(UpdateActivity.class,DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
                            .put(LocationActivity.class,DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
                            .put(PaymentCompletedActivity.class,DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
                            .put(PromoActivity.class,DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
                            .put(PersonalInfoActivity.class,DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
                            .put(RateDetailActivity.class,DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
                            .put(ReceiptActivity.class,DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
                            .put(MyBookDetailActivity.class,DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
                            .put(AddCardActivity.class,DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
                            .put(TermActivity.class,DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
                            .put(ProfileEditActivity.class,DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
                            .put(OptionActivity.class,DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
                            .put(CancelActivity.class,DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
                            .put(BookUpdateActivity.class,DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
                            .put(MessagesActivity.class,DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
                            .put(ServerActivity.class,DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
                            .put(ReferralActivity.class,DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
                            .put(CorporateActivity.class,DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
                            .put(CorporateInfoActivity.class,DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
                            .put(PlacesActivity.class,DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
                            .put(PlaceDetailActivity.class,DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
                            .put(WalletActivity.class,DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
                            .put(TopupActivity.class,DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
                            .put(TransactionHistoryActivity.class,DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
                            .put(ThirdPartyActivity.class,DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
                            .put(PaymentPendingActivity.class,DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
                            .put(Location2Activity.class,DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
                            .put(NoteActivity.class,DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
                            .put(IntercityActivity.class,DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
                            .put(CalendarActivity.class,DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
                            .put(HistoryActivityActivity.class,DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
                            .put(RatingActivity.class,DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
                            .put(DeliveryActivity.class,DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
                            .put(PackageInfoDetailActivity.class,DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
                            .put(CallActivity.class,DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
                            .put(AddCardFragment.class,addCardFragmentSubcomponentFactoryProvider)
                            .build();
        }

        /**
         * Returns a new injector over a new map on each call, so nothing is cached here. The
         * providers inside are still the shared outer fields, so repeated calls draw factories
         * from the same providers. Lookup uses the object's exact runtime class. A class that is
         * not a key, such as a subclass of a listed activity, finds no factory: maybeInject then
         * returns false and inject throws IllegalArgumentException.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // newInstance takes a map keyed by Class and a second map keyed by class-name strings.
            // Both feed the same lookup, but the second map is empty, so every match comes from
            // the 53 Class keys built above.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        
    }
}
