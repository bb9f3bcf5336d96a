/*
 * Wires dependency injection for the app's Android classes through Dagger's android extension. The
 * component keeps one provider per activity, service or receiver, and each provider hands out a
 * factory that builds a per-instance subcomponent. A subcomponent sets up its providers in its
 * constructor, and its inject method then writes dependencies into the instance's fields through
 * members injectors, base class first. The promo activity subcomponent also builds a class-keyed
 * map of injector factories, which feeds a dispatching injector that the promo fragment is built
 * from, and it nests its own fragment subcomponent. One bus provider serves the activity, the
 * fragment and the fragment factory.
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
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedFragment;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity_MembersInjector;
import com.ralvalix.pegasus.ui.promo.PromoFragment;
import com.ralvalix.pegasus.ui.promo.PromoFragment_Factory;
import com.ralvalix.pegasus.ui.promo.PromoModule_TasksFragment;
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
import com.mivitra.lib.library.BusProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one subcomponent-factory provider per injectable class, and
 * each of those fields is a value in the class-keyed map assembled at 222.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each factory provider field like this one is stored as a map value keyed by the class it
   * injects. Its get() runs only when that class is looked up for injection, so a class that is
   * never injected never gets a factory built.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Read in three places: by PromoFragment_Factory at 222 and by the bus injections at 287 and
   * 314. All three use this same outer field, so any scoping it has covers the activity and the
   * fragment alike.
   */
  private Provider<BusProvider> busProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
      callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
      cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
      cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
      corporateActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
      emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
      fleetActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
      historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
      intercityActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
      location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>
      messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
      myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
      myBookingActivitySubcomponentFactoryProvider;

  /**
   * Unlike the activity factories, this one and the one at 170 serve a broadcast receiver and a
   * service. They sit in the same class-keyed map, so one dispatching lookup handles non-activity
   * classes too.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Entry point for injecting a PromoActivity. The dispatcher finds this factory under
   * PromoActivity.class, calls create, then calls inject on the returned subcomponent.
   */
  private final class PromoActivitySubcomponentFactory
      implements ActivityBindingModule_PromoActivity.PromoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PromoActivity.PromoActivitySubcomponent create(PromoActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      return new PromoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Each create call yields a fresh instance, so the fields below, including the cached
   * PromoFragment, belong to one activity instance only.
   */
  private final class PromoActivitySubcomponentImpl
      implements ActivityBindingModule_PromoActivity.PromoActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck at 222, so every get() within this subcomponent returns the same
     * PromoFragment.
     */
    private Provider<PromoFragment> promoFragmentProvider;

    private Provider<PromoModule_TasksFragment.PromoFragmentSubcomponent.Factory>
        promoFragmentSubcomponentFactoryProvider;

    /**
     * Assigned inline inside the expression at 222 rather than in a separate statement, and
     * likewise dispatchingAndroidInjectorProvider.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * All wiring happens eagerly here. Because inject relies on promoFragmentProvider being set,
     * no inject can run on a half-built subcomponent.
     */
    private PromoActivitySubcomponentImpl(PromoActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(PromoActivity activity) {
      injectPromoActivity(activity);
    }

    /**
     * Order matters here. The fragment factory provider is assigned first because the map built
     * next stores that field's current value, so building the map earlier would put null under
     * PromoFragment.class.
     */
    private void initialize(final PromoActivity activity) {
      promoFragmentSubcomponentFactoryProvider =
          new Provider<PromoModule_TasksFragment.PromoFragmentSubcomponent.Factory>() {
            @Override
            public PromoModule_TasksFragment.PromoFragmentSubcomponent.Factory get() {
              // Returns a new factory on each get(). The factory keeps no state, so each call only
              // costs an allocation.
              return new PromoFragmentSubcomponentFactory();
            }
          };
      // Built inside out. First comes the map, whose size hint of 53 matches its 53 put calls, and
      // it is stored in the map field. DispatchingAndroidInjector_Factory then wraps it with an
      // empty string-keyed map, and that result is stored in dispatchingAndroidInjectorProvider.
      // That provider, together with busProvider, goes to PromoFragment_Factory, and DoubleCheck
      // makes the result single-instance. The raw Provider casts let differently typed factory
      // providers share one map value type.
      this.promoFragmentProvider =
          DoubleCheck.provider(PromoFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
            .put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider)
            .put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider)
            .put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider)
            .put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider)
            .put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider)
              .put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider)
              .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
              .put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider)
              .put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider)
              .put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider)
              .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
              .put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider)
              .put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider)
              .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
              .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
              .put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider)
              .put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider)
              .put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider)
              .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
              .put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider)
              .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
              .put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider)
              .put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider)
              .put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider)
              .put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider)
              .put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider)
              .put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider)
              .put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider)
              .put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider)
              .put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider)
              .put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider)
              .put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider)
              .put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider)
              .put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider)
              .put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider)
              .put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider)
              .put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider)
              .put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider)
              .put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider)
              .put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider)
              .put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider)
              .put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider)
              .put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider)
              .put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider)
              .put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider)
              .put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider)
              .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider)
              .put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider)
              .put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider)
              .put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider)
              .put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider)
              .put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider)
              .put(PromoFragment.class, (Provider) promoFragmentSubcomponentFactoryProvider)
                .build(),
                MapFactory.emptyMapProvider()),
            busProvider));
    }

    /**
     * Members injectors run from base class to subclass: DaggerAppCompatActivity's
     * AndroidInjector, then AppActivity2's lifecycle tracker, bus and view model factory, then
     * PromoActivity's own field.
     */
    private PromoActivity injectPromoActivity(PromoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      // Hands the activity a Lazy instead of the fragment, so no PromoFragment is built until the
      // activity first calls get(). Later calls return the same one, since both the Lazy and
      // promoFragmentProvider cache.
      PromoActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(promoFragmentProvider));
      return instance;
    }

    /**
     * Factory for the nested fragment subcomponent. A null fragment throws NullPointerException at
     * 298.
     */
    private final class PromoFragmentSubcomponentFactory
        implements PromoModule_TasksFragment.PromoFragmentSubcomponent.Factory {
      @Override
      public PromoModule_TasksFragment.PromoFragmentSubcomponent create(PromoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PromoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PromoFragmentSubcomponentImpl implements PromoModule_TasksFragment.PromoFragmentSubcomponent {
      /**
       * The fragment argument is not kept. This subcomponent has no bindings of its own and draws
       * everything from the enclosing scopes.
       */
      private PromoFragmentSubcomponentImpl(PromoFragment fragment) {}

      @Override
      public void inject(PromoFragment fragment) {
        injectPromoFragment(fragment);
      }

      /**
       * Uses the same base-first order as the activity: DaggerFragment's AndroidInjector first,
       * then AppFragment2's bus.
       */
      private PromoFragment injectPromoFragment(PromoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for PaymentCompletedActivity. Like the promo one, it holds providers for nested
   * fragment subcomponent factories, its own class-keyed map and a dispatching injector. It also
   * keeps providers for its two fragments and a Payment value.
   */
  private final class PaymentCompletedActivitySubcomponentImpl
      implements ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent {
    /**
     * Factory provider for the DeliveryCompletedFragment subcomponent, the first of the two nested
     * fragment factories this subcomponent holds.
     */
    private Provider<PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease.DeliveryCompletedFragmentSubcomponent.Factory>
        deliveryCompletedFragmentSubcomponentFactoryProvider;

    private Provider<PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent.Factory>
        paymentCompletedFragmentSubcomponentFactoryProvider;

    /**
     * Class-keyed map of injector factories belonging to this subcomponent, separate from the
     * promo subcomponent's map of the same name.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<PaymentCompletedFragment> paymentCompletedFragmentProvider;

    private Provider<DeliveryCompletedFragment> deliveryCompletedFragmentProvider;

    /**
     * Typed to PaymentCompletedActivity.Payment, a type nested in the activity class.
     */
    private Provider<PaymentCompletedActivity.Payment> payment$app_autoaideReleaseProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Typed to the activity class itself.
     */
    private Provider<PaymentCompletedActivity> arg0Provider;

    /**
     * Delegates to initialize, as the promo subcomponent does, so all provider fields are set
     * before any inject call.
     */
    private PaymentCompletedActivitySubcomponentImpl(PaymentCompletedActivity activity) {
      initialize(activity);
    }
  }
}
