/*
 * Wires dependency injection for the app through Dagger's Android support. The component holds
 * providers, one per activity, service or receiver type, and each provider yields the factory for
 * that target's subcomponent. For PaymentPendingActivity, a subcomponent built around the activity
 * instance does three things: it builds a class-keyed map from those outer providers plus two
 * fragment factories, wraps that map in a dispatching injector, and keeps one model and one
 * PaymentPendingFragment per activity. Injecting the activity sets its Android injector, lifecycle
 * tracker, bus, view-model factory and a lazy handle to that fragment; each fragment subcomponent
 * then sets the injector and the bus, and PaymentPendingFragment also gets the shared model.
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
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity_MembersInjector;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingFragment;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingFragment_Factory;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingFragment_MembersInjector;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingModule_Model$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingModule_PaymentItem;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.trip.payment.PaymentItemFragment;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.wallet.WalletActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.BusProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. The nested subcomponent reads these provider fields through
 * DaggerAppComponent.this, so it uses the same provider objects as the outer component for the
 * bus, lifecycle tracker, view-model factory and activity factories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this form holds a provider whose get() yields the factory for one activity's
   * subcomponent. The field is keyed by that activity's class in the map built in
   * PaymentPendingActivitySubcomponentImpl.initialize, which stores the field's value at that
   * moment, so it must be assigned before any such subcomponent is created.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * All three injection paths below (the activity and both fragments) read the bus from this one
   * provider through get().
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

  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent tied to one PaymentPendingActivity instance. Everything assigned in initialize
   * lives as long as this object, so the model and fragment memoized through DoubleCheck are
   * single per subcomponent, and two subcomponents never share them.
   */
  private final class PaymentPendingActivitySubcomponentImpl implements ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent {
    private Provider<PaymentPendingActivity> activityProvider;

    /**
     * The activity is captured only into activityProvider by initialize. The constructor runs
     * initialize before returning, so inject never sees unassigned providers.
     */
    private PaymentPendingActivitySubcomponentImpl(PaymentPendingActivity activity) {
      initialize(activity);
    }

    /**
     * Order matters here. The two fragment factory providers are assigned before the map is built,
     * because put stores the provider values present at that moment, and the model provider is
     * assigned before paymentPendingFragmentProvider, which takes it as an argument. The unchecked
     * suppression covers the raw Provider casts in the map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PaymentPendingActivity activity) {
      // Each get() returns a new factory that holds no state, so callers need not cache it; the
      // factory only null-checks the fragment and wraps it in a subcomponent.
      this.paymentPendingFragmentSubcomponentFactoryProvider = new Provider<PaymentPendingModule_TasksFragment.PaymentPendingFragmentSubcomponent.Factory>() {
        @Override
        public PaymentPendingModule_TasksFragment.PaymentPendingFragmentSubcomponent.Factory get() {
          return new PaymentPendingFragmentSubcomponentFactory();
        }
      };
      // Same pattern as the provider above, for PaymentItemFragment, returning the PPM_PI_ factory
      // class.
      this.paymentItemFragmentSubcomponentFactoryProvider = new Provider<PaymentPendingModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory>() {
        @Override
        public PaymentPendingModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory get() {
          return new PPM_PI_PaymentItemFragmentSubcomponentFactory();
        }
      };
      // Builds the class-keyed map with 54 entries, matching the size given to builder: four
      // data-package keys (QUpService, QUpVoipImpl, NetworkReceiver, NotificationService), 48
      // activity keys read from the outer component, and the two fragment keys from this
      // subcomponent. The raw (Provider) casts let each specifically typed factory provider fit
      // the wildcard value type. The second map passed in is empty, so lookups go by class alone.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(54).put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider).put(PaymentPendingFragment.class, (Provider) paymentPendingFragmentSubcomponentFactoryProvider).put(PaymentItemFragment.class, (Provider) paymentItemFragmentSubcomponentFactoryProvider).build(), MapFactory.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // activityProvider is assigned inline, so the model factory receives the InstanceFactory
      // wrapping this activity. DoubleCheck makes the first get() create the model and every later
      // get() on this subcomponent return that same object, which is how the activity's fragment
      // and any injected PaymentPendingFragment share one model.
      model$app_autoaideReleaseProvider = DoubleCheck.provider(PaymentPendingModule_Model$app_autoaideReleaseFactory.create(this.activityProvider = InstanceFactory.create(activity)));
      // Builds the fragment from the dispatching injector, the outer bus provider and the memoized
      // model; DoubleCheck caches it, so the activity sees one fragment instance per subcomponent.
      paymentPendingFragmentProvider = DoubleCheck.provider(PaymentPendingFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, model$app_autoaideReleaseProvider));
    }

    /**
     * Called once this subcomponent has been created for an activity; it delegates, so all
     * member-setting steps stay in one method.
     */
    @Override
    public void inject(PaymentPendingActivity activity) {
      injectPaymentPendingActivity(activity);
    }

    /**
     * Sets members in a fixed order: the Android injector first, then the three outer-component
     * values, then the lazy fragment. It returns the same instance it was given.
     */
    private PaymentPendingActivity injectPaymentPendingActivity(PaymentPendingActivity instance) {
      // The injector stored on the activity is what later resolves its fragments, so
      // PaymentPendingFragment and PaymentItemFragment are injected through the map that holds
      // their keys.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // This and the next two lines call get() at injection time, taking whatever the outer
      // providers supply at that moment rather than a value cached in this subcomponent.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers building the fragment until the activity first calls get().
      // Because paymentPendingFragmentProvider is itself memoized, even a second Lazy would return
      // the same fragment.
      PaymentPendingActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(paymentPendingFragmentProvider));
      return instance;
    }

    /**
     * Factory for PaymentPendingFragment subcomponents: create rejects null and otherwise passes
     * the fragment to an impl that keeps no reference to it.
     */
    private final class PaymentPendingFragmentSubcomponentFactory implements PaymentPendingModule_TasksFragment.PaymentPendingFragmentSubcomponent.Factory {
      @Override
      public PaymentPendingModule_TasksFragment.PaymentPendingFragmentSubcomponent create(PaymentPendingFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new PaymentPendingFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same null check and wrapping as the factory above, producing
     * PPM_PI_PaymentItemFragmentSubcomponentImpl for PaymentItemFragment.
     */
    private final class PPM_PI_PaymentItemFragmentSubcomponentFactory implements PaymentPendingModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory {
      @Override
      public PaymentPendingModule_PaymentItem.PaymentItemFragmentSubcomponent create(PaymentItemFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PPM_PI_PaymentItemFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state of its own: the constructor ignores its argument, and injection reads the
     * enclosing activity subcomponent's providers, so every PaymentPendingFragment injected under
     * one activity receives that activity's model.
     */
    private final class PaymentPendingFragmentSubcomponentImpl implements PaymentPendingModule_TasksFragment.PaymentPendingFragmentSubcomponent {
      private PaymentPendingFragmentSubcomponentImpl(PaymentPendingFragment fragment) {

      }

      @Override
      public void inject(PaymentPendingFragment fragment) {
        injectPaymentPendingFragment(fragment);
      }

      private PaymentPendingFragment injectPaymentPendingFragment(PaymentPendingFragment instance) {
        // Passes the activity-level dispatching injector, so any fragments this fragment injects
        // are resolved through the same map built in initialize.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Reads the memoized provider, so this is the same object given to the activity's lazily
        // built fragment. For example, two PaymentPendingFragment instances injected under one
        // activity both receive that one model.
        PaymentPendingFragment_MembersInjector.injectModel(instance, model$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Same shape as the PaymentPendingFragment subcomponent but keyed on PaymentItemFragment; its
     * constructor also ignores the fragment.
     */
    private final class PPM_PI_PaymentItemFragmentSubcomponentImpl implements PaymentPendingModule_PaymentItem.PaymentItemFragmentSubcomponent {
      private PPM_PI_PaymentItemFragmentSubcomponentImpl(PaymentItemFragment fragment) {

      }

      @Override
      public void inject(PaymentItemFragment fragment) {
        injectPaymentItemFragment(fragment);
      }

      /**
       * Sets only the Android injector and the bus; unlike PaymentPendingFragment, this fragment
       * receives no model from this subcomponent.
       */
      private PaymentItemFragment injectPaymentItemFragment(PaymentItemFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // Reads the bus from the outer component's provider, the same source the activity and
        // PaymentPendingFragment use.
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        return instance;
      }
    }
  }
}
