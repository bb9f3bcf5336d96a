/*
 * Builds the app's object graph with Dagger by holding one provider per dependency in fields,
 * filling them during initialization and reading them later when the application or an activity is
 * injected. Each view model provider draws on the shared repository provider, and some also draw
 * on the trip view model provider. All of them are collected into one class-keyed map that backs a
 * single memoized ViewModelFactory. Injection pulls from these providers at call time, so
 * initialization has to finish before any inject call. Per-activity subcomponents are inner
 * classes, which lets them reach the component's providers directly.
 */
package com.ralvalix.pegasus.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.BaseApplication;
import com.ralvalix.pegasus.BaseApplication_MembersInjector;
import com.ralvalix.pegasus.ViewModelFactory;
import com.ralvalix.pegasus.ViewModelFactory_Factory;
import com.ralvalix.pegasus.data.model.Receipt;
import com.ralvalix.pegasus.data.model.book.Book;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.about.AboutViewModel;
import com.ralvalix.pegasus.ui.book.cancel.CancelViewModel;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel_Factory;
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel;
import com.ralvalix.pegasus.ui.book.update.BookUpdateViewModel;
import com.ralvalix.pegasus.ui.card.AddCardViewModel;
import com.ralvalix.pegasus.ui.corporate.CorporateViewModel;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoViewModel;
import com.ralvalix.pegasus.ui.delivery.DeliveryViewModel;
import com.ralvalix.pegasus.ui.delivery.DeliveryViewModel_Factory;
import com.ralvalix.pegasus.ui.emergency.EmergencyViewModel;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddViewModel;
import com.ralvalix.pegasus.ui.fleet.FleetViewModel;
import com.ralvalix.pegasus.ui.home.DeepLinkViewModel;
import com.ralvalix.pegasus.ui.home.HomeViewModel;
import com.ralvalix.pegasus.ui.intercity.IntercityViewModel;
import com.ralvalix.pegasus.ui.intercity.IntercityViewModel_Factory;
import com.ralvalix.pegasus.ui.launch.LauncherViewModel;
import com.ralvalix.pegasus.ui.location.LocationViewModel;
import com.ralvalix.pegasus.ui.location2.Location2ViewModel;
import com.ralvalix.pegasus.ui.location2.Location2ViewModel_Factory;
import com.ralvalix.pegasus.ui.messages.MessagesViewModel;
import com.ralvalix.pegasus.ui.note.NoteViewModel;
import com.ralvalix.pegasus.ui.note.NoteViewModel_Factory;
import com.ralvalix.pegasus.ui.notification.NotificationViewModel;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailFragment;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailModule_TasksFragment;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailViewModel;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailViewModel_Factory;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedViewModel;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailViewModel;
import com.ralvalix.pegasus.ui.payment_method.CardViewModel;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingViewModel;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingViewModel_Factory;
import com.ralvalix.pegasus.ui.places.PlacesViewModel;
import com.ralvalix.pegasus.ui.places.PlacesViewModel_Factory;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailViewModel;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailViewModel_Factory;
import com.ralvalix.pegasus.ui.profile.ProfileViewModel;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditViewModel;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoViewModel;
import com.ralvalix.pegasus.ui.promo.PromoViewModel;
import com.ralvalix.pegasus.ui.rating.RatingViewModel;
import com.ralvalix.pegasus.ui.rating.RatingViewModel_Factory;
import com.ralvalix.pegasus.ui.receipt.ReceiptViewModel;
import com.ralvalix.pegasus.ui.refer.ReferViewModel;
import com.ralvalix.pegasus.ui.referral.ReferralViewModel;
import com.ralvalix.pegasus.ui.server.ServerViewModel;
import com.ralvalix.pegasus.ui.sign.SignInViewModel;
import com.ralvalix.pegasus.ui.term.TermViewModel;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyViewModel;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyViewModel_Factory;
import com.ralvalix.pegasus.ui.update.UpdateViewModel;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity_MembersInjector;
import com.ralvalix.pegasus.ui.voip.CallViewModel;
import com.ralvalix.pegasus.ui.voip.CallViewModel_Factory;
import com.ralvalix.pegasus.ui.wallet.WalletViewModel;
import com.ralvalix.pegasus.ui.wallet.WalletViewModel_Factory;
import com.ralvalix.pegasus.ui.wallet.topup.TopupViewModel;
import com.ralvalix.pegasus.ui.wallet.topup.TopupViewModel_Factory;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryViewModel;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryViewModel_Factory;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping every binding as a Provider field, assigned once during
 * initialization and only read afterwards by the inject methods and the activity subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared source of the Repository passed into every view model factory created in initialize2.
   */
  private Provider<Repository> repositoryProvider;

  /**
   * Class-keyed map of view model providers. It is assigned as a side effect while the
   * ViewModelFactory provider is built, so this field and the factory hold the same map provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wrapped in DoubleCheck, so every activity injected through this component receives the same
   * ViewModelFactory instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * Read by the CallActivity subcomponent when it injects the bus into the activity.
   */
  private Provider<BusProvider> busProvider;

  private Provider<CallViewModel> callViewModelProvider;

  private Provider<AboutViewModel> aboutViewModelProvider;

  private Provider<FleetViewModel> fleetViewModelProvider;

  private Provider<PromoViewModel> promoViewModelProvider;

  private Provider<PersonalInfoViewModel> personalInfoViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<LocationViewModel> locationViewModelProvider;

  private Provider<CardViewModel> cardViewModelProvider;

  private Provider<TermViewModel> termViewModelProvider;

  private Provider<UpdateViewModel> updateViewModelProvider;

  private Provider<ReceiptViewModel> receiptViewModelProvider;

  private Provider<PaymentCompletedViewModel> paymentCompletedViewModelProvider;

  private Provider<RateDetailViewModel> rateDetailViewModelProvider;

  private Provider<ProfileEditViewModel> profileEditViewModelProvider;

  private Provider<EmergencyViewModel> emergencyViewModelProvider;

  private Provider<EmergencyAddViewModel> emergencyAddViewModelProvider;

  private Provider<AddCardViewModel> addCardViewModelProvider;

  private Provider<CancelViewModel> cancelViewModelProvider;

  private Provider<ListBookingViewModel> listBookingViewModelProvider;

  private Provider<MyBookDetailViewModel> myBookDetailViewModelProvider;

  private Provider<BookUpdateViewModel> bookUpdateViewModelProvider;

  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<ReferViewModel> referViewModelProvider;

  private Provider<LauncherViewModel> launcherViewModelProvider;

  private Provider<MessagesViewModel> messagesViewModelProvider;

  private Provider<ServerViewModel> serverViewModelProvider;

  private Provider<ReferralViewModel> referralViewModelProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

  /**
   * Referenced by its fully qualified name here and again as its key in the view model map.
   */
  private Provider<com.ralvalix.pegasus.ui.trip.option.act.OptionViewModel> optionViewModelProvider2;

  private Provider<CorporateViewModel> corporateViewModelProvider;

  private Provider<CorporateInfoViewModel> corporateInfoViewModelProvider;

  private Provider<PlacesViewModel> placesViewModelProvider;

  private Provider<PlaceDetailViewModel> placeDetailViewModelProvider;

  private Provider<WalletViewModel> walletViewModelProvider;

  private Provider<TopupViewModel> topupViewModelProvider;

  private Provider<TransactionHistoryViewModel> transactionHistoryViewModelProvider;

  private Provider<ThirdPartyViewModel> thirdPartyViewModelProvider;

  private Provider<PaymentPendingViewModel> paymentPendingViewModelProvider;

  private Provider<Location2ViewModel> location2ViewModelProvider;

  private Provider<NoteViewModel> noteViewModelProvider;

  private Provider<IntercityViewModel> intercityViewModelProvider;

  private Provider<HistoryActivityViewModel> historyActivityViewModelProvider;

  private Provider<RatingViewModel> ratingViewModelProvider;

  private Provider<DeliveryViewModel> deliveryViewModelProvider;

  private Provider<PackageInfoDetailViewModel> packageInfoDetailViewModelProvider;

  // Creates the remaining view model providers and the factory backed by the map of all of them.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2(final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam, final Application applicationParam) {
    // Each _Factory.create wraps the given providers without DoubleCheck, so every get on these
    // providers builds a fresh view model. Only the ViewModelFactory that owns the map is cached.
    this.placesViewModelProvider = PlacesViewModel_Factory.create(repositoryProvider);
    // Place detail, Location2, Intercity and Delivery view models take the trip view model
    // provider as well as the repository. Because the field's current value is captured here, it
    // must already be assigned before initialize2 runs.
    this.placeDetailViewModelProvider = PlaceDetailViewModel_Factory.create(tripViewModelProvider, repositoryProvider);
    this.walletViewModelProvider = WalletViewModel_Factory.create(repositoryProvider);
    this.topupViewModelProvider = TopupViewModel_Factory.create(repositoryProvider);
    this.transactionHistoryViewModelProvider = TransactionHistoryViewModel_Factory.create(repositoryProvider);
    this.thirdPartyViewModelProvider = ThirdPartyViewModel_Factory.create(repositoryProvider);
    this.paymentPendingViewModelProvider = PaymentPendingViewModel_Factory.create(repositoryProvider);
    this.location2ViewModelProvider = Location2ViewModel_Factory.create(tripViewModelProvider, repositoryProvider);
    this.noteViewModelProvider = NoteViewModel_Factory.create(repositoryProvider);
    this.intercityViewModelProvider = IntercityViewModel_Factory.create(tripViewModelProvider, repositoryProvider);
    this.historyActivityViewModelProvider = HistoryActivityViewModel_Factory.create(repositoryProvider);
    this.ratingViewModelProvider = RatingViewModel_Factory.create(repositoryProvider);
    this.deliveryViewModelProvider = DeliveryViewModel_Factory.create(tripViewModelProvider, repositoryProvider);
    this.packageInfoDetailViewModelProvider = PackageInfoDetailViewModel_Factory.create(repositoryProvider);
    // Must be assigned before the map is built on the next statement. The map captures the field's
    // value at build time, so a provider assigned afterwards would never reach the map.
    this.callViewModelProvider = CallViewModel_Factory.create(repositoryProvider);
    // Builds a 47-entry map whose size hint matches the 47 put calls, one per view model class.
    // Each provider is cast to a raw Provider so it fits the Provider<ViewModel> value type. Only
    // providers are stored, so a view model is created only when its entry's get is called. For
    // example, WalletViewModel.class maps to walletViewModelProvider, whose get builds a
    // WalletViewModel from repositoryProvider.get(). The whole factory is wrapped in DoubleCheck,
    // so it is created on the first get and reused after that.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(47).put(ProfileEditViewModel.class, (Provider) profileEditViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(PersonalInfoViewModel.class, (Provider) personalInfoViewModelProvider).put(AboutViewModel.class, (Provider) aboutViewModelProvider).put(FleetViewModel.class, (Provider) fleetViewModelProvider).put(LauncherViewModel.class, (Provider) launcherViewModelProvider).put(PromoViewModel.class, (Provider) promoViewModelProvider).put(SignInViewModel.class, (Provider) signInViewModelProvider).put(LocationViewModel.class, (Provider) locationViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(TermViewModel.class, (Provider) termViewModelProvider).put(UpdateViewModel.class, (Provider) updateViewModelProvider).put(ReceiptViewModel.class, (Provider) receiptViewModelProvider).put(PaymentCompletedViewModel.class, (Provider) paymentCompletedViewModelProvider).put(RateDetailViewModel.class, (Provider) rateDetailViewModelProvider).put(EmergencyViewModel.class, (Provider) emergencyViewModelProvider).put(EmergencyAddViewModel.class, (Provider) emergencyAddViewModelProvider).put(AddCardViewModel.class, (Provider) addCardViewModelProvider).put(CancelViewModel.class, (Provider) cancelViewModelProvider).put(ListBookingViewModel.class, (Provider) listBookingViewModelProvider).put(MyBookDetailViewModel.class, (Provider) myBookDetailViewModelProvider).put(BookUpdateViewModel.class, (Provider) bookUpdateViewModelProvider).put(NotificationViewModel.class, (Provider) notificationViewModelProvider).put(ReferViewModel.class, (Provider) referViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ServerViewModel.class, (Provider) serverViewModelProvider).put(ReferralViewModel.class, (Provider) referralViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(DeepLinkViewModel.class, (Provider) deepLinkViewModelProvider).put(com.ralvalix.pegasus.ui.trip.option.act.OptionViewModel.class, (Provider) optionViewModelProvider2).put(CorporateViewModel.class, (Provider) corporateViewModelProvider).put(CorporateInfoViewModel.class, (Provider) corporateInfoViewModelProvider).put(PlacesViewModel.class, (Provider) placesViewModelProvider).put(PlaceDetailViewModel.class, (Provider) placeDetailViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(TopupViewModel.class, (Provider) topupViewModelProvider).put(TransactionHistoryViewModel.class, (Provider) transactionHistoryViewModelProvider).put(ThirdPartyViewModel.class, (Provider) thirdPartyViewModelProvider).put(PaymentPendingViewModel.class, (Provider) paymentPendingViewModelProvider).put(Location2ViewModel.class, (Provider) location2ViewModelProvider).put(NoteViewModel.class, (Provider) noteViewModelProvider).put(IntercityViewModel.class, (Provider) intercityViewModelProvider).put(HistoryActivityViewModel.class, (Provider) historyActivityViewModelProvider).put(RatingViewModel.class, (Provider) ratingViewModelProvider).put(DeliveryViewModel.class, (Provider) deliveryViewModelProvider).put(PackageInfoDetailViewModel.class, (Provider) packageInfoDetailViewModelProvider).put(CallViewModel.class, (Provider) callViewModelProvider).build()));
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    // Delegates to the private injector and discards the instance it returns.
    injectBaseApplication(baseApplication);
  }

  @Override
  public void inject(DaggerApplication application) {
    // Delegates to the injector for plain DaggerApplication instances, which sets fewer fields
    // than the BaseApplication path.
    injectDaggerApplication(application);
  }

  /**
   * Sets the Android injector first and then the lifecycle tracker. Each call asks the providers
   * anew, so it reflects whatever they hand out at injection time.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    BaseApplication_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only the Android injector; unlike the BaseApplication path, no lifecycle tracker is
   * injected here.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Non-static inner class, so the subcomponents it creates can read the enclosing component's
   * providers.
   */
  private final class CallActivitySubcomponentFactory implements ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CallActivity.CallActivitySubcomponent create(
        CallActivity instance) {
      // Rejects a null activity with a NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new CallActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state of its own. Everything it injects comes from the enclosing component's
   * providers at inject time.
   */
  private final class CallActivitySubcomponentImpl implements ActivityBindingModule_CallActivity.CallActivitySubcomponent {
    /**
     * The activity argument is accepted but not stored; the instance to fill is passed again to
     * inject.
     */
    private CallActivitySubcomponentImpl(CallActivity activity) {
    }

    @Override
    public void inject(CallActivity activity) {
      injectCallActivity(activity);
    }

    /**
     * Fills the activity's fields in a fixed order: Android injector, lifecycle tracker, bus, view
     * model factory, then notification manager. The result is returned to allow chaining and is
     * ignored by inject.
     */
    private CallActivity injectCallActivity(CallActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      // The DoubleCheck-backed provider returns the one shared ViewModelFactory, so this activity
      // looks up view models in the same 47-entry map as every other activity.
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Unlike the other fields, the notification manager comes from a component method rather
      // than a provider field.
      CallActivity_MembersInjector.injectNotificationManager(instance, getQUpNotificationManager());
      return instance;
    }
  }

  /**
   * Subcomponent for PackageInfoDetailActivity. Unlike the call subcomponent, it keeps its own
   * providers, including the ones used to inject fragments hosted by the activity.
   */
  private final class PackageInfoDetailActivitySubcomponentImpl implements ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent {
    /**
     * Provider for the activity instance this subcomponent was created for.
     */
    private Provider<PackageInfoDetailActivity> arg0Provider;

    /**
     * Class-keyed map of injector factories. The dispatching injector uses it to find the factory
     * matching the runtime class of an object it is asked to inject.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Dispatching injector handed to objects under this activity. It resolves their injector
     * factories through the map above.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Factory for the fragment subcomponent registered under PackageInfoDetailFragment in the
     * injector factory map.
     */
    private Provider<PackageInfoDetailModule_TasksFragment.PackageInfoDetailFragmentSubcomponent.Factory> packageInfoDetailFragmentSubcomponentFactoryProvider;

    /**
     * Together with the book and position providers, supplies per-activity values scoped to this
     * subcomponent rather than to the application component.
     */
    private Provider<Receipt> receiptProvider;

    private Provider<Book> bookProvider;

    private Provider<Integer> positionProvider;

    /**
     * Provider for the fragment instance bound within this activity's subcomponent.
     */
    private Provider<PackageInfoDetailFragment> packageInfoDetailFragmentProvider;

    /**
     * All provider fields are set up by initialize from the given activity, so they are ready
     * before any inject call on this subcomponent.
     */
    private PackageInfoDetailActivitySubcomponentImpl(PackageInfoDetailActivity activity) {
      initialize(activity);
    }
  }
}
