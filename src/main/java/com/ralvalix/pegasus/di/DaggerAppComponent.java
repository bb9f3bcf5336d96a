package com.ralvalix.pegasus.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvalix.pegasus.ViewModelFactory;
import com.ralvalix.pegasus.data.network.AppApi;
import com.ralvalix.pegasus.data.network.MenuApi;
import com.ralvalix.pegasus.data.source.QUpNotificationManager;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import com.ralvalix.pegasus.data.source.remote.QUpSocketImpl;
import com.ralvalix.pegasus.data.source.remote.RemoteDataSource;
import com.ralvalix.pegasus.ui.about.AboutViewModel;
import com.ralvalix.pegasus.ui.book.cancel.CancelViewModel;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel;
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel;
import com.ralvalix.pegasus.ui.book.update.BookUpdateViewModel;
import com.ralvalix.pegasus.ui.card.AddCardViewModel;
import com.ralvalix.pegasus.ui.corporate.CorporateViewModel;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoViewModel;
import com.ralvalix.pegasus.ui.delivery.DeliveryViewModel;
import com.ralvalix.pegasus.ui.emergency.EmergencyViewModel;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddViewModel;
import com.ralvalix.pegasus.ui.fleet.FleetViewModel;
import com.ralvalix.pegasus.ui.home.DeepLinkViewModel;
import com.ralvalix.pegasus.ui.home.HomeViewModel;
import com.ralvalix.pegasus.ui.intercity.IntercityViewModel;
import com.ralvalix.pegasus.ui.launch.LauncherViewModel;
import com.ralvalix.pegasus.ui.location.LocationViewModel;
import com.ralvalix.pegasus.ui.location2.Location2ViewModel;
import com.ralvalix.pegasus.ui.messages.MessagesViewModel;
import com.ralvalix.pegasus.ui.note.NoteViewModel;
import com.ralvalix.pegasus.ui.notification.NotificationViewModel;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailViewModel;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedViewModel;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailViewModel;
import com.ralvalix.pegasus.ui.payment_method.CardViewModel;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingViewModel;
import com.ralvalix.pegasus.ui.places.PlacesViewModel;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailViewModel;
import com.ralvalix.pegasus.ui.profile.ProfileViewModel;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditViewModel;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoViewModel;
import com.ralvalix.pegasus.ui.promo.PromoViewModel;
import com.ralvalix.pegasus.ui.rating.RatingViewModel;
import com.ralvalix.pegasus.ui.receipt.ReceiptViewModel;
import com.ralvalix.pegasus.ui.refer.ReferViewModel;
import com.ralvalix.pegasus.ui.referral.ReferralViewModel;
import com.ralvalix.pegasus.ui.server.ServerViewModel;
import com.ralvalix.pegasus.ui.sign.SignInViewModel;
import com.ralvalix.pegasus.ui.term.TermViewModel;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyViewModel;
import com.ralvalix.pegasus.ui.trip.TripViewModel;
import com.ralvalix.pegasus.ui.trip.option.OptionViewModel;
import com.ralvalix.pegasus.ui.update.UpdateViewModel;
import com.ralvalix.pegasus.ui.voip.CallViewModel;
import com.ralvalix.pegasus.ui.wallet.WalletViewModel;
import com.ralvalix.pegasus.ui.wallet.topup.TopupViewModel;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryViewModel;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one Provider per binding of the app graph: activity subcomponent factories, network and
 * data objects, view models and service subcomponents. The constructor is private, so an instance
 * can only be reached through builder().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Final and set before either initialize step runs, so code running during construction can
   * already read it.
   */
  private final Application application;

  /**
   * One subcomponent factory per activity. The outer ActivityBindingModule_ name does not always
   * match the nested subcomponent name, so search by the nested name when tracing a screen.
   */
  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent.Factory> personalInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ServerActivity.ServerActivitySubcomponent.Factory> serverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TopupActivity.TopupActivitySubcomponent.Factory> topupActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory> transactionHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory> walletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SignInActivity.SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PromoActivity.PromoActivitySubcomponent.Factory> promoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent.Factory> rateDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent.Factory> thirdPartyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent.Factory> referralActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ReferActivity.ReferActivitySubcomponent.Factory> referActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TermActivity.TermActivitySubcomponent.Factory> termActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent.Factory> profileEditActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent.Factory> paymentPendingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory> placesActivitySubcomponentFactoryProvider;

  /**
   * The module name reads PlaceDetaiActivity, but the nested type is
   * PlaceDetailActivitySubcomponent. Both spellings must stay as they are for this field to
   * resolve.
   */
  private Provider<ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent.Factory> placeDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent.Factory> updateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  /**
   * Module BookDetailActivity holds MyBookDetailActivitySubcomponent, which pairs with
   * MyBookDetailViewModel below.
   */
  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * The nested name repeats "Activity", giving HistoryActivityActivitySubcomponent, and the field
   * name follows it.
   */
  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent.Factory> receiptActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RatingActivity.RatingActivitySubcomponent.Factory> ratingActivitySubcomponentFactoryProvider;

  /**
   * From here on come the objects the screens share: event bus, HTTP clients, JSON, APIs, socket,
   * store, repository and notifications.
   */
  private Provider<BusProvider> busProvider;

  /**
   * There are two OkHttpClient providers of the same type. Only the field name tells them apart,
   * so swapping them compiles silently.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OkHttpClient> provideOkHttpClient2Provider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  private Provider<AppApi> appApiProvider;

  /**
   * Despite its name, this field provides MenuApi, not AppApi. appApiProvider above is the AppApi
   * one.
   */
  private Provider<MenuApi> appApi2Provider;

  private Provider<QUpSocketImpl> qUpSocketImplProvider;

  private Provider<SqlPersistentStore> sqlPersistentStoreProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<QUpNotificationManager> qUpNotificationManagerProvider;

  /**
   * Gson has its own provider, separate from gsonBuilderProvider. Changing one does not change the
   * other.
   */
  private Provider<Gson> gsonProvider;

  /**
   * This is com.ralvalix.pegasus.ui.trip.option.OptionViewModel, the imported one. The OptionViewModel
   * in the act subpackage is optionViewModelProvider2.
   */
  private Provider<OptionViewModel> optionViewModelProvider;

  private Provider<AboutViewModel> aboutViewModelProvider;

  private Provider<PersonalInfoViewModel> personalInfoViewModelProvider;

  private Provider<MessagesViewModel> messagesViewModelProvider;

  private Provider<CorporateInfoViewModel> corporateInfoViewModelProvider;

  private Provider<EmergencyViewModel> emergencyViewModelProvider;

  private Provider<EmergencyAddViewModel> emergencyAddViewModelProvider;

  private Provider<TopupViewModel> topupViewModelProvider;

  private Provider<AddCardViewModel> addCardViewModelProvider;

  private Provider<TransactionHistoryViewModel> transactionHistoryViewModelProvider;

  private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

  private Provider<WalletViewModel> walletViewModelProvider;

  private Provider<CorporateViewModel> corporateViewModelProvider;

  private Provider<NoteViewModel> noteViewModelProvider;

  private Provider<RateDetailViewModel> rateDetailViewModelProvider;

  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<UpdateViewModel> updateViewModelProvider;

  private Provider<ReferralViewModel> referralViewModelProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<DeliveryViewModel> deliveryViewModelProvider;

  private Provider<ListBookingViewModel> listBookingViewModelProvider;

  private Provider<MyBookDetailViewModel> myBookDetailViewModelProvider;

  private Provider<CancelViewModel> cancelViewModelProvider;

  private Provider<BookUpdateViewModel> bookUpdateViewModelProvider;

  private Provider<HistoryActivityViewModel> historyActivityViewModelProvider;

  private Provider<ReceiptViewModel> receiptViewModelProvider;

  private Provider<ThirdPartyViewModel> thirdPartyViewModelProvider;

  private Provider<RatingViewModel> ratingViewModelProvider;

  private Provider<ReferViewModel> referViewModelProvider;

  private Provider<CardViewModel> cardViewModelProvider;

  private Provider<PlacesViewModel> placesViewModelProvider;

  private Provider<PlaceDetailViewModel> placeDetailViewModelProvider;

  private Provider<Location2ViewModel> location2ViewModelProvider;

  private Provider<LocationViewModel> locationViewModelProvider;

  private Provider<ServerViewModel> serverViewModelProvider;

  private Provider<FleetViewModel> fleetViewModelProvider;

  private Provider<TermViewModel> termViewModelProvider;

  private Provider<PaymentCompletedViewModel> paymentCompletedViewModelProvider;

  private Provider<IntercityViewModel> intercityViewModelProvider;

  private Provider<ProfileEditViewModel> profileEditViewModelProvider;

  private Provider<PaymentPendingViewModel> paymentPendingViewModelProvider;

  private Provider<CallViewModel> callViewModelProvider;

  private Provider<PackageInfoDetailViewModel> packageInfoDetailViewModelProvider;

  private Provider<PromoViewModel> promoViewModelProvider;

  private Provider<LauncherViewModel> launcherViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * This map is keyed by ViewModel class, so each class can map to only one provider. A second
   * provider for the same class cannot sit beside the first.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<TripViewModel> tripViewModelProvider;

  /**
   * Written fully qualified because the simple name OptionViewModel is already taken by the import
   * from ui.trip.option.
   */
  private Provider<com.ralvalix.pegasus.ui.trip.option.act.OptionViewModel> optionViewModelProvider2;

  /**
   * This is a Provider wrapper for the same Application type, kept apart from the plain final
   * field above.
   */
  private Provider<Application> applicationProvider;

  private Provider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * These factories come from ApplicationModule and serve the app's service, notification service,
   * VoIP implementation and network receiver, not activities.
   */
  private Provider<ApplicationModule_Service.QUpServiceSubcomponent.Factory> qUpServiceSubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ApplicationModule_VoipService.QUpVoipImplSubcomponent.Factory> qUpVoipImplSubcomponentFactoryProvider;

  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  /**
   * Takes the two modules and the Application. None of the three is checked for null here.
   */
  private DaggerAppComponent(NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam, Application applicationParam) {
    // Assigned first so that both initialize steps see the Application in the field as well as in
    // the parameter.
    this.application = applicationParam;
    // Provider fields are filled only inside these two calls, split across them. Each stays null
    // until its step runs, so initialize must come before initialize2, and no field is ready until
    // both have returned.
    initialize(networkModuleParam, repositoryModuleParam, applicationParam);
    initialize2(networkModuleParam, repositoryModuleParam, applicationParam);
  }

  /**
   * Each call returns a new Builder, so state set on one builder never carries into another.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }
}
