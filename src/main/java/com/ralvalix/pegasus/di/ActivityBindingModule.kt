/*
 * Registers each screen activity of the app with dagger-android, together with the module that
 * supplies that screen's dependencies. Every abstract method below is read only at compile time.
 * Its return type names the activity, and its annotation makes Dagger generate a subcomponent that
 * installs the listed module and carries ActivityScoped. The generated factories are collected
 * into a map keyed by activity class, and the app-level injector looks up that map when an
 * activity asks to be injected. An activity absent from this class has no factory there, so its
 * injection fails at runtime, while a class listed twice fails the build.
 */
package com.ralvalix.pegasus.di

import com.ralvalix.driver.ui.server.ServerModule
import com.ralvalix.pegasus.ui.about.AboutActivity
import com.ralvalix.pegasus.ui.about.AboutModule
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.cancel.CancelModule
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.ralvalix.pegasus.ui.book.list.MyBookingModule
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity
import com.ralvalix.pegasus.ui.book.update.BookUpdateModule
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.card.AddCardModule
import com.ralvalix.pegasus.ui.corporate.CorporateActivity
import com.ralvalix.pegasus.ui.corporate.CorporateModule
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoModule
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity
import com.ralvalix.pegasus.ui.delivery.DeliveryModule
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity
import com.ralvalix.pegasus.ui.emergency.EmergencyModule
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddModule
import com.ralvalix.pegasus.ui.fleet.FleetActivity
import com.ralvalix.pegasus.ui.fleet.FleetModule
import com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.home.HomeModule
import com.ralvalix.pegasus.ui.intercity.IntercityActivity
import com.ralvalix.pegasus.ui.intercity.IntercityModule
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarModule
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.launch.LauncherModule
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.location.LocationModule
import com.ralvalix.pegasus.ui.location2.Location2Activity
import com.ralvalix.pegasus.ui.location2.Location2Module
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.messages.MessagesModule
import com.ralvalix.pegasus.ui.note.NoteActivity
import com.ralvalix.pegasus.ui.note.NoteModule
import com.ralvalix.pegasus.ui.notification.NotificationActivity
import com.ralvalix.pegasus.ui.notification.NotificationModule
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailModule
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailModule
import com.ralvalix.pegasus.ui.payment_method.CardActivity
import com.ralvalix.pegasus.ui.payment_method.CardModule
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingModule
import com.ralvalix.pegasus.ui.places.PlacesActivity
import com.ralvalix.pegasus.ui.places.PlacesModule
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailModule
import com.ralvalix.pegasus.ui.profile.ProfileActivity
import com.ralvalix.pegasus.ui.profile.ProfileModule
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditModule
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoModule
import com.ralvalix.pegasus.ui.promo.PromoActivity
import com.ralvalix.pegasus.ui.promo.PromoModule
import com.ralvalix.pegasus.ui.rating.RatingActivity
import com.ralvalix.pegasus.ui.rating.RatingModule
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptModule
import com.ralvalix.pegasus.ui.refer.ReferActivity
import com.ralvalix.pegasus.ui.refer.ReferModule
import com.ralvalix.pegasus.ui.referral.ReferralActivity
import com.ralvalix.pegasus.ui.referral.ReferralModule
import com.ralvalix.pegasus.ui.server.ServerActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.ralvalix.pegasus.ui.sign.SignInModule
import com.ralvalix.pegasus.ui.term.TermActivity
import com.ralvalix.pegasus.ui.term.TermModule
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity
import com.ralvalix.pegasus.ui.third_party.ThirdPartyModule
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule
import com.ralvalix.pegasus.ui.update.UpdateActivity
import com.ralvalix.pegasus.ui.update.UpdateModule
import com.ralvalix.pegasus.ui.voip.CallActivity
import com.ralvalix.pegasus.ui.voip.CallModel
import com.ralvalix.pegasus.ui.wallet.WalletActivity
import com.ralvalix.pegasus.ui.wallet.WalletModule
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity
import com.ralvalix.pegasus.ui.wallet.topup.TopupModule
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryModule
import com.mivitra.lib.library.anotation.ActivityScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger never instantiates this class or calls its methods; it only reads their
 * annotations and return types to generate code.
 */
@Module
abstract class ActivityBindingModule {
    /**
     * The scope annotation placed beside ContributesAndroidInjector is copied onto the generated
     * subcomponent, so a binding in LauncherModule marked with the same scope yields one instance
     * per LauncherActivity instance, dropped together with that activity's subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                LauncherModule::class
            ]
    )
    /**
     * Dagger ignores the method name; only the return type decides which activity the subcomponent
     * injects, so renaming a method is harmless while changing its return type moves the entry to
     * another activity.
     */
    abstract fun launcherActivity(): LauncherActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                LocationModule::class
            ]
    )
    /**
     * LocationActivity and Location2Activity below are separate classes with separate modules, so
     * each gets its own subcomponent and they share no activity-scoped objects.
     */
    abstract fun locationActivity(): LocationActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                Location2Module::class
            ]
    )
    abstract fun location2Activity(): Location2Activity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                CardModule::class
            ]
    )
    /**
     * CardActivity is a different key from AddCardActivity further down; each has its own module
     * and its own scoped instances.
     */
    abstract fun cardActivity(): CardActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                CallModel::class
            ]
    )
    /**
     * CallModel is placed in the modules list, so it has to be a class annotated as a Dagger
     * module whatever its name suggests, or the annotation processor rejects this entry.
     */
    abstract fun callActivity(): CallActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                SignInModule::class
            ]
    )
    /**
     * Anything a SignInActivity field needs must come from SignInModule or from a parent
     * component; the subcomponent sees the parent's bindings but never those installed for another
     * activity.
     */
    abstract fun signInActivity(): SignInActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                IntercityModule::class
            ]
    )
    abstract fun intercityActivity(): IntercityActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                CalendarModule::class
            ]
    )
    /**
     * CalendarActivity sits under the intercity package yet gets its own subcomponent, so it
     * cannot reach objects scoped to a running IntercityActivity; anything shared between them
     * must be bound in a parent component.
     */
    abstract fun calendarActivity(): CalendarActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                ReferModule::class
            ]
    )
    abstract fun referActivity(): ReferActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                UpdateModule::class
            ]
    )
    /**
     * UpdateActivity and BookUpdateActivity are unrelated keys; each is injected only from its own
     * module.
     */
    abstract fun updateActivity(): UpdateActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                HomeModule::class
            ]
    )
    /**
     * HomeModule is also installed for DeepLinkReceiveActivity below, so a change to it affects
     * both screens.
     */
    abstract fun homeActivity(): HomeActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                ProfileModule::class
            ]
    )
    abstract fun profileActivity(): ProfileActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                ProfileEditModule::class
            ]
    )
    abstract fun profileEditAct(): ProfileEditActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                PersonalInfoModule::class
            ]
    )
    /**
     * PersonalInfoActivity and ProfileEditActivity live under the profile package but do not
     * receive ProfileModule; each sees only its own module plus parent bindings.
     */
    abstract fun personalInfoActivity(): PersonalInfoActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                PlacesModule::class
            ]
    )
    abstract fun placesActivity(): PlacesActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                PlaceDetailModule::class
            ]
    )
    /**
     * PlaceDetailActivity's subcomponent is independent of PlacesActivity's, so any selection
     * passed between the two screens cannot travel through an activity-scoped binding.
     */
    abstract fun placeDetaiActivity(): PlaceDetailActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                MessagesModule::class
            ]
    )
    abstract fun MessagesAct(): MessagesActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                NotificationModule::class
            ]
    )
    abstract fun notificationActivity(): NotificationActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                RatingModule::class
            ]
    )
    /**
     * Each entry installs exactly one module; a screen that needs more bindings can list further
     * module classes in the same array instead of adding another method.
     */
    abstract fun ratingActivity(): RatingActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                AboutModule::class
            ]
    )
    abstract fun aboutActivity(): AboutActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                TermModule::class
            ]
    )
    abstract fun termActivity(): TermActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                NoteModule::class
            ]
    )
    abstract fun noteActivity(): NoteActivity


    /**
     * ServerActivity is the only entry here whose module is imported from outside the pegasus
     * package, so its bindings follow that module.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                ServerModule::class
            ]
    )
    /**
     * ServerModule comes from the com.ralvalix.driver package, not from com.ralvalix.pegasus like the other
     * modules.
     */
    abstract fun serverActivity(): ServerActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                MyBookDetailModule::class
            ]
    )
    abstract fun bookDetailActivity(): MyBookDetailActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                WalletModule::class
            ]
    )
    /**
     * WalletActivity, TopupActivity and TransactionHistoryActivity get three separate
     * subcomponents, so state scoped to one wallet screen is not visible in the other two.
     */
    abstract fun walletActivity(): WalletActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                TopupModule::class
            ]
    )
    abstract fun topupActivity(): TopupActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                TransactionHistoryModule::class
            ]
    )
    abstract fun transactionHistoryActivity(): TransactionHistoryActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                FleetModule::class
            ]
    )
    abstract fun fleetActivity(): FleetActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                CorporateInfoModule::class
            ]
    )
    /**
     * CorporateInfoActivity and CorporateActivity each install only their own module, even though
     * one lives under the other's package.
     */
    abstract fun corporateInfoActivity(): CorporateInfoActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                CorporateModule::class
            ]
    )
    abstract fun corporateActivity(): CorporateActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                DeliveryModule::class
            ]
    )
    abstract fun deliveryActivity(): DeliveryActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                EmergencyModule::class
            ]
    )
    abstract fun emergencyActivity(): EmergencyActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                EmergencyAddModule::class
            ]
    )
    /**
     * EmergencyAddActivity does not receive EmergencyModule; bindings it shares with
     * EmergencyActivity have to live in a parent component.
     */
    abstract fun emergencyAddActivity(): EmergencyAddActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                MyBookingModule::class
            ]
    )
    abstract fun myBookingActivity(): MyBookingActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                HistoryActivityModule::class
            ]
    )
    /**
     * The return type HistoryActivityActivity is the key Dagger uses, so the activity class must
     * carry exactly that name for its injection to find this factory.
     */
    abstract fun historyActivity(): HistoryActivityActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                HomeModule::class
            ]
    )
    /**
     * Reusing HomeModule gives DeepLinkReceiveActivity the same kinds of bindings as HomeActivity
     * but in its own subcomponent, so activity-scoped objects are created afresh and never shared
     * with a running HomeActivity. The subcomponent binds only the DeepLinkReceiveActivity
     * instance, so a HomeModule binding that asks for a HomeActivity could not be resolved here.
     * The method may share its name with the class because one is a function and the other a type.
     */
    abstract fun DeepLinkReceiveActivity(): DeepLinkReceiveActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                CancelModule::class
            ]
    )
    /**
     * CancelActivity is injected independently of MyBookDetailActivity and MyBookingActivity,
     * although they share the book package.
     */
    abstract fun cancelAct(): CancelActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                ReceiptModule::class
            ]
    )
    abstract fun receiptActivity(): ReceiptActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                PaymentCompletedModule::class
            ]
    )
    /**
     * PaymentCompletedActivity and PaymentPendingActivity below are distinct keys with distinct
     * modules; an object built for one payment screen is not handed to the other through this
     * scope.
     */
    abstract fun paymentCompletedActivity(): PaymentCompletedActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                PaymentPendingModule::class
            ]
    )
    abstract fun paymentPendingActivity(): PaymentPendingActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                BookUpdateModule::class
            ]
    )
    abstract fun bookUpdateAct(): BookUpdateActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                AddCardModule::class
            ]
    )
    /**
     * AddCardActivity needs its own entry even though CardActivity is already registered, because
     * lookup is by the exact runtime class and not by a shared superclass.
     */
    abstract fun addCardActivity(): AddCardActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                PackageInfoDetailModule::class
            ]
    )
    abstract fun packageInfoDetailActivity(): PackageInfoDetailActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                ReferralModule::class
            ]
    )
    /**
     * ReferralActivity is a different key from ReferActivity registered earlier, each bound to its
     * own module.
     */
    abstract fun referralActivity(): ReferralActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                RateDetailModule::class
            ]
    )
    /**
     * RateDetailActivity sits under the payment_completed package but has a separate subcomponent
     * from PaymentCompletedActivity, so it does not see that screen's scoped instances.
     */
    abstract fun rateDetailActivity(): RateDetailActivity


    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                PromoModule::class
            ]
    )
    abstract fun promoActivity(): PromoActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                ThirdPartyModule::class
            ]
    )
    abstract fun thirdPartyActivity(): ThirdPartyActivity

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = [
                OptionModule::class
            ]
    )
    /**
     * A new injectable activity needs another method in this same shape; without one, injecting it
     * fails at runtime with no factory found for its class.
     */
    abstract fun optionAct(): OptionActivity
}
