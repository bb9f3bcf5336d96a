/*
 * Wires Dagger Android injection for the app: a root component holds one provider per Android
 * class it can inject, and nested subcomponents inject activities and fragments. Each activity
 * subcomponent builds a DispatchingAndroidInjector from a class-keyed map of injector-factory
 * providers, so fragments inside that activity are resolved through it. Injecting a fragment sets
 * its AndroidInjector to that activity-level injector and then sets the bus taken from the root
 * component. Inner classes reach the root's providers through DaggerAppComponent.this, so every
 * subcomponent is tied to the root instance that created it.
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
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingFragment;
import com.ralvalix.pegasus.ui.book.list.MyBookingFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_BookNowFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_ListMyBookingsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.list.city.ListCityFragment;
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.corporate.CorporateActivity;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity;
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity;
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.fleet.FleetFragment;
import com.ralvalix.pegasus.ui.fleet.FleetModule_TasksFragment;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the injection graph; the provider fields below are what the activity subcomponents put
 * into their dispatch maps.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by every fragment injection in this class; the field is not final, so it must be assigned
   * before the first inject call, or get() throws NullPointerException.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Provider of the factory for NetworkReceiver; stored in the dispatch map under
   * NetworkReceiver.class, so a receiver of that exact class is injected through it.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
      fleetActivitySubcomponentFactoryProvider;

  /**
   * Holds the factory provider stored under MyBookingActivity.class; a lookup for that class ends
   * in MyBookingActivitySubcomponentFactory.create, which makes a new
   * MyBookingActivitySubcomponentImpl per activity.
   */
  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
      myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
      cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
      emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
      myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
      cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory>
      messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
      corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory>
      location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory>
      intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory>
      historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
      callActivitySubcomponentFactoryProvider;

  /**
   * Per-activity scope for MyBookingActivity; its three fragment subcomponents are inner classes,
   * so they share this instance's dispatching injector and its ListIntercityFragment provider.
   */
  private final class MyBookingActivitySubcomponentImpl
      implements ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent {
    /**
     * Source for the lazy ListIntercityFragment handed to MyBookingFragment; not final, so it must
     * be set before any MyBookingFragment is injected.
     */
    private Provider<ListIntercityFragment> listIntercityFragmentProvider;

    /**
     * The activity only selects this subcomponent; no reference to it is kept, so a subcomponent
     * does not hold its activity alive.
     */
    private MyBookingActivitySubcomponentImpl(MyBookingActivity activity) {}

    /**
     * Injects ListCityFragment; it carries no state of its own and writes the same two members as
     * the other fragment subcomponents here.
     */
    private final class ListCityFragmentSubcomponentImpl
        implements MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent {
      private ListCityFragmentSubcomponentImpl(ListCityFragment fragment) {}

      @Override
      public void inject(ListCityFragment fragment) {
        injectListCityFragment(fragment);
      }

      /**
       * Order matters only in that both setters run before the fragment is returned; the fragment
       * is changed in place and returned so it can be used in a call chain.
       */
      private ListCityFragment injectListCityFragment(ListCityFragment fragment) {
        // Child fragments of this fragment will be looked up through the MyBookingActivity
        // injector, not a fragment-level one, so they resolve against the same class map as the
        // activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
            MyBookingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // get() is called once per injection; two fragments share one bus object only if
        // busProvider returns the same instance each time.
        AppFragment2_MembersInjector.injectBus(fragment, DaggerAppComponent.this.busProvider.get());
        return fragment;
      }
    }

    /**
     * Called by the dispatching injector after it finds ListCityFragment.class in the map; it
     * builds a fresh subcomponent on each call, so nothing is shared between two ListCityFragment
     * instances.
     */
    private final class ListCityFragmentSubcomponentFactory
        implements MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent.Factory {
      @Override
      public MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent create(
          ListCityFragment fragment) {
        // A null fragment fails here with NullPointerException before any subcomponent is made.
        Preconditions.checkNotNull(fragment);
        return new ListCityFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same two-step injection as ListCityFragmentSubcomponentImpl, for ListIntercityFragment; it
     * gets the activity-level injector and the root bus.
     */
    private final class ListIntercityFragmentSubcomponentImpl
        implements MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.ListIntercityFragmentSubcomponent {
      private ListIntercityFragmentSubcomponentImpl(ListIntercityFragment fragment) {}

      @Override
      public void inject(ListIntercityFragment fragment) {
        injectListIntercityFragment(fragment);
      }

      /**
       * Writes the AndroidInjector first and the bus second; both come from the enclosing
       * instances, never from the fragment passed to the constructor.
       */
      private ListIntercityFragment injectListIntercityFragment(ListIntercityFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
            MyBookingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, DaggerAppComponent.this.busProvider.get());
        return fragment;
      }
    }

    /**
     * Rejects a null fragment, then returns a new subcomponent; the fragment passed to create is
     * not stored, since inject receives it again.
     */
    private final class ListIntercityFragmentSubcomponentFactory
        implements MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.ListIntercityFragmentSubcomponent.Factory {
      @Override
      public MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.ListIntercityFragmentSubcomponent create(
          ListIntercityFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ListIntercityFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects MyBookingFragment, which alone among these fragments also gets a lazy handle to a
     * ListIntercityFragment.
     */
    private final class MyBookingFragmentSubcomponentImpl
        implements MyBookingModule_TasksFragment$app_autoaideRelease.MyBookingFragmentSubcomponent {
      private MyBookingFragmentSubcomponentImpl(MyBookingFragment fragment) {}

      @Override
      public void inject(MyBookingFragment fragment) {
        injectMyBookingFragment(fragment);
      }

      /**
       * Sets three members in turn: the activity-level injector, the bus, then the Lazy; none of
       * them is resolved from the fragment itself.
       */
      private MyBookingFragment injectMyBookingFragment(MyBookingFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
            MyBookingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, DaggerAppComponent.this.busProvider.get());
        // DoubleCheck.lazy defers the provider's get() until the fragment first asks for the
        // value, then caches it for that Lazy; each injection makes a new Lazy, so two
        // MyBookingFragment instances hold separate cached fragments unless the provider itself is
        // scoped.
        MyBookingFragment_MembersInjector.injectListBookFragLazy(fragment,
            DoubleCheck.lazy(MyBookingActivitySubcomponentImpl.this.listIntercityFragmentProvider));
        return fragment;
      }
    }

    /**
     * Creates one MyBookingFragmentSubcomponentImpl per fragment; a null argument stops at
     * checkNotNull with NullPointerException.
     */
    private final class MyBookingFragmentSubcomponentFactory
        implements MyBookingModule_TasksFragment$app_autoaideRelease.MyBookingFragmentSubcomponent.Factory {
      @Override
      public MyBookingModule_TasksFragment$app_autoaideRelease.MyBookingFragmentSubcomponent create(
          MyBookingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MyBookingFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Bridges the root provider and the activity scope: the dispatching injector calls create with
   * the activity it is about to inject.
   */
  private final class MyBookingActivitySubcomponentFactory
      implements ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent create(MyBookingActivity activity) {
      // Guards against a null activity, so MyBookingActivitySubcomponentImpl never sees one.
      Preconditions.checkNotNull(activity);
      return new MyBookingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for FleetActivity; unlike MyBookingActivitySubcomponentImpl it keeps its
   * own providers, set from the activity in initialize, and its map adds one fragment key.
   */
  private final class FleetActivitySubcomponentImpl
      implements ActivityBindingModule_FleetActivity.FleetActivitySubcomponent {
    /**
     * Provider form of the dispatch map; declared next to the injector provider so both can be
     * wired inside initialize.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Provider form of this activity's DispatchingAndroidInjector; it is filled in initialize,
     * unlike the direct method below.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Supplies FleetFragment instances within this activity's scope.
     */
    private Provider<FleetFragment> fleetFragmentProvider;

    /**
     * Holds the factory stored under FleetFragment.class; without it a FleetFragment lookup in
     * this activity's map would find a null provider.
     */
    private Provider<FleetModule_TasksFragment.FleetFragmentSubcomponent.Factory> fleetFragmentSubcomponentFactoryProvider;

    /**
     * initialize runs in the constructor, so all four provider fields are set before any method of
     * this instance can run.
     */
    private FleetActivitySubcomponentImpl(FleetActivity activity) {
      initialize(activity);
    }

    // Injector factories for every app-level binding plus the fleet fragment of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Keys are exact runtime classes: injecting a FleetFragment looks up FleetFragment.class and
      // gets fleetFragmentSubcomponentFactoryProvider, whose get() yields the factory that builds
      // the fragment's subcomponent. The raw Map cast drops the concrete provider types to fit the
      // return type. The size 53 only presizes the builder. ImmutableMap keeps insertion order and
      // its build() throws IllegalArgumentException on a repeated key. The map is rebuilt on every
      // call.
      return (Map) ImmutableMap.builderWithExpectedSize(53)
          .put(QUpService.class, DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
          .put(QUpVoipImpl.class, DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
          .put(NetworkReceiver.class, DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
          .put(NotificationService.class, DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
          .put(FleetActivity.class, DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
          .put(MyBookingActivity.class, DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
          .put(CardActivity.class, DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
          .put(NotificationActivity.class, DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
          .put(ReferActivity.class, DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
          .put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
          .put(EmergencyActivity.class, DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
          .put(EmergencyAddActivity.class, DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiveActivity.class,
              DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
          .put(LauncherActivity.class, DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
          .put(PaymentCompletedActivity.class,
              DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
          .put(PersonalInfoActivity.class, DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
          .put(RateDetailActivity.class, DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
          .put(ReceiptActivity.class, DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
          .put(MyBookDetailActivity.class, DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
          .put(AddCardActivity.class, DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
          .put(TermActivity.class, DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
          .put(ProfileEditActivity.class, DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
          .put(OptionActivity.class, DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
          .put(CancelActivity.class, DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
          .put(BookUpdateActivity.class, DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
          .put(MessagesActivity.class, DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
          .put(ServerActivity.class, DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
          .put(ReferralActivity.class, DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
          .put(CorporateActivity.class, DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
          .put(CorporateInfoActivity.class, DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
          .put(PlacesActivity.class, DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
          .put(PlaceDetailActivity.class, DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
          .put(WalletActivity.class, DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
          .put(TopupActivity.class, DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
          .put(TransactionHistoryActivity.class,
              DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
          .put(ThirdPartyActivity.class, DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
          .put(PaymentPendingActivity.class,
              DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
          .put(Location2Activity.class, DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
          .put(NoteActivity.class, DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
          .put(IntercityActivity.class, DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
          .put(CalendarActivity.class, DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
          .put(HistoryActivityActivity.class,
              DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
          .put(RatingActivity.class, DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
          .put(DeliveryActivity.class, DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
          .put(PackageInfoDetailActivity.class,
              DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
          .put(CallActivity.class, DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
          .put(FleetFragment.class, fleetFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new injector on each call from a freshly built map; callers that need one shared
     * instance must keep the result.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map is for string-keyed factories and is empty, so lookup goes only by class;
      // an instance whose class is absent from the first map makes inject throw
      // IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }
  }
}
