/*
 * Assembles the application's dependency graph for Android member injection with Dagger. The
 * component keeps Providers that each yield a subcomponent factory for one activity, service or
 * receiver class. The history screen's subcomponent builds its own four fragment factory providers
 * and merges them with the component's providers into one class-keyed map. That map backs a
 * dispatching injector that both the screen and its fragments receive. initialize must fill the
 * subcomponent's fields before inject runs, because the inject methods and the cached fragment
 * providers read them; shared objects such as the bus come from component-level providers reached
 * through the outer instance.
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
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity_MembersInjector;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityFragment;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityFragment_Factory;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_BookNowFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_DeliveryFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.history.city.ListHistoryCityFragment;
import com.ralvalix.pegasus.ui.book.history.delivery.ListHistoryDeliveryFragment;
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment;
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment_Factory;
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
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each Provider field below yields a factory that builds the injecting subcomponent for one
 * Android class. The fields are read through DaggerAppComponent.this when a history subcomponent
 * is created, so they must already be assigned by then.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the bus injected into the history activity, its fragments and the fragment
   * constructors below; get() is called once per injected instance.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Each of these fields becomes one entry in the class-keyed injector map built in the history
   * subcomponent, keyed by the class the factory serves, for example AboutActivity.class for this
   * one.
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
   * Unlike the activity entries, this factory type comes from ApplicationModule; it is stored
   * under NetworkReceiver.class in the same map.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Also from ApplicationModule; it is keyed under NotificationService.class, so services and
   * activities are resolved through one map.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * An inner, non-static class, so it can read the component's provider fields through
   * DaggerAppComponent.this. One instance serves one HistoryActivityActivity and owns the
   * providers for the screen's fragments.
   */
  private final class HistoryActivityActivitySubcomponentImpl implements ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent {
    /**
     * Wrapped by DoubleCheck in initialize, so every request through this subcomponent returns the
     * same fragment instance.
     */
    private Provider<HistoryActivityFragment> historyActivityFragmentProvider;

    /**
     * All providers are built eagerly here, before inject can be called on this subcomponent.
     */
    private HistoryActivityActivitySubcomponentImpl(HistoryActivityActivity activity) {
      initialize(activity);
    }

    // Wires the fragment factories of the history screen and the injector map shared with its fragments.
    private void initialize(final HistoryActivityActivity activity) {
      // Each of these four providers returns a new factory object on every get(). They must be
      // assigned before the map on the fourth statement is built, because that map reads them.
      historyActivityFragmentSubcomponentFactoryProvider = new Provider<HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent.Factory>() {
        @Override
        public HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent.Factory get() {
          return new HistoryActivityFragmentSubcomponentFactory();
        }
      };
      // The factory type comes from the ListMyBookingsFragment module binding, but the map key
      // added later is ListHistoryIntercityFragment.class. Search by the module name to find this
      // binding.
      listHistoryIntercityFragmentSubcomponentFactoryProvider = new Provider<HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent.Factory>() {
        @Override
        public HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent.Factory get() {
          return new ListHistoryIntercityFragmentSubcomponentFactory();
        }
      };
      // The factory type comes from the BookNowFragment module binding; the map key is
      // ListHistoryCityFragment.class.
      listHistoryCityFragmentSubcomponentFactoryProvider = new Provider<HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent.Factory>() {
        @Override
        public HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent.Factory get() {
          return new ListHistoryCityFragmentSubcomponentFactory();
        }
      };
      // The factory type comes from the DeliveryFragment module binding; the map key is
      // ListHistoryDeliveryFragment.class, and the factory is defined at the end of this class.
      listHistoryDeliveryFragmentSubcomponentFactoryProvider = new Provider<HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent.Factory>() {
        @Override
        public HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent.Factory get() {
          return new ListHistoryDeliveryFragmentSubcomponentFactory();
        }
      };
      // One expression builds three things and stores two of them in fields for reuse. First, the
      // class-keyed map is sized for 56 entries: 52 component-level providers plus the 4 fragment
      // providers above. Second, that map feeds a dispatching injector, with an empty provider for
      // the second, string-keyed map. Third, the injector and the bus build the intercity history
      // fragment, cached by DoubleCheck. The raw Provider casts let each specific factory type fit
      // the map's value type.
      listHistoryIntercityFragmentProvider = DoubleCheck.provider(ListHistoryIntercityFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(56).put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider).put(HistoryActivityFragment.class, (Provider) historyActivityFragmentSubcomponentFactoryProvider).put(ListHistoryIntercityFragment.class, (Provider) listHistoryIntercityFragmentSubcomponentFactoryProvider).put(ListHistoryCityFragment.class, (Provider) listHistoryCityFragmentSubcomponentFactoryProvider).put(ListHistoryDeliveryFragment.class, (Provider) listHistoryDeliveryFragmentSubcomponentFactoryProvider).build(), MapFactory.<Class<?>, AndroidInjector.Factory<?>>emptyMapProvider()), DaggerAppComponent.this.busProvider));
      // This reads dispatchingAndroidInjectorProvider and listHistoryIntercityFragmentProvider,
      // which the previous statement assigns, so the order of the two statements matters. Because
      // the intercity provider is cached, the history fragment and any other holder of that
      // provider share one intercity fragment.
      this.historyActivityFragmentProvider = DoubleCheck.provider(HistoryActivityFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, listHistoryIntercityFragmentProvider));
    }

    /**
     * Entry point the dispatching injector calls once the factory has built this subcomponent for
     * the activity.
     */
    @Override
    public void inject(HistoryActivityActivity activity) {
      injectHistoryActivityActivity(activity);
    }

    /**
     * The activity's own injector, then the lifecycle tracker, the bus and the view model factory
     * from component providers, then a lazy handle to the history fragment. DoubleCheck.lazy
     * returns the cached provider itself, so every get() on the handle yields the one fragment
     * instance. Neither that fragment nor its nested intercity fragment is constructed until the
     * first get().
     */
    private HistoryActivityActivity injectHistoryActivityActivity(HistoryActivityActivity instance) {
      // The activity gets this subcomponent's injector, whose map includes the four fragment keys,
      // so fragments it hosts can be injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      HistoryActivityActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(historyActivityFragmentProvider));
      return instance;
    }

    /**
     * An inner class of the history subcomponent, so its injections resolve against the screen's
     * map rather than a component-wide one. The constructor keeps nothing from the fragment it
     * receives.
     */
    private final class ListHistoryDeliveryFragmentSubcomponentImpl implements HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent {
      private ListHistoryDeliveryFragmentSubcomponentImpl(ListHistoryDeliveryFragment fragment) {
      }

      /**
       * Called by the dispatching injector after the factory below has built this subcomponent for
       * the fragment.
       */
      @Override
      public void inject(ListHistoryDeliveryFragment fragment) {
        injectListHistoryDeliveryFragment(fragment);
      }

      /**
       * Only the fragment's injector and the bus are set; the fragment receives no other members
       * here.
       */
      private ListHistoryDeliveryFragment injectListHistoryDeliveryFragment(ListHistoryDeliveryFragment instance) {
        // Uses the enclosing screen's injector, so child fragments of the delivery fragment
        // resolve through the same 56-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, HistoryActivityActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        return instance;
      }
    }

    /**
     * The screen's map returns this factory through
     * listHistoryDeliveryFragmentSubcomponentFactoryProvider, which creates a new factory on every
     * lookup.
     */
    private final class ListHistoryDeliveryFragmentSubcomponentFactory implements HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent.Factory {
      @Override
      public HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent create(ListHistoryDeliveryFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new ListHistoryDeliveryFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
