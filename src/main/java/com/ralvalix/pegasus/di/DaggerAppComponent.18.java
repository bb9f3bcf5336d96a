/*
 * Wires dependency injection for the app's Android classes, handing each activity, service,
 * receiver and fragment a factory that builds a per-instance subcomponent. The outer component
 * keeps one provider per class, and the Location2Activity subcomponent gathers these into a
 * class-keyed map, wraps that map in a DispatchingAndroidInjector, then fills the activity's
 * fields from the result and from shared outer providers. Its fragment subcomponent reads the
 * activity subcomponent's cached search case and injector, so fragment and activity share those
 * objects. The PaymentPending subcomponent keeps the same kind of per-activity providers,
 * including one for an OutStandingResponse model.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.network.response.OutStandingResponse;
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
import com.ralvalix.pegasus.ui.location2.Location2Activity_MembersInjector;
import com.ralvalix.pegasus.ui.location2.Location2Fragment;
import com.ralvalix.pegasus.ui.location2.Location2Fragment_Factory;
import com.ralvalix.pegasus.ui.location2.Location2Fragment_MembersInjector;
import com.ralvalix.pegasus.ui.location2.Location2Module_SearchCaseFactory;
import com.ralvalix.pegasus.ui.location2.Location2Module_TasksFragment;
import com.ralvalix.pegasus.ui.messages.MessagesActivity;
import com.ralvalix.pegasus.ui.note.NoteActivity;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingFragment;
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
 * Root component whose fields feed the injector map. Each factory provider yields a factory that
 * takes one instance of its target class and returns the subcomponent that injects it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this shape is a provider of a factory, not of a subcomponent, so a new
   * subcomponent is made per injected instance rather than per provider.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared event bus provider; the injection code casts its result to BusProvider at each use and
   * passes it raw to the fragment factory.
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
   * Injector factories are not limited to activities: this one and the notification service entry
   * below also go into the same class-keyed map.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * A new factory call builds a new subcomponent, so each Location2Activity instance gets its own
   * search case and fragment providers.
   */
  private final class Location2ActivitySubcomponentFactory implements ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent create(
        Location2Activity location2Activity) {
      // A null activity throws NullPointerException here, so no subcomponent is ever built around
      // null.
      Preconditions.checkNotNull(location2Activity);
      return new Location2ActivitySubcomponentImpl(location2Activity);
    }
  }

  /**
   * Per-activity graph for Location2Activity; fields used in initialize besides arg0Provider
   * belong to this subcomponent or to the enclosing DaggerAppComponent, and inject must only run
   * after the constructor has finished initialize.
   */
  private final class Location2ActivitySubcomponentImpl implements ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent {
    /**
     * Wraps the single activity instance passed to the factory, so anything built from it sees
     * that exact activity.
     */
    private Provider<Location2Activity> arg0Provider;

    /**
     * All providers are assigned once here, before inject can be called; inject reads them
     * directly without null checks.
     */
    private Location2ActivitySubcomponentImpl(Location2Activity location2Activity) {
      initialize(location2Activity);
    }

    /**
     * The raw (Provider) casts in the map build need unchecked conversion, which is why the
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Location2Activity location2Activity) {
      // Must be assigned before the map is built on the next line, since the map stores this
      // provider reference; each get returns a fresh fragment factory.
      this.location2FragmentSubcomponentFactoryProvider = new Provider<Location2Module_TasksFragment.Location2FragmentSubcomponent.Factory>() {
        @Override
        public Location2Module_TasksFragment.Location2FragmentSubcomponent.Factory get() {
          return new Location2FragmentSubcomponentFactory();
        }
      };
      // The map holds 53 entries, matching the builder size: 52 app-wide classes plus
      // Location2Fragment, which only this subcomponent knows. Values are providers, so a factory
      // is fetched only when an instance of that class is injected. The raw casts let typed
      // factory providers sit under AndroidInjector.Factory<?>. Injection requests from
      // Location2Fragment resolve through this map, while the other keys reuse the outer
      // component's factory providers.
      this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(Location2Fragment.class, (Provider) location2FragmentSubcomponentFactoryProvider).build();
      // Only the class-keyed map can match; the string-keyed map is always empty, so a lookup by
      // class name alone finds nothing.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // InstanceFactory hands back the same activity on every get, with no copying.
      this.arg0Provider = InstanceFactory.create(location2Activity);
      // Needs arg0Provider assigned on the line above, because the factory keeps the provider
      // reference it is given. DoubleCheck caches the first result, so one search case exists per
      // activity subcomponent and is shared by the fragment provider and by fragment injection.
      this.searchCaseProvider = DoubleCheck.provider(Location2Module_SearchCaseFactory.create(arg0Provider));
      // Depends on dispatchingAndroidInjectorProvider and searchCaseProvider being set earlier in
      // this method. DoubleCheck makes every get return the same Location2Fragment for this
      // activity.
      this.location2FragmentProvider = DoubleCheck.provider(Location2Fragment_Factory.create(dispatchingAndroidInjectorProvider, (Provider)busProvider, searchCaseProvider));
    }

    /**
     * Entry point used by the Android injector; it returns nothing, since the work is done on the
     * passed instance.
     */
    @Override
    public void inject(Location2Activity activity) {
      injectLocation2Activity(activity);
    }

    /**
     * Fills fields from the DaggerAppCompatActivity base, then the AppActivity2 fields, then the
     * Location2Activity field. Lifecycle tracker and view model factory come from the enclosing
     * component, so they are shared across activities and not made per activity.
     */
    private Location2Activity injectLocation2Activity(Location2Activity instance) {
      // Gives the activity the dispatching injector backed by the 53-entry map, so its fragments,
      // including Location2Fragment, can be injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());

      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());

      AppActivity2_MembersInjector.injectBus(instance, (BusProvider) busProvider.get());

      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

      // The activity receives a Lazy, so the fragment is not built until Lazy.get is first called.
      // The backing provider is already cached, so repeated gets yield one fragment.
      Location2Activity_MembersInjector.injectLazy(instance, DoubleCheck.lazy( location2FragmentProvider));

      return instance;
    }

    /**
     * Reached through the map entry for Location2Fragment. A null fragment throws
     * NullPointerException and a non-null one gets a new subcomponent.
     */
    private final class Location2FragmentSubcomponentFactory implements Location2Module_TasksFragment.Location2FragmentSubcomponent.Factory {
      @Override
      public Location2Module_TasksFragment.Location2FragmentSubcomponent create(Location2Fragment location2Fragment) {
        Preconditions.checkNotNull(location2Fragment);
        return new Location2FragmentSubcomponentImpl(location2Fragment);
      }
    }

    /**
     * Keeps no state of its own and ignores its constructor argument; every value it injects comes
     * from the enclosing activity subcomponent or the outer component.
     */
    private final class Location2FragmentSubcomponentImpl implements Location2Module_TasksFragment.Location2FragmentSubcomponent {
      private Location2FragmentSubcomponentImpl(Location2Fragment location2Fragment) {

      }

      @Override
      public void inject(Location2Fragment fragment) {
        injectLocation2Fragment(fragment);
      }

      /**
       * Order follows the class hierarchy: the DaggerFragment injector first, then the
       * AppFragment2 bus, then the Location2Fragment search case.
       */
      private Location2Fragment injectLocation2Fragment(Location2Fragment instance) {
        // The qualified this picks the activity subcomponent's injector, so anything this fragment
        // injects resolves through the same map as the activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, Location2ActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        AppFragment2_MembersInjector.injectBus(instance, (BusProvider) busProvider.get());

        // Same cached search case that was passed when the fragment provider built its fragment,
        // so both paths hand out one shared object.
        Location2Fragment_MembersInjector.injectSearchCase(instance, Location2ActivitySubcomponentImpl.this.searchCaseProvider.get());

        return instance;
      }
    }
  }

  /**
   * Per-activity graph for PaymentPendingActivity, holding its own injector map and fragment
   * providers in the same way as the Location2Activity subcomponent.
   */
  private final class PaymentPendingActivitySubcomponentImpl implements ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent {
    /**
     * Holds the single PaymentPendingActivity instance this subcomponent was made for.
     */
    private Provider<PaymentPendingActivity> arg0Provider;

    /**
     * Dispatching injector over this subcomponent's own map, which, like the Location2Activity
     * one, can list fragment factories that exist only here.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Supplies the OutStandingResponse model for the payment pending screen.
     */
    private Provider<OutStandingResponse> model$app_autoaideReleaseProvider;

    /**
     * Factory provider for the payment item fragment's subcomponent, one of two fragment kinds
     * this activity can inject.
     */
    private Provider<PaymentPendingModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory> paymentItemFragmentSubcomponentFactoryProvider;

    /**
     * Provides the PaymentPendingFragment instance that this activity uses.
     */
    private Provider<PaymentPendingFragment> paymentPendingFragmentProvider;

    /**
     * Factory provider for the PaymentPendingFragment subcomponent, reached through this
     * subcomponent's injector map.
     */
    private Provider<PaymentPendingModule_TasksFragment.PaymentPendingFragmentSubcomponent.Factory> paymentPendingFragmentSubcomponentFactoryProvider;

    /**
     * As with the Location2Activity subcomponent, all providers are set in initialize during
     * construction, so none is read before the constructor returns.
     */
    private PaymentPendingActivitySubcomponentImpl(PaymentPendingActivity paymentPendingActivity) {

      initialize(paymentPendingActivity);

    }
  }
}
