/*
 * Builds the app's object graph as a Dagger component. initialize fills each Provider field, and
 * callers later ask those providers for objects. The shared services form a chain: the Application
 * feeds SqlPersistentStore; the store feeds two OkHttpClient providers and the AppApi and MenuApi
 * bindings; those, plus a socket and Gson, feed RemoteDataSource; and the store and
 * RemoteDataSource feed the Repository. Bindings wrapped in DoubleCheck are built once and then
 * reused, while the view model providers and the subcomponent factory providers build a new object
 * on each get(). initialize must run before any provider field is read, and inside it each
 * provider is assigned before any factory that takes it as an argument.
 */
package com.ralvalix.pegasus.di;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvalix.pegasus.data.network.AppApi;
import com.ralvalix.pegasus.data.network.MenuApi;
import com.ralvalix.pegasus.data.source.QUpNotificationManager;
import com.ralvalix.pegasus.data.source.QUpNotificationManager_Factory;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.data.source.Repository_Factory;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore_Factory;
import com.ralvalix.pegasus.data.source.remote.QUpSocketImpl;
import com.ralvalix.pegasus.data.source.remote.QUpSocketImpl_Factory;
import com.ralvalix.pegasus.data.source.remote.RemoteDataSource;
import com.ralvalix.pegasus.data.source.remote.RemoteDataSource_Factory;
import com.ralvalix.pegasus.ui.about.AboutViewModel;
import com.ralvalix.pegasus.ui.about.AboutViewModel_Factory;
import com.ralvalix.pegasus.ui.book.cancel.CancelViewModel;
import com.ralvalix.pegasus.ui.book.cancel.CancelViewModel_Factory;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel_Factory;
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel;
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel_Factory;
import com.ralvalix.pegasus.ui.book.update.BookUpdateViewModel;
import com.ralvalix.pegasus.ui.book.update.BookUpdateViewModel_Factory;
import com.ralvalix.pegasus.ui.card.AddCardViewModel;
import com.ralvalix.pegasus.ui.card.AddCardViewModel_Factory;
import com.ralvalix.pegasus.ui.corporate.CorporateViewModel;
import com.ralvalix.pegasus.ui.corporate.CorporateViewModel_Factory;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoViewModel;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoViewModel_Factory;
import com.ralvalix.pegasus.ui.emergency.EmergencyViewModel;
import com.ralvalix.pegasus.ui.emergency.EmergencyViewModel_Factory;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddViewModel;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddViewModel_Factory;
import com.ralvalix.pegasus.ui.fleet.FleetViewModel;
import com.ralvalix.pegasus.ui.fleet.FleetViewModel_Factory;
import com.ralvalix.pegasus.ui.home.DeepLinkViewModel;
import com.ralvalix.pegasus.ui.home.DeepLinkViewModel_Factory;
import com.ralvalix.pegasus.ui.home.HomeViewModel;
import com.ralvalix.pegasus.ui.home.HomeViewModel_Factory;
import com.ralvalix.pegasus.ui.launch.LauncherViewModel;
import com.ralvalix.pegasus.ui.launch.LauncherViewModel_Factory;
import com.ralvalix.pegasus.ui.location.LocationModel_Factory;
import com.ralvalix.pegasus.ui.location.LocationViewModel;
import com.ralvalix.pegasus.ui.location.LocationViewModel_Factory;
import com.ralvalix.pegasus.ui.messages.MessagesViewModel;
import com.ralvalix.pegasus.ui.messages.MessagesViewModel_Factory;
import com.ralvalix.pegasus.ui.notification.NotificationViewModel;
import com.ralvalix.pegasus.ui.notification.NotificationViewModel_Factory;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedViewModel;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedViewModel_Factory;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailViewModel;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailViewModel_Factory;
import com.ralvalix.pegasus.ui.payment_method.CardViewModel;
import com.ralvalix.pegasus.ui.payment_method.CardViewModel_Factory;
import com.ralvalix.pegasus.ui.profile.ProfileViewModel;
import com.ralvalix.pegasus.ui.profile.ProfileViewModel_Factory;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditViewModel;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditViewModel_Factory;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoViewModel;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoViewModel_Factory;
import com.ralvalix.pegasus.ui.promo.PromoViewModel;
import com.ralvalix.pegasus.ui.promo.PromoViewModel_Factory;
import com.ralvalix.pegasus.ui.receipt.ReceiptViewModel;
import com.ralvalix.pegasus.ui.receipt.ReceiptViewModel_Factory;
import com.ralvalix.pegasus.ui.refer.ReferViewModel;
import com.ralvalix.pegasus.ui.refer.ReferViewModel_Factory;
import com.ralvalix.pegasus.ui.referral.ReferralViewModel;
import com.ralvalix.pegasus.ui.referral.ReferralViewModel_Factory;
import com.ralvalix.pegasus.ui.server.ServerViewModel;
import com.ralvalix.pegasus.ui.server.ServerViewModel_Factory;
import com.ralvalix.pegasus.ui.sign.SignInViewModel;
import com.ralvalix.pegasus.ui.sign.SignInViewModel_Factory;
import com.ralvalix.pegasus.ui.term.TermViewModel;
import com.ralvalix.pegasus.ui.term.TermViewModel_Factory;
import com.ralvalix.pegasus.ui.trip.TripViewModel;
import com.ralvalix.pegasus.ui.trip.TripViewModel_Factory;
import com.ralvalix.pegasus.ui.trip.option.OptionViewModel;
import com.ralvalix.pegasus.ui.trip.option.OptionViewModel_Factory;
import com.ralvalix.pegasus.ui.update.UpdateViewModel;
import com.ralvalix.pegasus.ui.update.UpdateViewModel_Factory;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.BusProvider_Factory;
import com.mivitra.lib.library.LifecycleTracker;
import com.mivitra.lib.library.LifecycleTracker_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each activity subcomponent field holds an anonymous Provider set up in initialize, whose
     * get() returns a new factory object rather than a cached one.
     */
    private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
    /**
     * View model fields like this one are not wrapped in DoubleCheck, so each get() constructs a
     * fresh view model, though every one of them shares the single cached Repository. The
     * exceptions are tripViewModelProvider and optionViewModelProvider, which are cached.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;
    private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
    private Provider<AddCardViewModel> addCardViewModelProvider;
    /**
     * Holds the MenuApi binding despite the field name. It is built on
     * provideOkHttpClient2Provider, not on the client used for AppApi, and RemoteDataSource
     * receives it alongside appApiProvider.
     */
    private Provider<MenuApi> appApi2Provider;
    /**
     * Cached AppApi built from the store, the first OkHttpClient and the NetworkModule
     * GsonBuilder. Because it is cached, every consumer works through one API instance and one
     * client.
     */
    private Provider<AppApi> appApiProvider;
    /**
     * Wraps the Application handed to initialize, so get() always returns that same object. It is
     * the root dependency for SqlPersistentStore, QUpNotificationManager and QUpSocketImpl.
     */
    private Provider<Application> applicationProvider;
    private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
    private Provider<BookUpdateViewModel> bookUpdateViewModelProvider;
    /**
     * Holds a Provider of the BusProvider type. The name refers to that type, not to a provider of
     * buses. One cached instance is shared by QUpNotificationManager and QUpSocketImpl.
     */
    private Provider<BusProvider> busProvider;
    private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;
    private Provider<CancelViewModel> cancelViewModelProvider;
    private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;
    private Provider<CardViewModel> cardViewModelProvider;
    private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;
    private Provider<CorporateInfoViewModel> corporateInfoViewModelProvider;
    private Provider<CorporateViewModel> corporateViewModelProvider;
    private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;
    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;
    private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;
    private Provider<EmergencyAddViewModel> emergencyAddViewModelProvider;
    private Provider<EmergencyViewModel> emergencyViewModelProvider;
    private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;
    private Provider<FleetViewModel> fleetViewModelProvider;
    /**
     * GsonBuilder from NetworkModule, cached and passed to both API factories. It is a separate
     * binding from gsonProvider, which comes from RepositoryModule.
     */
    private Provider<GsonBuilder> gsonBuilderProvider;
    /**
     * Gson from RepositoryModule, cached and consumed by QUpSocketImpl and RemoteDataSource rather
     * than by the API factories.
     */
    private Provider<Gson> gsonProvider;
    private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;
    private Provider<LauncherViewModel> launcherViewModelProvider;
    /**
     * Cached LifecycleTracker with no dependencies. Within initialize no other provider takes it
     * as an argument.
     */
    private Provider<LifecycleTracker> lifecycleTrackerProvider;
    private Provider<ListBookingViewModel> listBookingViewModelProvider;
    private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;
    private Provider<LocationViewModel> locationViewModelProvider;
    private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;
    private Provider<MessagesViewModel> messagesViewModelProvider;
    private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;
    private Provider<MyBookDetailViewModel> myBookDetailViewModelProvider;
    private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;
    /**
     * Application-level subcomponent factories like this one come from ApplicationModule nested
     * types. The activity factories come from ActivityBindingModule types instead.
     */
    private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
    /**
     * Factory for the notification service subcomponent. It is a different binding from
     * notificationActivitySubcomponentFactoryProvider and from qUpNotificationManagerProvider.
     */
    private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
    private Provider<NotificationViewModel> notificationViewModelProvider;
    private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
    /**
     * Cached OptionViewModel from the trip.option package. HomeViewModel and the act-package
     * OptionViewModel receive this same instance, so state held in it is seen by both.
     */
    private Provider<OptionViewModel> optionViewModelProvider;
    /**
     * Binding for the class of the same simple name in the trip.option.act package, hence the
     * fully qualified type. It is unscoped and depends on the cached TripViewModel, the cached
     * OptionViewModel and the Repository.
     */
    private Provider<com.ralvalix.pegasus.ui.trip.option.act.OptionViewModel> optionViewModelProvider2;
    private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;
    private Provider<PaymentCompletedViewModel> paymentCompletedViewModelProvider;
    private Provider<ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent.Factory> paymentPendingActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent.Factory> personalInfoActivitySubcomponentFactoryProvider;
    private Provider<PersonalInfoViewModel> personalInfoViewModelProvider;
    private Provider<ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent.Factory> placeDetailActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory> placesActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent.Factory> profileEditActivitySubcomponentFactoryProvider;
    private Provider<ProfileEditViewModel> profileEditViewModelProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<ActivityBindingModule_PromoActivity.PromoActivitySubcomponent.Factory> promoActivitySubcomponentFactoryProvider;
    private Provider<PromoViewModel> promoViewModelProvider;
    /**
     * Second cached OkHttpClient, built from the same module and store as the first. Within
     * initialize only the MenuApi binding is built on it.
     */
    private Provider<OkHttpClient> provideOkHttpClient2Provider;
    /**
     * First cached OkHttpClient. AppApi and QUpSocketImpl both take this provider, so both get the
     * same client instance.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Not cached, so each get() constructs a new QUpNotificationManager.
     */
    private Provider<QUpNotificationManager> qUpNotificationManagerProvider;
    private Provider<ApplicationModule_Service.QUpServiceSubcomponent.Factory> qUpServiceSubcomponentFactoryProvider;
    /**
     * Cached socket implementation that RemoteDataSource depends on. Since it is built once, every
     * RemoteDataSource consumer reaches the same socket.
     */
    private Provider<QUpSocketImpl> qUpSocketImplProvider;
    private Provider<ApplicationModule_VoipService.QUpVoipImplSubcomponent.Factory> qUpVoipImplSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent.Factory> rateDetailActivitySubcomponentFactoryProvider;
    private Provider<RateDetailViewModel> rateDetailViewModelProvider;
    private Provider<ActivityBindingModule_RatingActivity.RatingActivitySubcomponent.Factory> ratingActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent.Factory> receiptActivitySubcomponentFactoryProvider;
    private Provider<ReceiptViewModel> receiptViewModelProvider;
    private Provider<ActivityBindingModule_ReferActivity.ReferActivitySubcomponent.Factory> referActivitySubcomponentFactoryProvider;
    private Provider<ReferViewModel> referViewModelProvider;
    private Provider<ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent.Factory> referralActivitySubcomponentFactoryProvider;
    private Provider<ReferralViewModel> referralViewModelProvider;
    /**
     * Cached RemoteDataSource combining both APIs, Gson, the socket and the store.
     */
    private Provider<RemoteDataSource> remoteDataSourceProvider;
    /**
     * Cached Repository, which nearly every view model provider in initialize takes as its only
     * dependency.
     */
    private Provider<Repository> repositoryProvider;
    private Provider<ActivityBindingModule_ServerActivity.ServerActivitySubcomponent.Factory> serverActivitySubcomponentFactoryProvider;
    private Provider<ServerViewModel> serverViewModelProvider;
    private Provider<ActivityBindingModule_SignInActivity.SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;
    private Provider<SignInViewModel> signInViewModelProvider;
    /**
     * Cached SqlPersistentStore built from the Application. It is the most widely shared node: the
     * clients, both APIs, the socket, RemoteDataSource and the Repository all take it.
     */
    private Provider<SqlPersistentStore> sqlPersistentStoreProvider;
    private Provider<ActivityBindingModule_TermActivity.TermActivitySubcomponent.Factory> termActivitySubcomponentFactoryProvider;
    private Provider<TermViewModel> termViewModelProvider;
    private Provider<ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent.Factory> thirdPartyActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_TopupActivity.TopupActivitySubcomponent.Factory> topupActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory> transactionHistoryActivitySubcomponentFactoryProvider;
    /**
     * Cached TripViewModel with no dependencies. LocationViewModel, HomeViewModel and the
     * act-package OptionViewModel all receive this one instance.
     */
    private Provider<TripViewModel> tripViewModelProvider;
    private Provider<ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent.Factory> updateActivitySubcomponentFactoryProvider;
    private Provider<UpdateViewModel> updateViewModelProvider;
    private Provider<ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory> walletActivitySubcomponentFactoryProvider;

    // Creates the subcomponent factory providers and the provider graph for shared services and view models.
    private void initialize(final NetworkModule networkModuleParam, final RepositoryModule repositoryModuleParam, final Application applicationParam) {
        // Assigned first because the store, the notification manager and the socket providers take
        // it as an argument. InstanceFactory lets an existing object stand in wherever a Provider
        // is expected.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // DoubleCheck builds the GsonBuilder on the first get() under a lock, then returns the
        // cached object. It is assigned before the API providers, which read this field when they
        // are created.
        this.gsonBuilderProvider = DoubleCheck.provider(NetworkModule_GsonBuilderFactory.create(networkModuleParam));
        // First of the ApplicationModule factory providers. The anonymous class reads no provider
        // field, so where it sits in initialize does not change what it returns.
        this.qUpServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_Service.QUpServiceSubcomponent.Factory>() {
            @Override
            public ApplicationModule_Service.QUpServiceSubcomponent.Factory get() {
                // A new factory object on every call; nothing here caches it.
                return new QUpServiceSubcomponentFactory();
            }
        };
        // Same pattern for the VoIP service subcomponent. Its factory type is named
        // QUpVoipImplSubcomponent under the ApplicationModule_VoipService module type, and the
        // field follows the subcomponent name.
        this.qUpVoipImplSubcomponentFactoryProvider = new Provider<ApplicationModule_VoipService.QUpVoipImplSubcomponent.Factory>() {
            @Override
            public ApplicationModule_VoipService.QUpVoipImplSubcomponent.Factory get() {
                return new QUpVoipImplSubcomponentFactory();
            }
        };
        // Factory provider for the network receiver subcomponent, following the same no-cache
        // pattern.
        this.networkReceiverSubcomponentFactoryProvider = new Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>() {
            @Override
            public ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory get() {
                return new NetworkReceiverSubcomponentFactory();
            }
        };
        // Notification service factory. This is a separate subcomponent from the notification
        // activity one assigned further down.
        this.notificationServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>() {
            @Override
            public ApplicationModule_Notification.NotificationServiceSubcomponent.Factory get() {
                return new NotificationServiceSubcomponentFactory();
            }
        };
        // Activity-level factory providers start here, each built from an ActivityBindingModule
        // nested type. Each get() returns a fresh factory.
        this.homeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory get() {
                return new HomeActivitySubcomponentFactory();
            }
        };
        // Deep-link receiving activity factory. The DeepLinkViewModel provider is assigned
        // separately, later in this method.
        this.deepLinkReceiveActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory get() {
                return new DeepLinkReceiveActivitySubcomponentFactory();
            }
        };
        // Sign-in activity factory. Like the others, it is independent of the service chain set up
        // further down, so it can be assigned before that chain.
        this.signInActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SignInActivity.SignInActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_SignInActivity.SignInActivitySubcomponent.Factory get() {
                return new SignInActivitySubcomponentFactory();
            }
        };
        this.launcherActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory get() {
                return new LauncherActivitySubcomponentFactory();
            }
        };
        // Update activity factory, a separate binding from updateViewModelProvider.
        this.updateActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent.Factory get() {
                return new UpdateActivitySubcomponentFactory();
            }
        };
        // Location activity factory. A separate Location2 activity factory is assigned near the
        // end of this method.
        this.locationActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory get() {
                return new LocationActivitySubcomponentFactory();
            }
        };
        this.paymentCompletedActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory get() {
                return new PaymentCompletedActivitySubcomponentFactory();
            }
        };
        this.aboutActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory get() {
                return new AboutActivitySubcomponentFactory();
            }
        };
        this.cardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory get() {
                return new CardActivitySubcomponentFactory();
            }
        };
        // Notification activity factory, not to be confused with the notification service factory
        // above.
        this.notificationActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory get() {
                return new NotificationActivitySubcomponentFactory();
            }
        };
        this.myBookingActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory get() {
                return new MyBookingActivitySubcomponentFactory();
            }
        };
        this.profileActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory get() {
                return new ProfileActivitySubcomponentFactory();
            }
        };
        this.fleetActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory get() {
                return new FleetActivitySubcomponentFactory();
            }
        };
        this.referActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ReferActivity.ReferActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ReferActivity.ReferActivitySubcomponent.Factory get() {
                return new ReferActivitySubcomponentFactory();
            }
        };
        this.corporateActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory get() {
                return new CorporateActivitySubcomponentFactory();
            }
        };
        this.corporateInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory get() {
                return new CorporateInfoActivitySubcomponentFactory();
            }
        };
        // The module type is ActivityBindingModule_BookDetailActivity, but the subcomponent is
        // MyBookDetailActivitySubcomponent, and the field is named after the subcomponent.
        this.myBookDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory get() {
                return new MyBookDetailActivitySubcomponentFactory();
            }
        };
        // Module types ending in Act, as here and in the Cancel, Messages, Option and ProfileEdit
        // entries, still expose subcomponents named ...ActivitySubcomponent.
        this.bookUpdateActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory get() {
                return new BookUpdateActivitySubcomponentFactory();
            }
        };
        this.cancelActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory get() {
                return new CancelActivitySubcomponentFactory();
            }
        };
        this.messagesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory get() {
                return new MessagesActivitySubcomponentFactory();
            }
        };
        // Option activity factory. It is distinct from both OptionViewModel providers; those are
        // assigned near the end of the service chain.
        this.optionActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory get() {
                return new OptionActivitySubcomponentFactory();
            }
        };
        this.addCardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory get() {
                return new AddCardActivitySubcomponentFactory();
            }
        };
        this.termActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TermActivity.TermActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_TermActivity.TermActivitySubcomponent.Factory get() {
                return new TermActivitySubcomponentFactory();
            }
        };
        this.profileEditActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent.Factory get() {
                return new ProfileEditActivitySubcomponentFactory();
            }
        };
        this.personalInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent.Factory get() {
                return new PersonalInfoActivitySubcomponentFactory();
            }
        };
        this.receiptActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent.Factory get() {
                return new ReceiptActivitySubcomponentFactory();
            }
        };
        this.rateDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent.Factory get() {
                return new RateDetailActivitySubcomponentFactory();
            }
        };
        this.emergencyActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory get() {
                return new EmergencyActivitySubcomponentFactory();
            }
        };
        this.emergencyAddActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory get() {
                return new EmergencyAddActivitySubcomponentFactory();
            }
        };
        this.promoActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PromoActivity.PromoActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_PromoActivity.PromoActivitySubcomponent.Factory get() {
                return new PromoActivitySubcomponentFactory();
            }
        };
        this.serverActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ServerActivity.ServerActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ServerActivity.ServerActivitySubcomponent.Factory get() {
                return new ServerActivitySubcomponentFactory();
            }
        };
        // Last activity factory before the service chain. The remaining activity factories are
        // assigned after the view model providers.
        this.referralActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent.Factory get() {
                return new ReferralActivitySubcomponentFactory();
            }
        };
        // Cached LifecycleTracker, created on its first get() and reused afterwards.
        this.lifecycleTrackerProvider = DoubleCheck.provider(LifecycleTracker_Factory.create());
        // The store must be assigned before the client, API, socket, RemoteDataSource and
        // Repository providers. Each Factory.create call receives the field's value at that
        // moment, and moving this line later would hand them null.
        this.sqlPersistentStoreProvider = DoubleCheck.provider(SqlPersistentStore_Factory.create(applicationProvider));
        // First OkHttpClient, built from NetworkModule and the store. Because the store provider
        // is cached, the client and everything else here see one store instance.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, sqlPersistentStoreProvider));
        // On the first get(), DoubleCheck runs the factory, which pulls the store (creating it if
        // needed), the first client and the GsonBuilder to build AppApi. A second get() returns
        // that same AppApi without touching the factory.
        this.appApiProvider = DoubleCheck.provider(NetworkModule_AppApiFactory.create(networkModuleParam, sqlPersistentStoreProvider, provideOkHttpClientProvider, gsonBuilderProvider));
        // The second client uses the same module and store but is its own cached instance, so the
        // MenuApi binding below never shares a client with AppApi.
        this.provideOkHttpClient2Provider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient2Factory.create(networkModuleParam, sqlPersistentStoreProvider));
        // Builds the MenuApi binding from the second client and the shared GsonBuilder, cached
        // like AppApi.
        this.appApi2Provider = DoubleCheck.provider(NetworkModule_AppApi2Factory.create(networkModuleParam, sqlPersistentStoreProvider, provideOkHttpClient2Provider, gsonBuilderProvider));
        // Gson comes from RepositoryModule rather than from the NetworkModule GsonBuilder, and it
        // is assigned before the socket and RemoteDataSource that take it.
        this.gsonProvider = DoubleCheck.provider(RepositoryModule_GsonFactory.create(repositoryModuleParam));
        // Cached bus with no dependencies, assigned before the notification manager and socket
        // that take it.
        this.busProvider = DoubleCheck.provider(BusProvider_Factory.create());
        // Left unscoped, so each get() makes a new manager. Within initialize only the cached
        // socket consumes it, which means the socket is built with exactly one manager.
        this.qUpNotificationManagerProvider = QUpNotificationManager_Factory.create(applicationProvider, busProvider);
        // The socket gets the same first OkHttpClient as AppApi, plus the shared store, bus and
        // Gson. It must precede RemoteDataSource, which takes this provider.
        this.qUpSocketImplProvider = DoubleCheck.provider(QUpSocketImpl_Factory.create(applicationProvider, qUpNotificationManagerProvider, sqlPersistentStoreProvider, busProvider, gsonProvider, provideOkHttpClientProvider));
        // Combines AppApi, MenuApi, Gson, the socket and the store. Every argument was assigned
        // above, so none of the captured providers is null.
        this.remoteDataSourceProvider = DoubleCheck.provider(RemoteDataSource_Factory.create(appApiProvider, appApi2Provider, gsonProvider, qUpSocketImplProvider, sqlPersistentStoreProvider));
        // The Repository joins the store with RemoteDataSource. Because both are cached, the store
        // inside the Repository is the same instance the APIs and socket use.
        this.repositoryProvider = DoubleCheck.provider(Repository_Factory.create(sqlPersistentStoreProvider, remoteDataSourceProvider));
        // First of the view model providers built on the Repository. For example, two get() calls
        // yield two different ProfileEditViewModel objects, both holding the one cached
        // Repository.
        this.profileEditViewModelProvider = ProfileEditViewModel_Factory.create(repositoryProvider);
        this.profileViewModelProvider = ProfileViewModel_Factory.create(repositoryProvider);
        this.personalInfoViewModelProvider = PersonalInfoViewModel_Factory.create(repositoryProvider);
        this.aboutViewModelProvider = AboutViewModel_Factory.create(repositoryProvider);
        this.fleetViewModelProvider = FleetViewModel_Factory.create(repositoryProvider);
        this.launcherViewModelProvider = LauncherViewModel_Factory.create(repositoryProvider);
        this.promoViewModelProvider = PromoViewModel_Factory.create(repositoryProvider);
        this.signInViewModelProvider = SignInViewModel_Factory.create(repositoryProvider);
        // Cached so one TripViewModel is shared. It has to be assigned before the location, home
        // and act-package option providers that take it.
        this.tripViewModelProvider = DoubleCheck.provider(TripViewModel_Factory.create());
        // LocationModel_Factory is passed inline and not wrapped in DoubleCheck, so nothing here
        // caches the LocationModel. The trip view model it receives is the shared one.
        this.locationViewModelProvider = LocationViewModel_Factory.create(tripViewModelProvider, LocationModel_Factory.create(), repositoryProvider);
        this.cardViewModelProvider = CardViewModel_Factory.create(repositoryProvider);
        this.termViewModelProvider = TermViewModel_Factory.create(repositoryProvider);
        this.updateViewModelProvider = UpdateViewModel_Factory.create(repositoryProvider);
        this.receiptViewModelProvider = ReceiptViewModel_Factory.create(repositoryProvider);
        this.paymentCompletedViewModelProvider = PaymentCompletedViewModel_Factory.create(repositoryProvider);
        this.rateDetailViewModelProvider = RateDetailViewModel_Factory.create(repositoryProvider);
        this.emergencyViewModelProvider = EmergencyViewModel_Factory.create(repositoryProvider);
        this.emergencyAddViewModelProvider = EmergencyAddViewModel_Factory.create(repositoryProvider);
        this.addCardViewModelProvider = AddCardViewModel_Factory.create(repositoryProvider);
        this.cancelViewModelProvider = CancelViewModel_Factory.create(repositoryProvider);
        this.listBookingViewModelProvider = ListBookingViewModel_Factory.create(repositoryProvider);
        this.myBookDetailViewModelProvider = MyBookDetailViewModel_Factory.create(repositoryProvider);
        this.bookUpdateViewModelProvider = BookUpdateViewModel_Factory.create(repositoryProvider);
        this.notificationViewModelProvider = NotificationViewModel_Factory.create(repositoryProvider);
        this.referViewModelProvider = ReferViewModel_Factory.create(repositoryProvider);
        this.messagesViewModelProvider = MessagesViewModel_Factory.create(repositoryProvider);
        this.serverViewModelProvider = ServerViewModel_Factory.create(repositoryProvider);
        this.referralViewModelProvider = ReferralViewModel_Factory.create(repositoryProvider);
        // Cached OptionViewModel. It must precede the HomeViewModel and act-package
        // OptionViewModel providers, because both capture this field's value.
        this.optionViewModelProvider = DoubleCheck.provider(OptionViewModel_Factory.create());
        // HomeViewModel receives the shared TripViewModel and OptionViewModel. Changes it makes to
        // them are visible to the act-package OptionViewModel, and trip changes also to
        // LocationViewModel.
        this.homeViewModelProvider = HomeViewModel_Factory.create(tripViewModelProvider, optionViewModelProvider, repositoryProvider);
        this.deepLinkViewModelProvider = DeepLinkViewModel_Factory.create(repositoryProvider);
        // Written fully qualified because the imported OptionViewModel_Factory belongs to the
        // other package. It takes the same three providers as HomeViewModel.
        this.optionViewModelProvider2 = com.ralvalix.pegasus.ui.trip.option.act.OptionViewModel_Factory.create(tripViewModelProvider, optionViewModelProvider, repositoryProvider);
        // The corporate view model providers complete the Repository-based bindings. Like the
        // others, they build a new instance per get().
        this.corporateViewModelProvider = CorporateViewModel_Factory.create(repositoryProvider);
        this.corporateInfoViewModelProvider = CorporateInfoViewModel_Factory.create(repositoryProvider);
        // Assigned after the view model providers, but the anonymous class captures no provider
        // field, so this position does not affect what it returns.
        this.placesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory get() {
                return new PlacesActivitySubcomponentFactory();
            }
        };
        // The module type is spelled PlaceDetaiActivity while the subcomponent is
        // PlaceDetailActivitySubcomponent. The field follows the subcomponent name.
        this.placeDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent.Factory get() {
                return new PlaceDetailActivitySubcomponentFactory();
            }
        };
        // Wallet activity factory, one of several at the end of the method with no related view
        // model provider in this method.
        this.walletActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory get() {
                return new WalletActivitySubcomponentFactory();
            }
        };
        this.topupActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TopupActivity.TopupActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_TopupActivity.TopupActivitySubcomponent.Factory get() {
                return new TopupActivitySubcomponentFactory();
            }
        };
        this.transactionHistoryActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory get() {
                return new TransactionHistoryActivitySubcomponentFactory();
            }
        };
        this.thirdPartyActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent.Factory get() {
                return new ThirdPartyActivitySubcomponentFactory();
            }
        };
        this.paymentPendingActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent.Factory get() {
                return new PaymentPendingActivitySubcomponentFactory();
            }
        };
        // Location2 activity factory, a binding separate from the location activity factory
        // assigned earlier.
        this.location2ActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory get() {
                return new Location2ActivitySubcomponentFactory();
            }
        };
        this.noteActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory get() {
                return new NoteActivitySubcomponentFactory();
            }
        };
        this.intercityActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory get() {
                return new IntercityActivitySubcomponentFactory();
            }
        };
        this.calendarActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory get() {
                return new CalendarActivitySubcomponentFactory();
            }
        };
        // The subcomponent type is HistoryActivityActivitySubcomponent, and the field name repeats
        // that doubled word.
        this.historyActivityActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory get() {
                return new HistoryActivityActivitySubcomponentFactory();
            }
        };
        this.ratingActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RatingActivity.RatingActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_RatingActivity.RatingActivitySubcomponent.Factory get() {
                return new RatingActivitySubcomponentFactory();
            }
        };
        this.deliveryActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory get() {
                return new DeliveryActivitySubcomponentFactory();
            }
        };
        this.packageInfoDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory get() {
                return new PackageInfoDetailActivitySubcomponentFactory();
            }
        };
        // Last assignment. Once initialize returns, every provider field declared above holds a
        // non-null provider, so the component's accessors can read any of them.
        this.callActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory get() {
                return new CallActivitySubcomponentFactory();
            }
        };
    }
}
