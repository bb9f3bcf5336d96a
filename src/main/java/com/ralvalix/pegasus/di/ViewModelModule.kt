/*
 * Builds the ViewModel multibinding map. Each abstract function is marked Binds and IntoMap and
 * creates no object itself; it declares its parameter's class, under a ViewModelKey naming that
 * same class, as an entry of type ViewModel. Dagger offers the map both as values and as Providers
 * of values, and the module class is abstract and never instantiated. Because ViewModelKey holds a
 * KClass, the keys arrive as Java Class objects, so a lookup must use a form such as
 * AboutViewModel::class.java. Each parameter type needs a binding of its own, such as an Inject
 * constructor, or the graph fails to build.
 */
package com.ralvalix.pegasus.di

import androidx.lifecycle.ViewModel
import com.ralvalix.pegasus.ui.about.AboutViewModel
import com.ralvalix.pegasus.ui.book.cancel.CancelViewModel
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel
import com.ralvalix.pegasus.ui.book.update.BookUpdateViewModel
import com.ralvalix.pegasus.ui.card.AddCardViewModel
import com.ralvalix.pegasus.ui.corporate.CorporateViewModel
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoViewModel
import com.ralvalix.pegasus.ui.delivery.DeliveryViewModel
import com.ralvalix.pegasus.ui.emergency.EmergencyViewModel
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddViewModel
import com.ralvalix.pegasus.ui.fleet.FleetViewModel
import com.ralvalix.pegasus.ui.home.DeepLinkViewModel
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.intercity.IntercityViewModel
import com.ralvalix.pegasus.ui.launch.LauncherViewModel
import com.ralvalix.pegasus.ui.location.LocationViewModel
import com.ralvalix.pegasus.ui.location2.Location2ViewModel
import com.ralvalix.pegasus.ui.messages.MessagesViewModel
import com.ralvalix.pegasus.ui.note.NoteViewModel
import com.ralvalix.pegasus.ui.notification.NotificationViewModel
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailViewModel
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedViewModel
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailViewModel
import com.ralvalix.pegasus.ui.payment_method.CardViewModel
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingViewModel
import com.ralvalix.pegasus.ui.places.PlacesViewModel
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailViewModel
import com.ralvalix.pegasus.ui.profile.ProfileViewModel
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditViewModel
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoViewModel
import com.ralvalix.pegasus.ui.promo.PromoViewModel
import com.ralvalix.pegasus.ui.rating.RatingViewModel
import com.ralvalix.pegasus.ui.receipt.ReceiptViewModel
import com.ralvalix.pegasus.ui.refer.ReferViewModel
import com.ralvalix.pegasus.ui.referral.ReferralViewModel
import com.ralvalix.pegasus.ui.server.ServerViewModel
import com.ralvalix.pegasus.ui.sign.SignInViewModel
import com.ralvalix.pegasus.ui.term.TermViewModel
import com.ralvalix.pegasus.ui.third_party.ThirdPartyViewModel
import com.ralvalix.pegasus.ui.trip.option.act.OptionViewModel
import com.ralvalix.pegasus.ui.update.UpdateViewModel
import com.ralvalix.pegasus.ui.voip.CallViewModel
import com.ralvalix.pegasus.ui.wallet.WalletViewModel
import com.ralvalix.pegasus.ui.wallet.topup.TopupViewModel
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The ViewModel map that ViewModelFactory reads: one entry per screen's view model, keyed by its
 * class. DaggerAppComponent.initialize2 holds the same 47 entries.
 */
@Module
abstract class ViewModelModule {
    /**
     * Every entry keeps one rule: the ViewModelKey class and the parameter type are the same. If
     * they differed, the value found under a key would be an instance of a class other than the
     * one the key names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileEditViewModel::class)
    abstract fun bindProfileEditViewModel(viewModel: ProfileEditViewModel): ViewModel

    /**
     * ProfileViewModel and ProfileEditViewModel are separate classes and so separate keys; each
     * screen gets its own entry, and a class left out of this list has no entry at all.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PersonalInfoViewModel::class)
    abstract fun bindPersonalInfoViewModel(viewModel: PersonalInfoViewModel): ViewModel

    /**
     * AboutActivity returns AboutViewModel::class.java from getViewModel, which is the Java class
     * behind this key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AboutViewModel::class)
    abstract fun bindAboutViewModel(viewModel: AboutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FleetViewModel::class)
    abstract fun bindFleetViewModel(viewModel: FleetViewModel): ViewModel

    /**
     * A Binds function has no body and its name is free, but two functions with the same key class
     * would be a duplicate map key, and the graph would not build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LauncherViewModel::class)
    abstract fun bindLauncherViewModel(viewModel: LauncherViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PromoViewModel::class)
    abstract fun bindPromoViewModel(viewModel: PromoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignInViewModel::class)
    abstract fun bindSignInViewModel(viewModel: SignInViewModel): ViewModel

    /**
     * LocationViewModel here and Location2ViewModel further down are distinct classes, so they
     * resolve to two distinct entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LocationViewModel::class)
    abstract fun bindLocationViewModel(viewModel: LocationViewModel): ViewModel

    /**
     * The key is the class itself, not its import, so moving a view model to another package needs
     * only the import here updated.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CardViewModel::class)
    abstract fun bindCardViewModel(viewModel: CardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermViewModel::class)
    abstract fun bindTermViewModel(viewModel: TermViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdateViewModel::class)
    abstract fun bindUpdateViewModel(viewModel: UpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReceiptViewModel::class)
    abstract fun bindReceiptViewModel(viewModel: ReceiptViewModel): ViewModel

    /**
     * PaymentCompletedViewModel and RateDetailViewModel share a package, but the map has no
     * grouping: keys are flat, with one class per entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentCompletedViewModel::class)
    abstract fun bindPaymentCompletedViewModel(viewModel: PaymentCompletedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RateDetailViewModel::class)
    abstract fun bindRateDetailViewModel(viewModel: RateDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmergencyViewModel::class)
    abstract fun bindEmergencyViewModel(viewModel: EmergencyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmergencyAddViewModel::class)
    abstract fun bindEmergencyAddViewModel(viewModel: EmergencyAddViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddCardViewModel::class)
    abstract fun bindAddCardViewModel(viewModel: AddCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CancelViewModel::class)
    abstract fun bindCancelViewModel(viewModel: CancelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListBookingViewModel::class)
    abstract fun bindListBookingViewModel(viewModel: ListBookingViewModel): ViewModel

    /**
     * MyBookDetailFragment names this class as its AppFragment2 type argument, and this entry,
     * keyed by that class, is the booking detail's place in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyBookDetailViewModel::class)
    abstract fun bindMyBookDetailViewModel(viewModel: MyBookDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BookUpdateViewModel::class)
    abstract fun bindBookUpdateViewModel(viewModel: BookUpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    abstract fun bindNotificationViewModel(viewModel: NotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReferViewModel::class)
    abstract fun bindReferViewModel(viewModel: ReferViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessagesViewModel::class)
    abstract fun bindMessagesViewModel(viewModel: MessagesViewModel): ViewModel

    /**
     * Each function returns ViewModel rather than the subclass, and that is what puts every entry
     * into the one map of ViewModel values.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ServerViewModel::class)
    abstract fun bindServerViewModel(viewModel: ServerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReferralViewModel::class)
    abstract fun bindReferralViewModel(viewModel: ReferralViewModel): ViewModel

    /**
     * Binds on an unscoped type adds no caching, so whether a Provider taken from the map returns
     * a new object on each get depends on the bound class's own scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeepLinkViewModel::class)
    abstract fun bindDeepLinkViewModel(viewModel: DeepLinkViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OptionViewModel::class)
    abstract fun bindOptionViewModel(viewModel: OptionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CorporateViewModel::class)
    abstract fun bindCorporateViewModel(viewModel: CorporateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CorporateInfoViewModel::class)
    abstract fun bindCorporateInfoViewModel(viewModel: CorporateInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlacesViewModel::class)
    abstract fun bindPlacesViewModel(viewModel: PlacesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlaceDetailViewModel::class)
    abstract fun bindPlaceDetailViewModel(viewModel: PlaceDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    abstract fun bindWalletViewModel(viewModel: WalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopupViewModel::class)
    abstract fun bindTopupViewModel(viewModel: TopupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransactionHistoryViewModel::class)
    abstract fun bindTransactionHistoryViewModel(viewModel: TransactionHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ThirdPartyViewModel::class)
    abstract fun bindThirdPartyViewModel(viewModel: ThirdPartyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentPendingViewModel::class)
    abstract fun bindPaymentPendingViewModel(viewModel: PaymentPendingViewModel): ViewModel

    /**
     * The parameter name is never read; Binds uses only the parameter's type to find the instance
     * behind the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(Location2ViewModel::class)
    abstract fun bindLocation2ViewModel(viewModel: Location2ViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NoteViewModel::class)
    abstract fun bindNoteViewModel(viewModel: NoteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IntercityViewModel::class)
    abstract fun bindIntercityViewModel(viewModel: IntercityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryActivityViewModel::class)
    abstract fun bindHistoryActivityViewModel(viewModel: HistoryActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RatingViewModel::class)
    abstract fun bindRatingViewModel(viewModel: RatingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeliveryViewModel::class)
    abstract fun bindDeliveryViewModel(viewModel: DeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackageInfoDetailViewModel::class)
    abstract fun bindPackageInfoDetailViewModel(viewModel: PackageInfoDetailViewModel): ViewModel

    /**
     * This is the last entry. A new view model is added as one more function of the same shape,
     * with its key and parameter naming the same class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CallViewModel::class)
    abstract fun bindCallViewModel(viewModel: CallViewModel): ViewModel
}
