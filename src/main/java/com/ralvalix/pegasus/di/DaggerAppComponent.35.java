/*
 * Wires Android classes to the subcomponent factories that inject them. The component keeps one
 * Provider per activity, receiver, service or fragment factory, and an inner subcomponent gathers
 * those providers into a map keyed by class. That map goes into a DispatchingAndroidInjector,
 * which looks up the class of the object it is asked to inject and uses the matching factory to
 * build a subcomponent and inject it. The inner class reads the outer component's provider fields
 * directly, so those fields must be assigned before an injector is requested. Each request builds
 * a fresh map and injector instead of reusing one.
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
import com.ralvalix.pegasus.ui.corporate.CorporateFragment;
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

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding the providers in instance fields. Inner subcomponents reach
 * them through the enclosing instance rather than through their own fields, so every subcomponent
 * of one component sees the same providers.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field in this run holds a Provider whose get() returns the Factory for one class's
     * subcomponent. The dispatching injector calls that factory with the instance to be injected,
     * and get() is only called at lookup time, not when the map is built. The fields belong to one
     * component instance, so separate components do not share them.
     */
    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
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
    /**
     * The module is named HistoryActivity, but the subcomponent and the map key both use
     * HistoryActivityActivity. Only the key, HistoryActivityActivity.class, decides which objects
     * this factory serves, so a rename must keep the key and the activity class matching.
     */
    private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;
    /**
     * The module named BookDetailActivity supplies the MyBookDetailActivity subcomponent. Its map
     * key is MyBookDetailActivity.class, so lookup matches the activity class name, not the module
     * name.
     */
    private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;
    /**
     * Unlike most entries, this factory comes from ApplicationModule and serves NetworkReceiver,
     * so the map is not limited to activities. Its key is NetworkReceiver.class.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
    /**
     * Also comes from ApplicationModule. Its module member is named Notification, but its map key
     * is NotificationService.class. NotificationActivity has its own provider and its own entry,
     * so the two providers must not be put under each other's keys.
     */
    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
    /**
     * Each provider in this run is paired with a put under its activity's class in the map below.
     * Adding an activity needs both a provider and a put. Without the put, injecting that activity
     * finds no factory at runtime.
     */
    private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

    /**
     * Subcomponent for CorporateActivity whose shown work is to assemble a dispatching injector
     * over the whole component's bindings. Through it, any bound class can be injected from this
     * scope, including CorporateFragment, which has its own entry. As an inner class it reads
     * every provider from the enclosing DaggerAppComponent, and these reads are live, not copies.
     */
    private final class CorporateActivitySubcomponentImpl
            implements ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent {

        // Injector factories keyed by the Android class they inject.
        private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Sizes the builder for 53 entries, which matches the put calls below. They count 4
            // entries for classes from the data packages (QUpService, QUpVoipImpl,
            // NetworkReceiver, NotificationService), then 48 activities, then CorporateFragment: 4
            // + 48 + 1 = 53. The size is only a capacity hint, so a wrong count costs resizing,
            // not correctness. Each raw Provider cast drops the specific Factory type so the value
            // fits Provider<AndroidInjector.Factory<?>>. Because the cast is unchecked, a provider
            // of the wrong factory type would fail only when used. build() throws on a duplicate
            // key or a null value, so adding a class twice, or a provider that is still
            // unassigned, fails here rather than at injection.
            return ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>
                    builderWithExpectedSize(53)
                    .put(
                            QUpService.class,
                            (javax.inject.Provider) qUpServiceSubcomponentFactoryProvider)
                    .put(
                            QUpVoipImpl.class,
                            (javax.inject.Provider) qUpVoipImplSubcomponentFactoryProvider)
                    .put(
                            NetworkReceiver.class,
                            (javax.inject.Provider) networkReceiverSubcomponentFactoryProvider)
                    .put(
                            NotificationService.class,
                            (javax.inject.Provider) notificationServiceSubcomponentFactoryProvider)
                    .put(
                            FleetActivity.class,
                            (javax.inject.Provider) fleetActivitySubcomponentFactoryProvider)
                    .put(
                            MyBookingActivity.class,
                            (javax.inject.Provider) myBookingActivitySubcomponentFactoryProvider)
                    .put(
                            ProfileActivity.class,
                            (javax.inject.Provider) profileActivitySubcomponentFactoryProvider)
                    .put(
                            CardActivity.class,
                            (javax.inject.Provider) cardActivitySubcomponentFactoryProvider)
                    .put(
                            NotificationActivity.class,
                            (javax.inject.Provider) notificationActivitySubcomponentFactoryProvider)
                    .put(
                            ReferActivity.class,
                            (javax.inject.Provider) referActivitySubcomponentFactoryProvider)
                    .put(
                            AboutActivity.class,
                            (javax.inject.Provider) aboutActivitySubcomponentFactoryProvider)
                    .put(
                            EmergencyActivity.class,
                            (javax.inject.Provider) emergencyActivitySubcomponentFactoryProvider)
                    .put(
                            EmergencyAddActivity.class,
                            (javax.inject.Provider) emergencyAddActivitySubcomponentFactoryProvider)
                    .put(
                            SignInActivity.class,
                            (javax.inject.Provider) signInActivitySubcomponentFactoryProvider)
                    .put(
                            HomeActivity.class,
                            (javax.inject.Provider) homeActivitySubcomponentFactoryProvider)
                    .put(
                            DeepLinkReceiveActivity.class,
                            (javax.inject.Provider) deepLinkReceiveActivitySubcomponentFactoryProvider)
                    .put(
                            LauncherActivity.class,
                            (javax.inject.Provider) launcherActivitySubcomponentFactoryProvider)
                    .put(
                            UpdateActivity.class,
                            (javax.inject.Provider) updateActivitySubcomponentFactoryProvider)
                    .put(
                            LocationActivity.class,
                            (javax.inject.Provider) locationActivitySubcomponentFactoryProvider)
                    .put(
                            PaymentCompletedActivity.class,
                            (javax.inject.Provider) paymentCompletedActivitySubcomponentFactoryProvider)
                    .put(
                            PromoActivity.class,
                            (javax.inject.Provider) promoActivitySubcomponentFactoryProvider)
                    .put(
                            PersonalInfoActivity.class,
                            (javax.inject.Provider) personalInfoActivitySubcomponentFactoryProvider)
                    .put(
                            RateDetailActivity.class,
                            (javax.inject.Provider) rateDetailActivitySubcomponentFactoryProvider)
                    .put(
                            ReceiptActivity.class,
                            (javax.inject.Provider) receiptActivitySubcomponentFactoryProvider)
                    .put(
                            MyBookDetailActivity.class,
                            (javax.inject.Provider) myBookDetailActivitySubcomponentFactoryProvider)
                    .put(
                            AddCardActivity.class,
                            (javax.inject.Provider) addCardActivitySubcomponentFactoryProvider)
                    .put(
                            TermActivity.class,
                            (javax.inject.Provider) termActivitySubcomponentFactoryProvider)
                    .put(
                            ProfileEditActivity.class,
                            (javax.inject.Provider) profileEditActivitySubcomponentFactoryProvider)
                    .put(
                            OptionActivity.class,
                            (javax.inject.Provider) optionActivitySubcomponentFactoryProvider)
                    .put(
                            CancelActivity.class,
                            (javax.inject.Provider) cancelActivitySubcomponentFactoryProvider)
                    .put(
                            BookUpdateActivity.class,
                            (javax.inject.Provider) bookUpdateActivitySubcomponentFactoryProvider)
                    .put(
                            MessagesActivity.class,
                            (javax.inject.Provider) messagesActivitySubcomponentFactoryProvider)
                    .put(
                            ServerActivity.class,
                            (javax.inject.Provider) serverActivitySubcomponentFactoryProvider)
                    .put(
                            ReferralActivity.class,
                            (javax.inject.Provider) referralActivitySubcomponentFactoryProvider)
                    .put(
                            CorporateActivity.class,
                            (javax.inject.Provider) corporateActivitySubcomponentFactoryProvider)
                    .put(
                            CorporateInfoActivity.class,
                            (javax.inject.Provider) corporateInfoActivitySubcomponentFactoryProvider)
                    .put(
                            PlacesActivity.class,
                            (javax.inject.Provider) placesActivitySubcomponentFactoryProvider)
                    .put(
                            PlaceDetailActivity.class,
                            (javax.inject.Provider) placeDetailActivitySubcomponentFactoryProvider)
                    .put(
                            WalletActivity.class,
                            (javax.inject.Provider) walletActivitySubcomponentFactoryProvider)
                    .put(
                            TopupActivity.class,
                            (javax.inject.Provider) topupActivitySubcomponentFactoryProvider)
                    .put(
                            TransactionHistoryActivity.class,
                            (javax.inject.Provider) transactionHistoryActivitySubcomponentFactoryProvider)
                    .put(
                            ThirdPartyActivity.class,
                            (javax.inject.Provider) thirdPartyActivitySubcomponentFactoryProvider)
                    .put(
                            PaymentPendingActivity.class,
                            (javax.inject.Provider) paymentPendingActivitySubcomponentFactoryProvider)
                    .put(
                            Location2Activity.class,
                            (javax.inject.Provider) location2ActivitySubcomponentFactoryProvider)
                    .put(
                            NoteActivity.class,
                            (javax.inject.Provider) noteActivitySubcomponentFactoryProvider)
                    .put(
                            IntercityActivity.class,
                            (javax.inject.Provider) intercityActivitySubcomponentFactoryProvider)
                    .put(
                            CalendarActivity.class,
                            (javax.inject.Provider) calendarActivitySubcomponentFactoryProvider)
                    .put(
                            HistoryActivityActivity.class,
                            (javax.inject.Provider) historyActivityActivitySubcomponentFactoryProvider)
                    .put(
                            RatingActivity.class,
                            (javax.inject.Provider) ratingActivitySubcomponentFactoryProvider)
                    .put(
                            DeliveryActivity.class,
                            (javax.inject.Provider) deliveryActivitySubcomponentFactoryProvider)
                    .put(
                            PackageInfoDetailActivity.class,
                            (javax.inject.Provider) packageInfoDetailActivitySubcomponentFactoryProvider)
                    .put(
                            CallActivity.class,
                            (javax.inject.Provider) callActivitySubcomponentFactoryProvider)
                    .put(
                            CorporateFragment.class,
                            (javax.inject.Provider) corporateFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Each call rebuilds the 53-entry map and wraps it in a new injector, because nothing in
         * this class keeps the result. Two calls therefore return distinct injectors over equal
         * maps.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // The first argument maps factories by Class and the second by class-name String.
            // Because the string map is empty, every lookup is answered by the Class keys. For
            // example, injecting a CorporateFragment finds its entry and calls
            // corporateFragmentSubcomponentFactoryProvider.get() to obtain the factory, which then
            // builds the fragment's subcomponent and injects it. For a class with no entry, Dagger
            // Android's inject() throws IllegalArgumentException and maybeInject() returns false.
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>
                            of());
        }
    }
}
