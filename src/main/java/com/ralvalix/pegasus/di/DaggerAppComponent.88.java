/*
 * Builds the app's object graph for dependency injection. The component keeps providers of
 * injector factories for activities, a service and a receiver, and the card screen's subcomponent
 * shows how they are used. When a CardActivity reaches its factory, the subcomponent puts every
 * class-keyed injector factory plus the two card fragment factories into one map. It wraps that
 * map in a dispatching injector and fills the activity's fields from it and from shared providers
 * such as the event bus. Fragments of that screen are later injected through the same dispatcher,
 * so their own lookups find the fragment entries.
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
import com.ralvalix.pegasus.ui.payment_method.CardActivity_MembersInjector;
import com.ralvalix.pegasus.ui.payment_method.CardFragment;
import com.ralvalix.pegasus.ui.payment_method.CardFragment_Factory;
import com.ralvalix.pegasus.ui.payment_method.CardModule_ListCardsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_method.CardModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_method.list_card_frag.ListCardsFragment;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.ProfileFragment;
import com.ralvalix.pegasus.ui.profile.ProfileModule_TasksFragment;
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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its provider fields are read directly by the subcomponents below, which are
 * non-static inner classes and reach these fields through the enclosing component instance.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The same bus provider is read when the card activity is injected, when each card fragment is
   * injected, and when the card fragment provider is built, so all of them draw from this one
   * source.
   */
  private Provider<BusProvider> busProvider;
  /**
   * Each of these providers yields the injector factory for one class. It is put into the
   * dispatcher map under that class, for example AboutActivity.class here, and looked up when an
   * instance of the class asks to be injected.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;
  /**
   * Registered in the map under CardActivity.class. Its factory is the entry point that leads to
   * CardActivitySubcomponentFactory and the per-screen graph below.
   */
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
   * Not every entry is an activity: the map also holds this receiver's factory and the
   * notification service's factory on the next few lines, keyed by their own classes.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Factory that turns a CardActivity into its subcomponent. Preconditions.checkNotNull throws
   * NullPointerException for a null activity, so a subcomponent is never built without one.
   */
  private final class CardActivitySubcomponentFactory implements ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CardActivity.CardActivitySubcomponent create(
        CardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for the card screen. It lives as long as the one CardActivity it was made
   * for, and its fragment provider caches one CardFragment for that lifetime.
   */
  private final class CardActivitySubcomponentImpl implements ActivityBindingModule_CardActivity.CardActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck in initialize, so the first get creates the CardFragment and every
     * later get on this subcomponent returns that same instance.
     */
    private Provider<CardFragment> cardFragmentProvider;

    private CardActivitySubcomponentImpl(CardActivity activity) {
      // Runs before any inject call, because inject and the fragment injectors read the providers
      // that initialize assigns.
      initialize(activity);
    }

    private void initialize(CardActivity activity) {
      // Each get builds a new factory object. That causes no divergence, because these factories
      // hold no fields and only create a fresh fragment subcomponent per call.
      cardFragmentSubcomponentFactoryProvider = new Provider<CardModule_TasksFragment$app_autoaideRelease.CardFragmentSubcomponent.Factory>() {
        @Override
        public CardModule_TasksFragment$app_autoaideRelease.CardFragmentSubcomponent.Factory get() {
          return new CardFragmentSubcomponentFactory();
        }
      };
      // Provider for the list-cards fragment factory, set up the same way as the card fragment
      // provider just above. Both must be assigned before the map below is built, since the map
      // stores them as values.
      listCardsFragmentSubcomponentFactoryProvider = new Provider<CardModule_ListCardsFragment$app_autoaideRelease.ListCardsFragmentSubcomponent.Factory>() {
        @Override
        public CardModule_ListCardsFragment$app_autoaideRelease.ListCardsFragmentSubcomponent.Factory get() {
          return new ListCardsFragmentSubcomponentFactory();
        }
      };
      // Injector factories of the whole app plus the fragments of this activity.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(54).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(CardFragment.class, (Provider) cardFragmentSubcomponentFactoryProvider).put(ListCardsFragment.class, (Provider) listCardsFragmentSubcomponentFactoryProvider).build(), MapFactory.emptyMapProvider());
      // This line must follow the dispatcher assignment above, because CardFragment_Factory.create
      // takes dispatchingAndroidInjectorProvider and would receive whatever that field held at
      // this point. The dispatcher's map has 54 entries (the size passed to builder): 52 app-wide
      // factories plus CardFragment and ListCardsFragment. The second argument is an empty map
      // provider, so the class-keyed map is the only source of entries.
      this.cardFragmentProvider = DoubleCheck.provider(CardFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider));
    }

    @Override
    public void inject(CardActivity activity) {
      // Single public injection point for the activity. It delegates to the private helper so the
      // steps run in one fixed order.
      injectCardActivity(activity);
    }

    private CardActivity injectCardActivity(CardActivity activity) {
      // Injects the dispatcher first so the activity holds an injector that knows its fragments
      // before any of its other fields are set.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      // Each of these three calls does a fresh get on an outer provider at injection time. Whether
      // the same tracker, bus or factory comes back on later injections depends on how those
      // providers were built.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(activity, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      // The activity receives a Lazy, not a fragment, so no CardFragment is created until the
      // activity asks for it. Since cardFragmentProvider is already a DoubleCheck, the Lazy
      // resolves to the same single fragment that the provider caches.
      CardActivity_MembersInjector.injectLazy(activity, DoubleCheck.lazy(cardFragmentProvider));
      return activity;
    }

    /**
     * Creates the card fragment's subcomponent. A null fragment fails fast in checkNotNull with
     * NullPointerException, just as in the activity factory.
     */
    private final class CardFragmentSubcomponentFactory implements CardModule_TasksFragment$app_autoaideRelease.CardFragmentSubcomponent.Factory {
      @Override
      public CardModule_TasksFragment$app_autoaideRelease.CardFragmentSubcomponent create(
          CardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CardFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Creates the list-cards fragment's subcomponent. Like the card fragment factory, it keeps no
     * state and rejects a null fragment.
     */
    private final class ListCardsFragmentSubcomponentFactory implements CardModule_ListCardsFragment$app_autoaideRelease.ListCardsFragmentSubcomponent.Factory {
      @Override
      public CardModule_ListCardsFragment$app_autoaideRelease.ListCardsFragmentSubcomponent create(
          ListCardsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ListCardsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment-level graph with no bindings of its own. The fragment passed to the constructor is
     * not kept, because injection only needs the enclosing activity subcomponent and the root.
     */
    private final class CardFragmentSubcomponentImpl implements CardModule_TasksFragment$app_autoaideRelease.CardFragmentSubcomponent {
      private CardFragmentSubcomponentImpl(CardFragment fragment) {
      }

      @Override
      public void inject(CardFragment fragment) {
        injectCardFragment(fragment);
      }

      private CardFragment injectCardFragment(CardFragment fragment) {
        // Uses the enclosing card activity subcomponent's dispatcher, not an app-wide one. That
        // way, lookups made by this fragment see the CardFragment and ListCardsFragment entries
        // added only for this screen.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, CardActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // busProvider resolves to the root component's field through the enclosing chain, so
        // fragment and activity read the same bus provider.
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }
    }

    /**
     * Mirrors the card fragment subcomponent: it holds no fields, and the constructor argument is
     * ignored.
     */
    private final class ListCardsFragmentSubcomponentImpl implements CardModule_ListCardsFragment$app_autoaideRelease.ListCardsFragmentSubcomponent {
      private ListCardsFragmentSubcomponentImpl(ListCardsFragment fragment) {
      }

      @Override
      public void inject(ListCardsFragment fragment) {
        injectListCardsFragment(fragment);
      }

      private ListCardsFragment injectListCardsFragment(ListCardsFragment fragment) {
        // Like the card fragment, it takes the card activity subcomponent's dispatcher, so nested
        // lookups resolve against the same 54-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, CardActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Sets the bus last, after the injector, matching the field order the card fragment uses.
        AppFragment2_MembersInjector.injectBus(fragment, busProvider.get());
        return fragment;
      }
    }
  }

  /**
   * Per-activity graph for the profile screen. Its fields mirror the card subcomponent: a provider
   * for its fragment, a factory provider for that fragment's subcomponent, and a dispatcher with
   * its own map.
   */
  private final class ProfileActivitySubcomponentImpl implements ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent {
    /**
     * Holds the provider the profile screen draws its ProfileFragment from, in the same role
     * cardFragmentProvider plays for the card screen.
     */
    private Provider<ProfileFragment> profileFragmentProvider;

    /**
     * Provider of the factory that builds the profile fragment's subcomponent, in the same role as
     * the card fragment factory provider.
     */
    private Provider<ProfileModule_TasksFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    /**
     * Dispatcher owned by this subcomponent rather than the root. Its map can therefore carry
     * entries that only the profile screen adds.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Class-keyed map of injector factory providers that backs the dispatcher on the line above.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {
      // Delegates to initialize so every provider field is assigned at construction, before any
      // injection can read it.
      initialize(activity);
    }
  }
}
