/*
 * Wires dependencies into Android activities, fragments, a broadcast receiver and a service
 * through dagger.android. The component keeps one provider per target class; each provider yields
 * a factory that builds a short-lived subcomponent for a single instance. The Intercity activity
 * subcomponent injects the activity and exposes a DispatchingAndroidInjector that routes its three
 * fragment types to their own factories by the runtime class of the object being injected. The
 * bus, lifecycle tracker and view-model factory providers belong to the enclosing component and
 * are shared by every nested subcomponent. The activity instance and the pickup string are held
 * per activity.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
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
import com.ralvalix.pegasus.ui.intercity.IntercityFragment;
import com.ralvalix.pegasus.ui.intercity.IntercityModule_PaymentFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.intercity.IntercityModule_PickupGeoFactory;
import com.ralvalix.pegasus.ui.intercity.IntercityModule_ScheduleFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.intercity.IntercityModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.intercity.IntercityPaymentFragment;
import com.ralvalix.pegasus.ui.intercity.IntercityScheduleFragment;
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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component whose provider fields back the class-keyed map used for injection. Nested
 * subcomponents reach these fields through the outer instance, so the fields must be assigned
 * before any subcomponent injects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field in this block returns a factory for one Android class. The factory takes
   * the instance to inject and creates a subcomponent bound to it. The field is the value stored
   * under that class's key in the dispatch map, so a field left unassigned fails when its entry is
   * looked up.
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
   * Unlike the activity entries around it, this factory serves a broadcast receiver and comes from
   * the application module, yet it shares the same map as the activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  /**
   * Serves a service class rather than an activity; it is keyed by NotificationService in the
   * dispatch map.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent scoped to one IntercityActivity instance. It owns the bindings that depend on
   * that activity, and its inner classes serve the fragments shown inside it. Those fragment
   * subcomponents are inner classes, not static ones, so each one reaches both this activity scope
   * and the root component's providers.
   */
  private final class IntercityActivitySubcomponentImpl implements ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent {
    /**
     * Wraps the exact activity object passed to the constructor, so any binding built from it sees
     * that instance and not a new one.
     */
    private Provider<IntercityActivity> arg0Provider;
    /**
     * Memoised through DoubleCheck, so the string is computed on the first get() and the same
     * value is returned for the life of this subcomponent.
     */
    private Provider<String> pickupGeoProvider;

    /**
     * The activity must be supplied here, because initialize captures it in arg0Provider before
     * any injection happens.
     */
    private IntercityActivitySubcomponentImpl(IntercityActivity arg0Param) {
      initialize(arg0Param);
    }
    /**
     * Entry point used by dagger.android. It discards the returned instance, since injection only
     * mutates the object passed in.
     */
    @Override    public void inject(IntercityActivity activity) {      injectIntercityActivity(activity);    }
    /**
     * Sets the activity's AndroidInjector first, so its fragments can be injected through this
     * scope. It then reads the tracker, bus and view-model factory from the root component's
     * providers. Each get() is called once per injection, so whether two activities share an
     * object depends on how those providers are scoped.
     */
    private IntercityActivity injectIntercityActivity(IntercityActivity instance) {      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());      return instance;    }
    /**
     * Builds a map from a class to the provider of that class's injector factory, with 55 entries.
     * That count matches the size hint given to the builder. Guava's ImmutableMap builder rejects
     * duplicate keys on build(), so adding a class twice fails here. The three Intercity fragment
     * entries resolve to this subcomponent's fields, which makes fragments injected through this
     * map use the activity scope. The remaining entries point to root component fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(55).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider)      .put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider)      .put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider)      .put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider)      .put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider)      .put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider)      .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)      .put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider)      .put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider)      .put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider)      .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)      .put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider)      .put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider)      .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)      .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)      .put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider)      .put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider)      .put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider)      .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)      .put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider)      .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)      .put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider)      .put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider)      .put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider)      .put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider)      .put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider)      .put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider)      .put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider)      .put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider)      .put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider)      .put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider)      .put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider)      .put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider)      .put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider)      .put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider)      .put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider)      .put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider)      .put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider)      .put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider)      .put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider)      .put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider)      .put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider)      .put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider)      .put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider)      .put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider)      .put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider)      .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider)      .put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider)      .put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider)      .put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider)      .put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider)      .put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider)      .put(IntercityFragment.class, (Provider) intercityFragmentSubcomponentFactoryProvider)      .put(IntercityScheduleFragment.class, (Provider) intercityScheduleFragmentSubcomponentFactoryProvider)      .put(IntercityPaymentFragment.class, (Provider) intercityPaymentFragmentSubcomponentFactoryProvider)      .build();    }
    /**
     * Rebuilds both the map and the dispatching injector on every call; nothing is cached. The
     * string-keyed map passed in is empty, so lookup relies only on the class keys. A
     * DispatchingAndroidInjector finds the factory by the concrete class of the object it injects.
     * An object whose class has no key cannot be injected through it.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());    }
    /**
     * The three fragment providers return a new factory on every get(), which is cheap because the
     * factories keep no state. arg0Provider is assigned before pickupGeoProvider because the
     * pickup factory captures the provider reference passed to create(). Passing it before
     * assignment would hand the factory a null.
     */
    private void initialize(IntercityActivity activity) {      this.intercityFragmentSubcomponentFactoryProvider = new Provider<IntercityModule_TasksFragment$app_autoaideRelease.IntercityFragmentSubcomponent.Factory>() { @Override  public IntercityModule_TasksFragment$app_autoaideRelease.IntercityFragmentSubcomponent.Factory get() {    return new IntercityFragmentSubcomponentFactory();  }};      this.intercityScheduleFragmentSubcomponentFactoryProvider = new Provider<IntercityModule_ScheduleFragment$app_autoaideRelease.IntercityScheduleFragmentSubcomponent.Factory>() { @Override  public IntercityModule_ScheduleFragment$app_autoaideRelease.IntercityScheduleFragmentSubcomponent.Factory get() {    return new IntercityScheduleFragmentSubcomponentFactory();  }};      this.intercityPaymentFragmentSubcomponentFactoryProvider = new Provider<IntercityModule_PaymentFragment$app_autoaideRelease.IntercityPaymentFragmentSubcomponent.Factory>() { @Override  public IntercityModule_PaymentFragment$app_autoaideRelease.IntercityPaymentFragmentSubcomponent.Factory get() {    return new IntercityPaymentFragmentSubcomponentFactory();  }};      this.arg0Provider = InstanceFactory.<IntercityActivity>create(activity);      this.pickupGeoProvider = DoubleCheck.provider(IntercityModule_PickupGeoFactory.create(arg0Provider));    }

    /**
     * Subcomponent for one IntercityPaymentFragment. It declares no per-fragment bindings, so all
     * of its values come from the enclosing activity subcomponent or the root component.
     */
    private final class IntercityPaymentFragmentSubcomponentImpl implements IntercityModule_PaymentFragment$app_autoaideRelease.IntercityPaymentFragmentSubcomponent {
      /**
       * The fragment argument is not stored, because no binding in this subcomponent depends on
       * the fragment instance.
       */
      private IntercityPaymentFragmentSubcomponentImpl(IntercityPaymentFragment fragment) {}
      /**
       * Delegates to the member-injection routine and ignores the returned instance.
       */
      @Override    public void inject(IntercityPaymentFragment fragment) {      injectIntercityPaymentFragment(fragment);    }
      /**
       * Calls the outer getDispatchingAndroidInjectorOfObject through the qualified this, so the
       * fragment receives an injector built over the activity-level map that includes the fragment
       * factories. The bus comes from the root component's provider and is read once for this
       * injection.
       */
      private IntercityPaymentFragment injectIntercityPaymentFragment(IntercityPaymentFragment instance) {      DaggerFragment_MembersInjector.injectAndroidInjector(instance, IntercityActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());      AppFragment2_MembersInjector.injectBus(instance, busProvider.get());      return instance;    }
    }

    /**
     * Rejects a null fragment with a NullPointerException from Preconditions.checkNotNull before
     * building the subcomponent. Each create() call returns a new subcomponent, so injecting the
     * same fragment twice builds two subcomponents.
     */
    private final class IntercityPaymentFragmentSubcomponentFactory implements IntercityModule_PaymentFragment$app_autoaideRelease.IntercityPaymentFragmentSubcomponent.Factory {  @Override    public IntercityModule_PaymentFragment$app_autoaideRelease.IntercityPaymentFragmentSubcomponent create(IntercityPaymentFragment fragment) {      Preconditions.checkNotNull(fragment);      return new IntercityPaymentFragmentSubcomponentImpl(fragment);    }  }

    /**
     * Schedule-fragment counterpart of the payment subcomponent, with the same shape: no own
     * bindings, and dependencies read from the enclosing scopes.
     */
    private final class IntercityScheduleFragmentSubcomponentImpl implements IntercityModule_ScheduleFragment$app_autoaideRelease.IntercityScheduleFragmentSubcomponent {
      /**
       * Ignores its fragment argument for the same reason as the payment subcomponent: nothing
       * here is bound to the fragment instance.
       */
      private IntercityScheduleFragmentSubcomponentImpl(IntercityScheduleFragment fragment) {}
      /**
       * Entry point that dagger.android reaches via the dispatch map key
       * IntercityScheduleFragment.class.
       */
      @Override    public void inject(IntercityScheduleFragment fragment) {      injectIntercityScheduleFragment(fragment);    }
      /**
       * Sets the fragment's AndroidInjector first and the bus second; the two steps touch
       * different fields, so they do not depend on each other's order. As with the payment
       * fragment, a fresh dispatching injector and map are built for each injection.
       */
      private IntercityScheduleFragment injectIntercityScheduleFragment(IntercityScheduleFragment instance) {      DaggerFragment_MembersInjector.injectAndroidInjector(instance, IntercityActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());      AppFragment2_MembersInjector.injectBus(instance, busProvider.get());      return instance;    }
    }

    /**
     * Reached through intercityScheduleFragmentSubcomponentFactoryProvider, which initialize sets
     * to return a new instance of this factory on each get(). A null fragment fails the
     * precondition check before a subcomponent is made.
     */
    private final class IntercityScheduleFragmentSubcomponentFactory implements IntercityModule_ScheduleFragment$app_autoaideRelease.IntercityScheduleFragmentSubcomponent.Factory {  @Override    public IntercityModule_ScheduleFragment$app_autoaideRelease.IntercityScheduleFragmentSubcomponent create(IntercityScheduleFragment fragment) {      Preconditions.checkNotNull(fragment);      return new IntercityScheduleFragmentSubcomponentImpl(fragment);    }  }

  }

}
