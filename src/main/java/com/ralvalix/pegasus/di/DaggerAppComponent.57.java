/*
 * Wires the app's object graph for classes that use Android injection. The outer component keeps
 * one provider per subcomponent factory for activities, services and a receiver. The nested
 * ReceiptActivitySubcomponentImpl builds the graph for one receipt screen: initialize creates a
 * memoized receipt from the activity, a class-keyed injector map that adds two fragment factories
 * to the outer entries, and memoized providers for the two fragments. injectReceiptActivity then
 * fills the activity's fields and hands it the fragments lazily, and each fragment later gets the
 * same receipt and dispatching injector through its own small subcomponent. The outer provider
 * fields must be assigned before any receipt subcomponent is built, because initialize reads them
 * once.
 */
package com.ralvalix.pegasus.di;
import androidx.lifecycle.ViewModelProvider;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;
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
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity_MembersInjector;
import com.ralvalix.pegasus.ui.receipt.ReceiptFragment;
import com.ralvalix.pegasus.ui.receipt.ReceiptFragment_Factory;
import com.ralvalix.pegasus.ui.receipt.ReceiptFragment_MembersInjector;
import com.ralvalix.pegasus.ui.receipt.ReceiptModule_DeliveryFragment;
import com.ralvalix.pegasus.ui.receipt.ReceiptModule_ReceiptFactory;
import com.ralvalix.pegasus.ui.receipt.ReceiptModule_TasksFragment;
import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment;
import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment_Factory;
import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment_MembersInjector;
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
import com.mivitra.lib.library.LifecycleTracker;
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
 * Implements AppComponent. The nested subcomponents reach its provider fields through
 * DaggerAppComponent.this, so one outer instance backs every receipt subcomponent it creates, and
 * what those subcomponents see depends on the values these fields hold when they are built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each ...SubcomponentFactoryProvider field supplies the factory that builds an injector for one
   * class. The receipt subcomponent copies these provider objects into its class-keyed map when it
   * is constructed, so each field must already be assigned at that point. A field assigned later
   * is not seen by a subcomponent built earlier.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Read in two ways. Both fragment factories receive the provider object itself, while the
   * activity and fragment injectors call get() on it during each injection. Whether they all end
   * up with one bus depends on how this provider is built.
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
   * Serves a broadcast receiver rather than an activity. It sits in the receipt map under
   * NetworkReceiver.class next to the activity entries, because the map is keyed by class of any
   * kind.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Serves a service and is keyed by NotificationService.class in the same map. The dispatching
   * injector resolves services, receivers, activities and fragments through the one lookup.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Holds the graph for one ReceiptActivity instance. Everything wrapped in DoubleCheck here is
   * created at most once per subcomponent. That is how the activity and both of its fragments
   * share one Receipt, while a second ReceiptActivity, with its own subcomponent, gets its own.
   */
  private final class ReceiptActivitySubcomponentImpl
      implements ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent {
    /**
     * Exposes the activity being injected as a provider, so that ReceiptModule_ReceiptFactory can
     * derive the receipt from it.
     */
    private Provider<ReceiptActivity> arg0Provider;

    /**
     * All wiring happens eagerly in initialize. The outer component's providers are therefore read
     * when this subcomponent is constructed, not when inject runs.
     */
    private ReceiptActivitySubcomponentImpl(ReceiptActivity receiptActivity) {
      initialize(receiptActivity);
    }

    /**
     * Order matters here. The two fragment factory providers are assigned before the map that
     * captures them, and arg0Provider is set before receiptProvider.
     * dispatchingAndroidInjectorProvider is assigned inside the receiptFragmentProvider
     * expression, before historyDeliveryFragmentProvider reuses it. Reordering any of these would
     * hand a null field to a factory.
     */
    private void initialize(final ReceiptActivity receiptActivity) {
      // Not memoized: each get() builds a fresh ReceiptFragmentSubcomponentFactory. The provider
      // object itself is what goes into the map, so it must exist before the map is built.
      this.receiptFragmentSubcomponentFactoryProvider =
          new Provider<ReceiptModule_TasksFragment.ReceiptFragmentSubcomponent.Factory>() {
            @Override
            public ReceiptModule_TasksFragment.ReceiptFragmentSubcomponent.Factory get() {
              return new ReceiptFragmentSubcomponentFactory();
            }
          };
      // HistoryDeliveryFragmentSubcomponentFactory has no fields, so returning a new one on every
      // get() behaves exactly like returning a shared one.
      this.historyDeliveryFragmentSubcomponentFactoryProvider =
          new Provider<ReceiptModule_DeliveryFragment.HistoryDeliveryFragmentSubcomponent.Factory>() {
            @Override
            public ReceiptModule_DeliveryFragment.HistoryDeliveryFragmentSubcomponent.Factory get() {
              return new HistoryDeliveryFragmentSubcomponentFactory();
            }
          };
      // The activity is the root input of this graph. receiptProvider depends on it, so this
      // assignment must come first.
      this.arg0Provider = InstanceFactory.create(receiptActivity);
      // DoubleCheck memoizes the module's result. The first get() builds the Receipt from the
      // activity, and every later get() returns that same object to the activity field and to both
      // fragments.
      this.receiptProvider =
          DoubleCheck.provider(ReceiptModule_ReceiptFactory.create(arg0Provider));
      // Builds the receipt fragment provider and, through the nested assignments, the shared
      // class-keyed map and dispatching injector. The map takes 54 entries, matching the size
      // hint: 52 factory providers from the outer component plus the two fragment factories local
      // to this subcomponent. The raw (Provider) casts let differently typed factory providers
      // share one map. The second map argument, keyed by class name, is empty, so lookups can only
      // resolve through these class keys.
      this.receiptFragmentProvider =
          DoubleCheck.provider(
              ReceiptFragment_Factory.create(
                  dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(
                      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(54)
                          .put(
                              QUpService.class,
                              (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
                          .put(
                              QUpVoipImpl.class,
                              (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
                          .put(
                              NetworkReceiver.class,
                              (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
                          .put(
                              NotificationService.class,
                              (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
                          .put(
                              FleetActivity.class,
                              (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
                          .put(
                              MyBookingActivity.class,
                              (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
                          .put(
                              ProfileActivity.class,
                              (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
                          .put(
                              CardActivity.class,
                              (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
                          .put(
                              NotificationActivity.class,
                              (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
                          .put(
                              ReferActivity.class,
                              (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
                          .put(
                              AboutActivity.class,
                              (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
                          .put(
                              EmergencyActivity.class,
                              (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
                          .put(
                              EmergencyAddActivity.class,
                              (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
                          .put(
                              SignInActivity.class,
                              (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
                          .put(
                              HomeActivity.class,
                              (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
                          .put(
                              DeepLinkReceiveActivity.class,
                              (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
                          .put(
                              LauncherActivity.class,
                              (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
                          .put(
                              UpdateActivity.class,
                              (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
                          .put(
                              LocationActivity.class,
                              (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
                          .put(
                              PaymentCompletedActivity.class,
                              (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
                          .put(
                              PromoActivity.class,
                              (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
                          .put(
                              PersonalInfoActivity.class,
                              (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
                          .put(
                              RateDetailActivity.class,
                              (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
                          .put(
                              ReceiptActivity.class,
                              (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
                          .put(
                              MyBookDetailActivity.class,
                              (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
                          .put(
                              AddCardActivity.class,
                              (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
                          .put(
                              TermActivity.class,
                              (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
                          .put(
                              ProfileEditActivity.class,
                              (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
                          .put(
                              OptionActivity.class,
                              (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
                          .put(
                              CancelActivity.class,
                              (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
                          .put(
                              BookUpdateActivity.class,
                              (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
                          .put(
                              MessagesActivity.class,
                              (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
                          .put(
                              ServerActivity.class,
                              (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
                          .put(
                              ReferralActivity.class,
                              (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
                          .put(
                              CorporateActivity.class,
                              (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
                          .put(
                              CorporateInfoActivity.class,
                              (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
                          .put(
                              PlacesActivity.class,
                              (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
                          .put(
                              PlaceDetailActivity.class,
                              (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
                          .put(
                              WalletActivity.class,
                              (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
                          .put(
                              TopupActivity.class,
                              (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
                          .put(
                              TransactionHistoryActivity.class,
                              (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
                          .put(
                              ThirdPartyActivity.class,
                              (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
                          .put(
                              PaymentPendingActivity.class,
                              (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
                          .put(
                              Location2Activity.class,
                              (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
                          .put(
                              NoteActivity.class,
                              (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
                          .put(
                              IntercityActivity.class,
                              (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
                          .put(
                              CalendarActivity.class,
                              (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
                          .put(
                              HistoryActivityActivity.class,
                              (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
                          .put(
                              RatingActivity.class,
                              (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
                          .put(
                              DeliveryActivity.class,
                              (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
                          .put(
                              PackageInfoDetailActivity.class,
                              (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
                          .put(
                              CallActivity.class,
                              (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
                          .put(ReceiptFragment.class, (Provider) receiptFragmentSubcomponentFactoryProvider)
                          .put(HistoryDeliveryFragment.class, (Provider) historyDeliveryFragmentSubcomponentFactoryProvider)
                          .build(),
                      MapFactory.emptyMapProvider()),
                  DaggerAppComponent.this.busProvider,
                  receiptProvider));
      // Reuses the dispatching injector provider assigned inside the previous statement instead of
      // building a second map. If this statement moved above receiptFragmentProvider, the field
      // would still be null when passed to HistoryDeliveryFragment_Factory.create.
      this.historyDeliveryFragmentProvider =
          DoubleCheck.provider(
              HistoryDeliveryFragment_Factory.create(
                  dispatchingAndroidInjectorProvider,
                  DaggerAppComponent.this.busProvider,
                  receiptProvider));
    }

    /**
     * Called when a ReceiptActivity asks to be injected. It delegates to injectReceiptActivity,
     * which holds the actual steps.
     */
    @Override
    public void inject(ReceiptActivity activity) {
      injectReceiptActivity(activity);
    }

    /**
     * Fills the fields in a fixed order: first the Android injector, then the lifecycle tracker,
     * bus and view-model factory from the outer graph, then the receipt and the two lazy fragment
     * handles. The three outer values are fetched with get() on every injection, so whether they
     * are shared follows from the outer providers.
     */
    private ReceiptActivity injectReceiptActivity(ReceiptActivity instance) {
      // Gives the activity the injector returned by getDispatchingAndroidInjectorOfObject. That
      // injector dispatches by class through the map built in initialize, which is how the two
      // receipt fragments later find their subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // The tracker comes from the outer component, so this subcomponent never creates or owns
      // one.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      // Same bus provider that the fragment factories were given in initialize.
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // receiptProvider is memoized, so this is the same Receipt the two fragments receive when
      // they are injected.
      ReceiptActivity_MembersInjector.injectReceipt(instance, receiptProvider.get());
      // Wrapped in Lazy, so no fragment is constructed during activity injection. The first get()
      // creates it through ReceiptFragment_Factory, and later calls return that fragment, because
      // the underlying provider is already memoized.
      ReceiptActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(receiptFragmentProvider));
      // Same lazy pattern for the delivery fragment. It is built only on first use, from the
      // shared dispatching injector, the bus and the memoized receipt.
      ReceiptActivity_MembersInjector.injectLazyDelivery(instance, DoubleCheck.lazy(historyDeliveryFragmentProvider));
      // Returns the filled instance to the caller. inject ignores the return value.
      return instance;
    }

    /**
     * Builds the subcomponent that injects one HistoryDeliveryFragment. The created subcomponent
     * does not keep the fragment passed here; the instance to fill arrives again through inject.
     */
    private final class HistoryDeliveryFragmentSubcomponentFactory
            implements ReceiptModule_DeliveryFragment.HistoryDeliveryFragmentSubcomponent.Factory {
      @Override
      public ReceiptModule_DeliveryFragment.HistoryDeliveryFragmentSubcomponent create(HistoryDeliveryFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // created.
        Preconditions.checkNotNull(fragment);
        return new HistoryDeliveryFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injector for one ReceiptFragment. It has no state of its own and reads everything from the
     * enclosing activity subcomponent each time inject runs.
     */
    private final class ReceiptFragmentSubcomponentImpl
        implements ReceiptModule_TasksFragment.ReceiptFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The one to fill is passed again to inject.
       */
      private ReceiptFragmentSubcomponentImpl(ReceiptFragment fragment) {}

      @Override
      public void inject(ReceiptFragment fragment) {
        injectReceiptFragment(fragment);
      }

      /**
       * Sets three things in order: the fragment's Android injector to the activity subcomponent's
       * dispatching injector, then the bus, then the memoized receipt. Fragment and activity
       * therefore share one Receipt and one injector map.
       */
      private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
        // Using the enclosing subcomponent's injector means any child this fragment injects is
        // looked up in the same 54-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, ReceiptActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Goes through ReceiptActivitySubcomponentImpl.this.receiptProvider, so no second Receipt
        // is ever built for this screen.
        ReceiptFragment_MembersInjector.injectReceipt(instance, ReceiptActivitySubcomponentImpl.this.receiptProvider.get());
        return instance;
      }
    }

    /**
     * Mirrors ReceiptFragmentSubcomponentImpl for HistoryDeliveryFragment and likewise keeps no
     * state between calls.
     */
    private final class HistoryDeliveryFragmentSubcomponentImpl
            implements ReceiptModule_DeliveryFragment.HistoryDeliveryFragmentSubcomponent {
      /**
       * The fragment is ignored here, as in the receipt fragment's subcomponent.
       */
      private HistoryDeliveryFragmentSubcomponentImpl(HistoryDeliveryFragment fragment) {}

      @Override
      public void inject(HistoryDeliveryFragment fragment) {
        injectHistoryDeliveryFragment(fragment);
      }

      /**
       * Same three steps as for ReceiptFragment. The dispatching injector and receipt both come
       * from the enclosing activity subcomponent, so this fragment works on the very Receipt
       * injected into the activity.
       */
      private HistoryDeliveryFragment injectHistoryDeliveryFragment(HistoryDeliveryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
                instance, ReceiptActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Reading the memoized receiptProvider keeps the delivery fragment and the receipt
        // fragment in sync on one Receipt object.
        HistoryDeliveryFragment_MembersInjector.injectReceipt(instance, ReceiptActivitySubcomponentImpl.this.receiptProvider.get());
        return instance;
      }
    }
  }
}
