/*
 * Wires dependencies into the app's Android components with Dagger: the top-level component keeps
 * one provider per subcomponent factory for activities, services and receivers, and the
 * OptionActivity subcomponent builds and injects one OptionActivity plus its three fragments. A
 * subcomponent's constructor runs initialize, which must finish before inject runs, because inject
 * reads the providers that initialize sets. Injection gives the activity an Android injector, the
 * lifecycle tracker, the bus, the view-model factory, an integer type and a list of added
 * services; the fragments get only an Android injector and the bus. Each Android injector is a
 * DispatchingAndroidInjector built fresh on each call from a 55-entry class-to-factory map, so an
 * injected activity or fragment can in turn inject its own children.
 */
package com.ralvalix.pegasus.di;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.AddServiceModel;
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
import com.ralvalix.pegasus.ui.trip.option.act.AddServicesFragment;
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity_MembersInjector;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_AddServicesFrag;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_AdditionalServiceFactory;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_FlightInfo;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_Fragment;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule_TypeFactory;
import com.ralvalix.pegasus.ui.trip.option.act.RateFragment;
import com.ralvalix.pegasus.ui.trip.option.act.flight.FlightInfoFragment;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.wallet.WalletActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent; its fields are component-wide bindings that the nested subcomponents
 * read directly, most visibly when they fill the class-keyed injector map.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a provider of the factory that builds a per-instance subcomponent for one
   * activity, service or receiver; the injector map stores these providers rather than factories,
   * so no factory is made until its class is looked up.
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
  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;
  /**
   * The receiver and notification-service factories come from ApplicationModule rather than the
   * activity bindings, yet they go into the same map, so receivers and services are injected
   * through the same dispatcher as activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * One instance exists per OptionActivity being injected; as a non-static inner class it reaches
   * the outer component's providers (bus, lifecycle tracker, view-model factory, the activity
   * factories) directly, while its own fields scope the type, the added services and the fragment
   * factories to this one activity.
   */
  private final class OptionActivitySubcomponentImpl implements ActivityBindingModule_OptionAct.OptionActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck, so the type is computed from the activity on the first get and the
     * same Integer is returned afterwards for the life of this subcomponent.
     */
    private Provider<Integer> typeProvider;

    /**
     * Also memoized: every get on this subcomponent returns the same list instance, so the
     * activity and anything else fed from this provider share one list rather than copies.
     */
    private Provider<ArrayList<AddServiceModel>> additionalServiceProvider;

    /**
     * Unlike the two memoized providers, the three fragment-factory providers are plain anonymous
     * providers, so each get builds a new factory object.
     */
    private Provider<OptionModule_Fragment.RateFragmentSubcomponent.Factory> rateFragmentSubcomponentFactoryProvider;

    /**
     * A new factory per get costs nothing extra in state, because
     * AddServicesFragmentSubcomponentFactory has no fields.
     */
    private Provider<OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent.Factory> addServicesFragmentSubcomponentFactoryProvider;

    private Provider<OptionModule_FlightInfo.FlightInfoFragmentSubcomponent.Factory> flightInfoFragmentSubcomponentFactoryProvider;

    /**
     * Wraps the activity passed to the constructor; it is the single input to both the type and
     * the added-service providers and is assigned inside initialize.
     */
    private Provider<OptionActivity> arg0Provider;

    /**
     * The constructor is the only place initialize runs, so every instance has its providers set
     * before any caller can reach inject.
     */
    private OptionActivitySubcomponentImpl(OptionActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OptionActivity activity) {
      // Each fragment-factory provider is assigned before the map in
      // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf can read it; the map is built later,
      // only when an injector is requested.
      rateFragmentSubcomponentFactoryProvider = new Provider<OptionModule_Fragment.RateFragmentSubcomponent.Factory>() {
        @Override
        public OptionModule_Fragment.RateFragmentSubcomponent.Factory get() {
          return new RateFragmentSubcomponentFactory();
        }
      };
      addServicesFragmentSubcomponentFactoryProvider = new Provider<OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent.Factory>() {
        @Override
        public OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent.Factory get() {
          return new AddServicesFragmentSubcomponentFactory();
        }
      };
      flightInfoFragmentSubcomponentFactoryProvider = new Provider<OptionModule_FlightInfo.FlightInfoFragmentSubcomponent.Factory>() {
        @Override
        public OptionModule_FlightInfo.FlightInfoFragmentSubcomponent.Factory get() {
          return new FlightInfoFragmentSubcomponentFactory();
        }
      };
      // The assignment to arg0Provider happens inside this argument list, so it must stay before
      // the next line, which reads arg0Provider; reversing them would hand null to
      // OptionModule_AdditionalServiceFactory. The module methods themselves do not run here, only
      // on the first get.
      this.typeProvider = DoubleCheck.provider(OptionModule_TypeFactory.create(arg0Provider = InstanceFactory.create(activity)));
      this.additionalServiceProvider = DoubleCheck.provider(OptionModule_AdditionalServiceFactory.create(arg0Provider));
    }

    /**
     * The interface method returns void, so it delegates to the private helper, which returns the
     * instance for chaining.
     */
    @Override
    public void inject(OptionActivity instance) {
      injectOptionActivity(instance);
    }

    /**
     * Members are set in this order: Android injector, lifecycle tracker, bus, view-model factory,
     * then the two option values; the first four use outer-component providers, the last two this
     * subcomponent's memoized ones.
     */
    private OptionActivity injectOptionActivity(OptionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, (LifecycleTracker) lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      // intValue unboxes the memoized Integer, so a null type would throw NullPointerException
      // here; because the provider caches, injecting the same subcomponent twice assigns the same
      // value both times.
      OptionActivity_MembersInjector.injectType(instance, typeProvider.get().intValue());
      // Passes the shared cached list, so the activity sees the same instance that the
      // added-service provider gives anyone else in this subcomponent.
      OptionActivity_MembersInjector.injectAdditionModelServices(instance, additionalServiceProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // Returns a new DispatchingAndroidInjector on each call, backed by the class-keyed map and
      // an empty second map, so lookups rely only on the class keys; a class with no entry cannot
      // be injected through it, and DispatchingAndroidInjector rejects it with
      // IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    // Injector factories for every service, activity and option fragment reachable from this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size 55 equals the number of put calls (52 outer-component entries plus 3
      // fragments), so the builder need not resize. The raw Provider casts are needed because each
      // field's generic type is a specific factory type, and Java generics will not widen it to
      // Provider of AndroidInjector.Factory. Guava's build rejects duplicate keys, so putting a
      // class twice would throw IllegalArgumentException on every call. The map is rebuilt on each
      // call and mixes outer fields with this subcomponent's three fragment providers, which is
      // why it lives here rather than in the outer component.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(55).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(RateFragment.class, (Provider) rateFragmentSubcomponentFactoryProvider).put(AddServicesFragment.class, (Provider) addServicesFragmentSubcomponentFactoryProvider).put(FlightInfoFragment.class, (Provider) flightInfoFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The fragment argument is ignored; the subcomponent's only behaviour is inject, which
     * delegates to injectRateFragment.
     */
    private final class RateFragmentSubcomponentImpl implements OptionModule_Fragment.RateFragmentSubcomponent {
      private RateFragmentSubcomponentImpl(RateFragment fragment) {
      }

      @Override
      public void inject(RateFragment instance) {
        injectRateFragment(instance);
      }
    }

    /**
     * create checks for null first, so a null fragment fails with NullPointerException before any
     * subcomponent is built; otherwise each call yields a new subcomponent for that fragment.
     */
    private final class AddServicesFragmentSubcomponentFactory implements OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent.Factory {
      @Override
      public OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent create(AddServicesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AddServicesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor discards the fragment; nothing is memoized per fragment, so the subcomponent
     * only forwards inject calls.
     */
    private final class AddServicesFragmentSubcomponentImpl implements OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent {
      private AddServicesFragmentSubcomponentImpl(AddServicesFragment fragment) {
      }

      @Override
      public void inject(AddServicesFragment instance) {
        injectAddServicesFragment(instance);
      }

      /**
       * The fragment gets a fresh injector built from the OptionActivity map, so its own children
       * can be resolved, including the three option fragments; unlike the activity it receives
       * only the injector and the bus, not the tracker, view-model factory or option values.
       */
      private AddServicesFragment injectAddServicesFragment(AddServicesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the added-services factory: the null check comes before construction, and a
     * new subcomponent is returned per fragment.
     */
    private final class FlightInfoFragmentSubcomponentFactory implements OptionModule_FlightInfo.FlightInfoFragmentSubcomponent.Factory {
      @Override
      public OptionModule_FlightInfo.FlightInfoFragmentSubcomponent create(FlightInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FlightInfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state from the fragment passed in; inject is its only behaviour.
     */
    private final class FlightInfoFragmentSubcomponentImpl implements OptionModule_FlightInfo.FlightInfoFragmentSubcomponent {
      private FlightInfoFragmentSubcomponentImpl(FlightInfoFragment fragment) {
      }

      @Override
      public void inject(FlightInfoFragment instance) {
        injectFlightInfoFragment(instance);
      }

      /**
       * Mirrors the added-services injection: a new dispatching injector over the OptionActivity
       * map first, then the outer component's bus, and nothing else.
       */
      private FlightInfoFragment injectFlightInfoFragment(FlightInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }
}
