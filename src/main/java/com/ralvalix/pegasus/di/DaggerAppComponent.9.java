/*
 * Wires the app's object graph with Dagger: the component holds one provider per screen, service
 * or receiver, and each provider yields an injector factory for that class. Nested subcomponents
 * use these providers to inject a single activity or fragment. For the rating screen, a factory
 * builds a subcomponent around one RatingActivity. Its initialize step assembles a class-keyed map
 * of factory providers, wraps the map in a dispatching injector, and creates scoped providers for
 * the model intent and the RatingFragment. Injecting the activity fills its injector, lifecycle
 * tracker, bus, view-model factory and a lazy fragment handle; the fragment later finds its own
 * subcomponent through the same map and receives the same model intent. Providers must be assigned
 * in dependency order inside initialize, and the outer component's providers must already be set
 * before any subcomponent is created.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityFragment;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_BookNowFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_DeliveryFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment;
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
import com.ralvalix.pegasus.ui.rating.RatingActivity_MembersInjector;
import com.ralvalix.pegasus.ui.rating.RatingFragment;
import com.ralvalix.pegasus.ui.rating.RatingFragment_Factory;
import com.ralvalix.pegasus.ui.rating.RatingFragment_MembersInjector;
import com.ralvalix.pegasus.ui.rating.RatingModule_ModelIntentFactory;
import com.ralvalix.pegasus.ui.rating.RatingModule_TasksFragment;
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
import com.mivitra.lib.library.BusProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding providers as fields. The nested classes are inner
 * (non-static), so each subcomponent reads these fields through DaggerAppComponent.this when its
 * initialize runs. A map built at that moment keeps the provider objects it was handed, so
 * reassigning a field afterwards would not reach that map.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field named after a SubcomponentFactory yields the factory for one Android class. These
   * providers are the values put under that class's key in the injector map, so a new screen needs
   * both a field here and a matching put in the map.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * The same provider feeds RatingActivity's bus field, RatingFragment's bus field and
   * RatingFragment's constructor. Whether all three see one bus object depends on how this
   * provider is scoped where it is assigned.
   */
  private Provider<BusProvider> busProvider;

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
   * The receiver and notification service factories come from ApplicationModule rather than
   * ActivityBindingModule. They sit in the same map, so a NetworkReceiver or NotificationService
   * is resolved by the same class lookup as activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * The dispatching injector calls create with the RatingActivity it is about to inject. A null
   * activity fails checkNotNull with a NullPointerException before any subcomponent state is
   * built. Otherwise each call returns a fresh subcomponent, so objects scoped inside it belong to
   * that one activity instance.
   */
  private final class RatingActivitySubcomponentFactory implements ActivityBindingModule_RatingActivity.RatingActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RatingActivity.RatingActivitySubcomponent create(RatingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RatingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent bound to one RatingActivity; the constructor sets all its providers once through
   * initialize. The nested fragment subcomponent reaches back into them via
   * RatingActivitySubcomponentImpl.this, so fragment injection shares this activity's model intent
   * and dispatching injector.
   */
  private final class RatingActivitySubcomponentImpl implements ActivityBindingModule_RatingActivity.RatingActivitySubcomponent {
    /**
     * Wraps the activity instance itself, so module methods that need the activity, such as the
     * model-intent factory, can take it as a provider.
     */
    private Provider<RatingActivity> arg0Provider;

    private RatingActivitySubcomponentImpl(RatingActivity activity) {
      initialize(activity);
    }

    /**
     * Order matters here, because each create or put call captures the provider object it is given
     * at that moment. The fragment factory provider must be assigned before the map reads it, and
     * the map must exist before the dispatching injector. arg0Provider must precede
     * modelIntentProvider, and both the dispatching injector and modelIntentProvider must precede
     * ratingFragmentProvider.
     */
    private void initialize(RatingActivity activity) {
      // Anonymous provider that returns a new RatingFragmentSubcomponentFactory on each get. That
      // factory holds no fields, so a fresh one per lookup costs only an allocation.
      ratingFragmentSubcomponentFactoryProvider = new Provider<RatingModule_TasksFragment.RatingFragmentSubcomponent.Factory>() {
        @Override
        public RatingModule_TasksFragment.RatingFragmentSubcomponent.Factory get() {
          return new RatingFragmentSubcomponentFactory();
        }
      };
      // Builds the class-keyed injector map with capacity 53, which equals the number of entries
      // put. Fifty-two entries are outer-component factories for services, the receiver and
      // activities; the last is this subcomponent's RatingFragment factory, so a RatingFragment
      // attached here can be resolved. The raw Provider casts are needed because Provider is
      // invariant: a Provider of a specific subcomponent factory type is not accepted where a
      // Provider of AndroidInjector.Factory<?> is expected.
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, ((Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)).put(QUpVoipImpl.class, ((Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)).put(NetworkReceiver.class, ((Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)).put(NotificationService.class, ((Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)).put(FleetActivity.class, ((Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)).put(MyBookingActivity.class, ((Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)).put(ProfileActivity.class, ((Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)).put(CardActivity.class, ((Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)).put(NotificationActivity.class, ((Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)).put(ReferActivity.class, ((Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)).put(AboutActivity.class, ((Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)).put(EmergencyActivity.class, ((Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)).put(EmergencyAddActivity.class, ((Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)).put(SignInActivity.class, ((Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)).put(HomeActivity.class, ((Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)).put(DeepLinkReceiveActivity.class, ((Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)).put(LauncherActivity.class, ((Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)).put(UpdateActivity.class, ((Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)).put(LocationActivity.class, ((Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)).put(PaymentCompletedActivity.class, ((Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)).put(PromoActivity.class, ((Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)).put(PersonalInfoActivity.class, ((Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)).put(RateDetailActivity.class, ((Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)).put(ReceiptActivity.class, ((Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)).put(MyBookDetailActivity.class, ((Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)).put(AddCardActivity.class, ((Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)).put(TermActivity.class, ((Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)).put(ProfileEditActivity.class, ((Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)).put(OptionActivity.class, ((Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)).put(CancelActivity.class, ((Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)).put(BookUpdateActivity.class, ((Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)).put(MessagesActivity.class, ((Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)).put(ServerActivity.class, ((Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)).put(ReferralActivity.class, ((Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)).put(CorporateActivity.class, ((Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)).put(CorporateInfoActivity.class, ((Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)).put(PlacesActivity.class, ((Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)).put(PlaceDetailActivity.class, ((Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)).put(WalletActivity.class, ((Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)).put(TopupActivity.class, ((Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)).put(TransactionHistoryActivity.class, ((Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)).put(ThirdPartyActivity.class, ((Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)).put(PaymentPendingActivity.class, ((Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)).put(Location2Activity.class, ((Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)).put(NoteActivity.class, ((Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)).put(IntercityActivity.class, ((Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)).put(CalendarActivity.class, ((Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)).put(HistoryActivityActivity.class, ((Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)).put(RatingActivity.class, ((Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)).put(DeliveryActivity.class, ((Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)).put(PackageInfoDetailActivity.class, ((Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)).put(CallActivity.class, ((Provider<AndroidInjector.Factory<?>>)(Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)).put(RatingFragment.class, (Provider) ratingFragmentSubcomponentFactoryProvider).build();
      // Lookups go by the runtime class of the object being injected. For example, injecting a
      // RatingFragment finds its key, gets the factory, calls create(fragment), then inject. The
      // second argument is an empty map, so no entries are registered by name.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      // InstanceFactory returns this exact activity on every get.
      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck memoizes the result, so the model intent is computed from the activity once.
      // The same object then goes to the fragment's constructor and to its injected field.
      modelIntentProvider = DoubleCheck.provider(RatingModule_ModelIntentFactory.create(arg0Provider));
      // Scoped to this subcomponent, so at most one RatingFragment is constructed per
      // RatingActivity subcomponent. That fragment receives the dispatching injector, bus and
      // model intent through its constructor.
      ratingFragmentProvider = DoubleCheck.provider(RatingFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, modelIntentProvider));
    }

    @Override
    public void inject(RatingActivity activity) {
      injectRatingActivity(activity);
    }

    /**
     * Fills members in this order: the Android injector for the activity's own fragments, then the
     * base-class fields lifecycle tracker, bus and view-model factory, and finally the
     * rating-specific lazy fragment. The outer providers are read with get at injection time, so
     * they must be non-null by then.
     */
    private RatingActivity injectRatingActivity(RatingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers building the fragment until the activity first calls get. Because
      // the underlying provider is scoped, repeated gets on the Lazy return the same fragment.
      RatingActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(ratingFragmentProvider));
      return instance;
    }

    /**
     * Fragment-level subcomponent with no providers of its own. It pulls every dependency from the
     * enclosing activity subcomponent and the outer component.
     */
    private final class RatingFragmentSubcomponentImpl implements RatingModule_TasksFragment.RatingFragmentSubcomponent {
      private RatingFragmentSubcomponentImpl(RatingFragment fragment) {
      }

      @Override
      public void inject(RatingFragment fragment) {
        injectRatingFragment(fragment);
      }

      /**
       * Field injection runs after the fragment was already constructed through
       * RatingFragment_Factory. The androidInjector comes from the activity subcomponent, so
       * fragments nested inside RatingFragment resolve through the same 53-entry map. The
       * modelIntent is the memoized instance, matching the one passed to the constructor.
       */
      private RatingFragment injectRatingFragment(RatingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, RatingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        RatingFragment_MembersInjector.injectModelIntent(instance, RatingActivitySubcomponentImpl.this.modelIntentProvider.get());
        return instance;
      }
    }

    /**
     * Created by the anonymous provider in initialize. It rejects a null fragment through
     * checkNotNull and returns a new fragment subcomponent on each call.
     */
    private final class RatingFragmentSubcomponentFactory implements RatingModule_TasksFragment.RatingFragmentSubcomponent.Factory {
      @Override
      public RatingModule_TasksFragment.RatingFragmentSubcomponent create(RatingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RatingFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Subcomponent for HistoryActivityActivity. It holds its own injector map and dispatching
   * injector so the history screen's fragment subcomponents can be looked up by class, along with
   * providers for the fragment instances themselves.
   */
  private final class HistoryActivityActivitySubcomponentImpl implements ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent {

    /**
     * Same role as the rating subcomponent's map: keys are classes, and each value yields the
     * factory that injects an instance of that class.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Factory providers for the history fragments. Each one becomes a value in the map above,
     * keyed by the fragment class its subcomponent injects.
     */
    private Provider<HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent.Factory> historyActivityFragmentSubcomponentFactoryProvider;

    private Provider<HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent.Factory> listHistoryDeliveryFragmentSubcomponentFactoryProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * These hold fragment instances handed to the activity. They are separate from the factory
     * providers that inject those fragments once attached.
     */
    private Provider<HistoryActivityFragment> historyActivityFragmentProvider;

    private Provider<ListHistoryIntercityFragment> listHistoryIntercityFragmentProvider;

    private Provider<HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent.Factory> listHistoryCityFragmentSubcomponentFactoryProvider;

    /**
     * The ListMyBookingsFragment binding module declares the ListHistoryIntercityFragment
     * subcomponent, so this factory is the one that injects ListHistoryIntercityFragment.
     */
    private Provider<HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent.Factory> listHistoryIntercityFragmentSubcomponentFactoryProvider;

    /**
     * Delegates to initialize with the activity, the same construction pattern as the rating
     * subcomponent, so every provider is assigned before inject can be called.
     */
    private HistoryActivityActivitySubcomponentImpl(HistoryActivityActivity activity) {
      initialize(activity);
    }

  }
}
