/*
 * Wires dependency injection for the app's Android screens, services and receivers. Each provider
 * field supplies a factory for one per-screen subcomponent, and these factories are gathered into
 * a class-keyed map that a DispatchingAndroidInjector uses to pick the injector for a given
 * object. For the card-adding activity, the factory builds a subcomponent whose initialize step
 * wires the activity instance, a card-data provider, a fragment provider and its own dispatcher,
 * and then fills the activity's fields. The nested fragment subcomponent reuses the activity
 * subcomponent's dispatcher and card-data provider, so an activity and its fragment share one
 * card-data object. The bus provider is read for both the activity and the fragment injections.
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
import com.ralvalix.pegasus.ui.book.detail.IntercityDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_TasksDetail$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.card.AddCardActivity_MembersInjector;
import com.ralvalix.pegasus.ui.card.AddCardFragment;
import com.ralvalix.pegasus.ui.card.AddCardFragment_Factory;
import com.ralvalix.pegasus.ui.card.AddCardFragment_MembersInjector;
import com.ralvalix.pegasus.ui.card.AddCardModule_ProvideCardDataFactory;
import com.ralvalix.pegasus.ui.card.AddCardModule_TasksFragment;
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
 * Implements AppComponent by holding one provider per subcomponent factory, plus shared providers
 * such as the bus, which nested subcomponents read directly as inner classes.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider of this kind yields the factory for one screen's or service's subcomponent. Its
   * value is copied into the class-keyed injector map when that map is built, so the map holds
   * whatever the field contains at that moment.
   */
  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  /**
   * Read through get() at each injection below. Whether the activity and its fragment receive the
   * same bus depends on how this provider was built.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Builds a fresh subcomponent for each AddCardActivity instance. This factory is reached through
   * addCardActivitySubcomponentFactoryProvider, which the injector map stores under
   * AddCardActivity.class.
   */
  private final class AddCardActivitySubcomponentFactory implements ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent create(AddCardActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      return new AddCardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds per-activity bindings. Because both providers are wrapped in DoubleCheck during
   * initialize, there is one card-data object and one AddCardFragment for the lifetime of this
   * subcomponent.
   */
  private final class AddCardActivitySubcomponentImpl implements ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent {
    /**
     * Memoized in initialize, so repeated get() calls return the same fragment instance.
     */
    private Provider<AddCardFragment> addCardFragmentProvider;

    private AddCardActivitySubcomponentImpl(AddCardActivity activity) {
      // All providers are wired in the constructor, so inject can be called as soon as create
      // returns, with no extra setup.
      initialize(activity);
    }

    /**
     * The order of steps matters. The fragment factory provider must exist before the map copies
     * it, and the map must exist before the dispatcher. The activity provider must exist before
     * the card-data provider that reads it, and the card-data provider before the fragment
     * provider that takes it.
     */
    private void initialize(AddCardActivity activity) {
      // Returns a new AddCardFragmentSubcomponentFactory on every get(). The factory keeps no
      // state beyond its link to this activity subcomponent, so separate instances behave alike.
      addCardFragmentSubcomponentFactoryProvider = new Provider<AddCardModule_TasksFragment.AddCardFragmentSubcomponent.Factory>() {
        @Override
        public AddCardModule_TasksFragment.AddCardFragmentSubcomponent.Factory get() {
          return new AddCardFragmentSubcomponentFactory();
        }
      };
      // The builder is sized for 53 entries, which matches the 53 put calls below, including the
      // AddCardFragment entry that is local to this subcomponent. Values are raw-cast to Provider
      // because each factory has its own subtype, while the map's value type is
      // AndroidInjector.Factory<?>. For example, injecting a CancelActivity looks up
      // CancelActivity.class and gets cancelActivitySubcomponentFactoryProvider.
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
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
          .put(AddCardFragment.class, (Provider) addCardFragmentSubcomponentFactoryProvider)
          .build();
      // The second map, keyed by class-name strings, is empty, so lookups go only by Class key. An
      // object whose class is not in the first map cannot be injected through this dispatcher.
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // Wraps the given activity in a provider that always returns this same instance.
      // InstanceFactory rejects a null instance.
      arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck makes the card data single within this subcomponent: the first get() calls the
      // module factory with the activity, and later calls reuse that object.
      provideCardDataProvider = DoubleCheck.provider(AddCardModule_ProvideCardDataFactory.create(arg0Provider));
      // The fragment is constructed with the dispatcher, the bus and the same memoized card-data
      // provider. DoubleCheck keeps it to one fragment per activity subcomponent.
      this.addCardFragmentProvider = DoubleCheck.provider(AddCardFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider, provideCardDataProvider));
    }

    @Override
    public void inject(AddCardActivity activity) {
      // Delegates to the private injector. The returned instance is not used here.
      injectAddCardActivity(activity);
    }

    /**
     * Fills the activity's fields in a fixed order: first the Android injector, then the lifecycle
     * tracker, bus and view-model factory, and last the activity's own lazy fragment. Each get()
     * runs at the moment of injection, not when the subcomponent was built.
     */
    private AddCardActivity injectAddCardActivity(AddCardActivity instance) {
      // The activity and, at injectAddCardFragment, its fragment both receive their Android
      // injector from getDispatchingAndroidInjectorOfObject on this same subcomponent.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers building the fragment until the activity first calls get() on the
      // Lazy. Because addCardFragmentProvider is already memoized, every call yields the single
      // fragment held by this subcomponent.
      AddCardActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(addCardFragmentProvider));
      return instance;
    }

    /**
     * Creates the fragment-level subcomponent. As an inner class, it can read this activity
     * subcomponent's providers directly.
     */
    private final class AddCardFragmentSubcomponentFactory implements AddCardModule_TasksFragment.AddCardFragmentSubcomponent.Factory {
      @Override
      public AddCardModule_TasksFragment.AddCardFragmentSubcomponent create(AddCardFragment fragment) {
        // A null fragment throws NullPointerException here.
        Preconditions.checkNotNull(fragment);
        return new AddCardFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Declares no fields of its own. Every binding it injects comes from the enclosing activity
     * subcomponent or the component.
     */
    private final class AddCardFragmentSubcomponentImpl implements AddCardModule_TasksFragment.AddCardFragmentSubcomponent {
      /**
       * The fragment argument is not stored, because injection works on the instance passed to
       * inject.
       */
      private AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {

      }

      @Override
      public void inject(AddCardFragment fragment) {
        injectAddCardFragment(fragment);
      }

      /**
       * Sets the Android injector first, then the bus, then the card model. The method returns the
       * same instance it was given.
       */
      private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
        // Uses the enclosing activity subcomponent's dispatcher, so fragments and any children
        // they host resolve injectors through the same 53-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, AddCardActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        // Reads the enclosing subcomponent's memoized card-data provider, so this model is the
        // same object passed to AddCardFragment_Factory in initialize. For example, if the
        // activity builds its fragment through the lazy provider and the dispatcher then injects
        // that fragment, both steps hand it one card-data instance.
        AddCardFragment_MembersInjector.injectAddCardModel(instance, AddCardActivitySubcomponentImpl.this.provideCardDataProvider.get());
        return instance;
      }
    }
  }

  /**
   * Per-activity bindings for MyBookDetailActivity, laid out like the card-adding subcomponent. It
   * holds fragment subcomponent factory providers, an activity instance provider, a class-keyed
   * injector map with its dispatcher, two value providers and two fragment providers.
   */
  private final class MyBookDetailActivitySubcomponentImpl implements ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent {
    /**
     * One provider for each fragment subcomponent factory, of the kind that a class-keyed injector
     * map stores as its values.
     */
    private Provider<MyBookDetailModule_TasksDetail$app_autoaideRelease.IntercityDetailFragmentSubcomponent.Factory> intercityDetailFragmentSubcomponentFactoryProvider;

    private Provider<MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease.DeliveryBottomFragmentSubcomponent.Factory> deliveryBottomFragmentSubcomponentFactoryProvider;

    private Provider<MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease.DeliveryDetailFragmentSubcomponent.Factory> deliveryDetailFragmentSubcomponentFactoryProvider;

    private Provider<MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease.ConfirmPreFragmentSubcomponent.Factory> confirmPreFragmentSubcomponentFactoryProvider;

    /**
     * Holds the activity instance, the same role arg0Provider plays in the card-adding
     * subcomponent.
     */
    private Provider<MyBookDetailActivity> arg0Provider;

    /**
     * Class-keyed map of injector factory providers that feeds the dispatcher field below.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Dispatcher built from the map above. Its type argument Object matches
     * getDispatchingAndroidInjectorOfObject in the card-adding subcomponent.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * A plain value provider of type String available to this subcomponent's bindings.
     */
    private Provider<String> bookID$app_autoaideReleaseProvider;

    /**
     * A plain value provider of type Integer available to this subcomponent's bindings.
     */
    private Provider<Integer> from$app_autoaideReleaseProvider;

    /**
     * Provider of the screen's main detail fragment.
     */
    private Provider<MyBookDetailFragment> myBookDetailFragmentProvider;

    /**
     * Provider of the intercity detail fragment, kept separately from the main detail fragment
     * provider.
     */
    private Provider<IntercityDetailFragment> intercityDetailFragmentProvider;
  }
}
