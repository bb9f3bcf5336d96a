/*
 * Wires dependency injection for the app's Android components. The top-level component keeps one
 * provider of a subcomponent factory per activity, service or receiver, and a class-keyed map lets
 * an injector pick the right factory from an object's class. A factory rejects a null argument and
 * builds a subcomponent, whose inject call then fills the target's fields. The history screen's
 * fragments are nested under the history activity's subcomponent, so they take their own injector
 * from that scope but the shared bus from the outer component. The calendar activity's
 * subcomponent builds a map joining the top-level factories with its own fragment factory.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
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
import com.ralvalix.pegasus.ui.book.history.HistoryActivityFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_BookNowFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.city.ListHistoryCityFragment;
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
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarFragment;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarModule_TasksFragment;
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
import com.mivitra.lib.library.BusProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Date;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the providers that the subcomponents read. The inner classes are non-static, so each
 * subcomponent reaches these fields, such as busProvider, through the enclosing instance at the
 * moment it injects.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each field of this kind supplies the factory for one screen's subcomponent. The same provider
   * object is put as a map value under that screen's class in
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, so whatever factory a field yields is
   * what injection uses for that class.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Read by every fragment injection in the history scope, which calls get() at inject time. Each
   * fragment therefore receives whatever this provider returns at that moment, not a value
   * captured when the subcomponent was built.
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

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
      emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
      fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
      historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
      intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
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
   * Unlike the activity entries, this factory and the notification service's come from
   * ApplicationModule. They cover a broadcast receiver and a service, which the class-keyed map
   * indexes the same way as activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.Factory>
      placesActivitySubcomponentFactoryProvider;

  /**
   * Scope for one history activity. Its constructor keeps nothing from the activity. It owns the
   * three fragment subcomponents below, and they call back into it through
   * HistoryActivityActivitySubcomponentImpl.this to get the injector they hand to their fragments.
   */
  private final class HistoryActivityActivitySubcomponentImpl
      implements ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent {
    private HistoryActivityActivitySubcomponentImpl(HistoryActivityActivity activity) {}

    /**
     * This field is passed to DoubleCheck.lazy each time HistoryActivityFragment is injected. Its
     * own get() runs only when that fragment first calls get() on the resulting Lazy, not during
     * injection.
     */
    private Provider<ListHistoryIntercityFragment> listHistoryIntercityFragmentProvider;

    /**
     * Injects a city history list fragment. The constructor keeps no reference to the fragment it
     * was created for, so inject works only on the argument it is given.
     */
    private final class ListHistoryCityFragmentSubcomponentImpl
        implements HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent {

      private ListHistoryCityFragmentSubcomponentImpl(ListHistoryCityFragment fragment) {
      }

      /**
       * The helper's return value is discarded here. inject needs only the helper's side effects
       * on the fragment.
       */
      @Override
      public void inject(ListHistoryCityFragment fragment) {
        injectListHistoryCityFragment(fragment);
      }

      /**
       * The injector comes from the enclosing history scope, not the outer component, so anything
       * this fragment later injects resolves through the history activity's bindings. The bus is
       * then fetched fresh from the outer component's busProvider.
       */
      private ListHistoryCityFragment injectListHistoryCityFragment(ListHistoryCityFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, HistoryActivityActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }
    }

    /**
     * Returns a new subcomponent on every call. Preconditions.checkNotNull throws
     * NullPointerException for a null fragment, so no subcomponent is ever built for null.
     */
    private final class ListHistoryCityFragmentSubcomponentFactory
        implements HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent.Factory {
      @Override
      public HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent create(
          ListHistoryCityFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ListHistoryCityFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects an intercity history list fragment in the same two steps as the city list: the
     * injector from the history scope, then the bus. The lazy intercity provider above plays no
     * part in this injection; only HistoryActivityFragment consumes it.
     */
    private final class ListHistoryIntercityFragmentSubcomponentImpl
        implements HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent {

      private ListHistoryIntercityFragmentSubcomponentImpl(ListHistoryIntercityFragment fragment) {
      }

      /**
       * Delegates to the private helper, and as with the city fragment only its side effects
       * matter.
       */
      @Override
      public void inject(ListHistoryIntercityFragment fragment) {
        injectListHistoryIntercityFragment(fragment);
      }

      private ListHistoryIntercityFragment injectListHistoryIntercityFragment(
          ListHistoryIntercityFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, HistoryActivityActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }
    }

    /**
     * A null fragment fails fast with NullPointerException. Any other argument yields a fresh
     * intercity subcomponent per call.
     */
    private final class ListHistoryIntercityFragmentSubcomponentFactory
        implements HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent.Factory {
      @Override
      public HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent create(
          ListHistoryIntercityFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ListHistoryIntercityFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects the history screen's container fragment, the only fragment in this scope that also
     * receives a deferred handle to the intercity list fragment.
     */
    private final class HistoryActivityFragmentSubcomponentImpl
        implements HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent {

      private HistoryActivityFragmentSubcomponentImpl(HistoryActivityFragment fragment) {
      }

      @Override
      public void inject(HistoryActivityFragment fragment) {
        injectHistoryActivityFragment(fragment);
      }

      /**
       * After the injector and bus, the fragment receives a Lazy built by DoubleCheck.lazy around
       * listHistoryIntercityFragmentProvider. The first get() on that Lazy calls the provider
       * once, and later calls return the cached result. For example, two get() calls yield the
       * same single fragment object. Each injection builds a new Lazy, so two injected fragments
       * do not share a cached instance.
       */
      private HistoryActivityFragment injectHistoryActivityFragment(HistoryActivityFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, HistoryActivityActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        HistoryActivityFragment_MembersInjector.injectHistoryIntercityFragLazy(
            fragment, DoubleCheck.lazy(listHistoryIntercityFragmentProvider));
        return fragment;
      }
    }

    /**
     * Same contract as the other fragment factories: a null check, then a new subcomponent per
     * call, with nothing cached between calls.
     */
    private final class HistoryActivityFragmentSubcomponentFactory
        implements HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent.Factory {
      @Override
      public HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent create(
          HistoryActivityFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HistoryActivityFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Lives on the outer component and is what historyActivityActivitySubcomponentFactoryProvider is
   * typed to supply. The activity is null-checked and then passed to a constructor that ignores
   * it, so the null check is the only use made of the argument.
   */
  private final class HistoryActivityActivitySubcomponentFactory
      implements ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent create(
        HistoryActivityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HistoryActivityActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Scope for the calendar activity. Unlike the history scope, it keeps its own providers,
   * including ones for the calendar fragment's subcomponent factory, a dispatching injector and a
   * class-to-factory map.
   */
  private final class CalendarActivitySubcomponentImpl
      implements ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent {
    private Provider<CalendarActivity> arg0Provider;

    private Provider<CalendarFragment> calendarFragmentProvider;

    private Provider<CalendarModule_TasksFragment.CalendarFragmentSubcomponent.Factory>
        calendarFragmentSubcomponentFactoryProvider;

    /**
     * Typed as a provider of DispatchingAndroidInjector<Object>, the injector type that
     * dagger.android uses to route an object to the factory registered for its class.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Provider typed for the same class-to-provider-of-factory map shape that
     * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf returns.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<Date> selectDateProvider;

    /**
     * Construction runs initialize with the activity before the instance is returned, so whatever
     * setup initialize performs is finished before the factory's caller can use this subcomponent.
     */
    private CalendarActivitySubcomponentImpl(CalendarActivity activity) {
      initialize(activity);
    }

    /**
     * Unchecked and rawtypes warnings are suppressed because each value is cast to a raw Provider.
     * The fields are typed to specific subcomponent factories, and Java generics are invariant, so
     * without the raw cast a Provider of a specific factory would not be accepted as a
     * Provider<AndroidInjector.Factory<?>>.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds a new immutable map on every call, with 53 entries. Fifty-two are for top-level
      // classes such as NetworkReceiver, NotificationService and the activities, including
      // CalendarActivity itself, and one is CalendarFragment, tied to this scope's
      // calendarFragmentSubcomponentFactoryProvider. The expected size only presizes the builder.
      // Guava's build() throws IllegalArgumentException if any class key is put twice, so each
      // class must appear once. Values are providers, not factories, so a factory is obtained only
      // when a lookup calls get() on the entry for the object's class.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              53)
          .put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider)
          .put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider)
          .put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider)
          .put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider)
          .put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider)
          .put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider)
          .put(
              NotificationActivity.class,
              (Provider) notificationActivitySubcomponentFactoryProvider)
          .put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider)
          .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
          .put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider)
          .put(
              EmergencyAddActivity.class,
              (Provider) emergencyAddActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(
              DeepLinkReceiveActivity.class,
              (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider)
          .put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
          .put(
              PaymentCompletedActivity.class,
              (Provider) paymentCompletedActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
          .put(
              PersonalInfoActivity.class,
              (Provider) personalInfoActivitySubcomponentFactoryProvider)
          .put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider)
          .put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider)
          .put(
              MyBookDetailActivity.class,
              (Provider) myBookDetailActivitySubcomponentFactoryProvider)
          .put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider)
          .put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider)
          .put(
              ProfileEditActivity.class,
              (Provider) profileEditActivitySubcomponentFactoryProvider)
          .put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider)
          .put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider)
          .put(
              BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider)
          .put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider)
          .put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider)
          .put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider)
          .put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider)
          .put(
              CorporateInfoActivity.class,
              (Provider) corporateInfoActivitySubcomponentFactoryProvider)
          .put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider)
          .put(
              PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider)
          .put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider)
          .put(
              TransactionHistoryActivity.class,
              (Provider) transactionHistoryActivitySubcomponentFactoryProvider)
          .put(
              ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider)
          .put(
              PaymentPendingActivity.class,
              (Provider) paymentPendingActivitySubcomponentFactoryProvider)
          .put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider)
          .put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider)
          .put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider)
          .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider)
          .put(
              HistoryActivityActivity.class,
              (Provider) historyActivityActivitySubcomponentFactoryProvider)
          .put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider)
          .put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider)
          .put(
              PackageInfoDetailActivity.class,
              (Provider) packageInfoDetailActivitySubcomponentFactoryProvider)
          .put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider)
          .put(CalendarFragment.class, (Provider) calendarFragmentSubcomponentFactoryProvider)
          .build();
    }
  }
}
