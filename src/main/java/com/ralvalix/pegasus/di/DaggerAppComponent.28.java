/*
 * Builds the app's dependency graph. The top-level component keeps one Provider per screen,
 * receiver or service, and each yields the factory for that class's subcomponent. These providers
 * are gathered into a class-keyed map that a DispatchingAndroidInjector searches to find the
 * injector for a given object. The wallet screen's subcomponent builds the map again with one more
 * entry for its fragment, so the fragment can be injected as well. A subcomponent is made through
 * its factory, which rejects a null instance, and its constructor wires its providers before any
 * inject call runs.
 */
package com.ralvalix.pegasus.di;
import androidx.lifecycle.ViewModelProvider;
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
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailFragment;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailModule_TasksFragment;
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
import com.ralvalix.pegasus.ui.wallet.WalletActivity_MembersInjector;
import com.ralvalix.pegasus.ui.wallet.WalletFragment;
import com.ralvalix.pegasus.ui.wallet.WalletFragment_Factory;
import com.ralvalix.pegasus.ui.wallet.WalletModule_TasksFragment;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;
import com.mivitra.mapprovider.model.BookingLocation;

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
 * Root component that implements AppComponent. Its fields hold the providers that nested
 * subcomponents read through DaggerAppComponent.this, so those fields must be set before a
 * subcomponent builds its injector map. Otherwise the map would store null providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this form yields the factory for one class's subcomponent. It goes into the
   * injector map under that class as its key.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared bus source. The wallet activity injection, the WalletFragment factory and the wallet
   * fragment injection all read this same Provider, so they get whatever instance it hands out.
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
   * Unlike the screen entries, this factory comes from ApplicationModule and serves a broadcast
   * receiver rather than an activity. In the injector map it sits under the NetworkReceiver key.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Also taken from ApplicationModule. It is put into the injector map under the
   * NotificationService key, next to the receiver and the two QUp service entries.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent that serves one WalletActivity instance. Each instance builds its own injector
   * map and its own fragment provider, so two wallet activities never share a WalletFragment
   * through this provider.
   */
  private final class WalletActivitySubcomponentImpl implements ActivityBindingModule_WalletActivity.WalletActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck, so every get on this field returns the same WalletFragment for the
     * life of this subcomponent.
     */
    private Provider<WalletFragment> walletFragmentProvider;

    /**
     * The whole provider graph is wired here, once, when the factory creates the subcomponent.
     * Later inject calls only read the finished providers.
     */
    private WalletActivitySubcomponentImpl(WalletActivity activity) {
      initialize(activity);
    }

    /**
     * The raw Provider casts let each typed subcomponent factory provider be stored in a single
     * map whose values are declared as Provider of AndroidInjector.Factory of wildcard. The
     * unchecked warnings they raise are suppressed here. The single statement after the fragment
     * provider does four things: it builds the class-keyed map with an expected size of 53, wraps
     * it in a DispatchingAndroidInjector together with an empty string-keyed map, passes that
     * injector and the bus provider to the WalletFragment factory, and memoizes the result. The
     * nested assignments also keep the map provider and the injector provider for later use. The
     * 53 entries are the 52 shared entries plus the wallet fragment's one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(WalletActivity activity) {
      // Each get returns a new WalletFragmentSubcomponentFactory. The factory holds no state, so a
      // new one per lookup changes nothing for callers.
      walletFragmentSubcomponentFactoryProvider = new Provider<WalletModule_TasksFragment.WalletFragmentSubcomponent.Factory>() {
        @Override
        public WalletModule_TasksFragment.WalletFragmentSubcomponent.Factory get() {
          return new WalletFragmentSubcomponentFactory();
        }
      };
      // The injector map here also carries the wallet fragment's factory
      walletFragmentProvider = DoubleCheck.provider(WalletFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
          .put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
          .put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
          .put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
          .put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
          .put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
          .put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
          .put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
          .put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
          .put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
          .put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
          .put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
          .put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
          .put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
          .put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
          .put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
          .put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
          .put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
          .put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
          .put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
          .put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
          .put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
          .put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
          .put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
          .put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
          .put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
          .put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
          .put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
          .put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
          .put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
          .put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
          .put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
          .put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
          .put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
          .put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
          .put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
          .put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
          .put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
          .put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
          .put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
          .put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
          .put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
          .put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
          .put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
          .put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
          .put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
          .put(WalletFragment.class, (Provider) walletFragmentSubcomponentFactoryProvider)
          .build(),
          MapFactory.emptyMapProvider()), DaggerAppComponent.this.busProvider));
    }

    /**
     * Entry point called through the Android injector when a WalletActivity asks to be injected.
     * It hands off to the private method, which does the field assignments.
     */
    @Override
    public void inject(WalletActivity activity) {
      injectWalletActivity(activity);
    }

    /**
     * Assigns members in a fixed sequence: the Android injector from DaggerAppCompatActivity, then
     * the lifecycle tracker, bus and view-model factory from AppActivity2, then the wallet
     * screen's own lazy fragment handle. Each get is made at injection time, not when the
     * subcomponent is built. Returning the activity lets a caller chain on it.
     */
    private WalletActivity injectWalletActivity(WalletActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(activity, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers building the fragment until the activity first calls get on the
      // handle. Because walletFragmentProvider is already memoized, every later get, even from a
      // Lazy made by a second inject call on this same subcomponent, yields the same fragment.
      WalletActivity_MembersInjector.injectLazy(activity, DoubleCheck.lazy(walletFragmentProvider));
      return activity;
    }

    /**
     * Fragment-level subcomponent nested in the wallet activity subcomponent. Its injection method
     * reads the bus provider from the enclosing scope.
     */
    private final class WalletFragmentSubcomponentImpl implements WalletModule_TasksFragment.WalletFragmentSubcomponent {
      private WalletFragmentSubcomponentImpl(WalletFragment fragment) {
      }

      @Override
      public void inject(WalletFragment fragment) {
        injectWalletFragment(fragment);
      }

      /**
       * Assigns the Android injector first, then the bus through AppFragment2's injector. It reads
       * busProvider, the same Provider the activity injection uses.
       */
      private WalletFragment injectWalletFragment(WalletFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }
    }

    /**
     * Looked up through the wallet activity's injector map under the WalletFragment key. The
     * anonymous provider built in initialize creates a new instance of it on each lookup.
     */
    private final class WalletFragmentSubcomponentFactory implements WalletModule_TasksFragment.WalletFragmentSubcomponent.Factory {
      @Override
      public WalletModule_TasksFragment.WalletFragmentSubcomponent create(WalletFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent exists.
        Preconditions.checkNotNull(fragment);
        return new WalletFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Factory used by the root injector map under the WalletActivity key. Each create call builds a
   * fresh subcomponent, and with it a fresh injector map and fragment provider, for the activity
   * it is given.
   */
  private final class WalletActivitySubcomponentFactory implements ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WalletActivity.WalletActivitySubcomponent create(
        WalletActivity activity) {
      // A null activity fails here with NullPointerException instead of reaching the constructor.
      Preconditions.checkNotNull(activity);
      return new WalletActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for PlaceDetailActivity. Like the wallet one, it keeps its own injector map and
   * injector provider, so it can also resolve its fragment's subcomponent factory.
   */
  private final class PlaceDetailActivitySubcomponentImpl implements ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent {
    /**
     * A Provider typed to the activity this subcomponent serves, which lets other bindings in this
     * subcomponent depend on that activity.
     */
    private Provider<PlaceDetailActivity> arg0Provider;

    /**
     * A DispatchingAndroidInjector provider scoped to this subcomponent, built from the map held
     * in the next field.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Class-keyed map of injector factory providers for this subcomponent, which can hold more
     * keys than the root one, such as a fragment entry.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Provider of the PlaceDetailFragment that this activity hosts.
     */
    private Provider<PlaceDetailFragment> placeDetailFragmentProvider;

    /**
     * Supplies the factory that builds the fragment's own subcomponent. It is the value a fragment
     * entry in this subcomponent's map points to.
     */
    private Provider<PlaceDetailModule_TasksFragment.PlaceDetailFragmentSubcomponent.Factory> placeDetailFragmentSubcomponentFactoryProvider;

    /**
     * Provider of a BookingLocation made available inside this subcomponent.
     */
    private Provider<BookingLocation> placeProvider;

    /**
     * Provider of a BookingLocation.TypeAddress made available inside this subcomponent.
     */
    private Provider<BookingLocation.TypeAddress> typeProvider;

    /**
     * As in the wallet subcomponent, the constructor wires every provider field through initialize
     * before the instance is returned. Inject calls therefore see a complete graph.
     */
    private PlaceDetailActivitySubcomponentImpl(PlaceDetailActivity activity) {
      initialize(activity);
    }
  }
}
