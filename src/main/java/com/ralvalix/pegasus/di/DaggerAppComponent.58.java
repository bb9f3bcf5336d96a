/*
 * Wires the app's object graph: the outer component keeps one provider of injector factories for
 * each activity, service or receiver, and each per-activity subcomponent uses them to inject one
 * instance. For the rate-detail screen, RateDetailActivitySubcomponentFactory rejects a null
 * activity and builds a RateDetailActivitySubcomponentImpl, whose constructor runs initialize so
 * that all of its providers exist before inject can be called. initialize gathers 53
 * class-to-factory providers into a map that feeds a DispatchingAndroidInjector, then combines
 * that dispatcher, the bus and a book id taken from the activity into one memoized fragment
 * provider. inject fills the activity's fields, and the nested fragment subcomponent later fills
 * the fragment from the same book id and bus.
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
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity_MembersInjector;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailFragment;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailFragment_Factory;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailFragment_MembersInjector;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailModule_BookID$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoFragment;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoModule_TasksFragment;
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
 * Inner subcomponents read the outer provider fields through DaggerAppComponent.this, so each
 * subcomponent is tied to one outer instance and sees the provider objects that instance holds.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each factory provider field below is passed by value into the Class-keyed map built in a
   * subcomponent's initialize. The reference is read when the map is built, so assigning one of
   * these fields afterwards does not change a map that already exists.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Read with get() at every injection, for both the rate-detail activity and its fragment. The
   * subcomponents add no caching of their own, so whether they share one bus object depends only
   * on this provider.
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

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent
          .Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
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
   * Unlike the activity entries, this factory and the notification-service factory below come from
   * ApplicationModule. They go into the same Class-keyed map, so the receiver and the service are
   * looked up the same way as activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent
          .Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent
              .Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent
          .Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Holds providers scoped to one RateDetailActivity. A new instance is made for each factory
   * call, so the memoized book id and fragment last as long as this object and are never shared
   * between two activities.
   */
  private final class RateDetailActivitySubcomponentImpl
      implements ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent {
    /**
     * Wraps the activity as a provider so that the book-id factory can take it as input.
     * InstanceFactory.create rejects null, but the factory has already checked the activity before
     * this point.
     */
    private Provider<RateDetailActivity> arg0Provider;

    /**
     * All provider setup happens in the constructor, so inject can never run before initialize.
     */
    private RateDetailActivitySubcomponentImpl(RateDetailActivity activity) {
      initialize(activity);
    }

    /**
     * Keeps no state of its own. Every dependency is pulled from the enclosing activity
     * subcomponent or from the outer component, so a fragment injected here gets the same book id
     * object as its activity.
     */
    private final class RateDetailFragmentSubcomponentImpl
        implements RateDetailModule_TasksFragment$app_autoaideRelease.RateDetailFragmentSubcomponent {
      /**
       * The fragment argument is not stored, because the instance to fill is passed again to
       * inject.
       */
      private RateDetailFragmentSubcomponentImpl(RateDetailFragment fragment) {}

      @Override
      public void inject(RateDetailFragment fragment) {
        // The returned instance is discarded, since injection works by writing fields on the
        // fragment.
        injectRateDetailFragment(fragment);
      }

      /**
       * Injects in a fixed order: the Android injector first, then the bus, then the book id. Each
       * call writes one field of the given instance, and the same instance is returned.
       */
      private RateDetailFragment injectRateDetailFragment(RateDetailFragment instance) {
        // Uses the activity-level dispatcher, so any injection this fragment dispatches goes
        // through the activity's 53-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance,
            RateDetailActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // This provider is memoized per activity subcomponent. If the book id was first derived
        // during activity injection, this call returns that same value and does not read the
        // activity again.
        RateDetailFragment_MembersInjector.injectBookId(instance,
            RateDetailActivitySubcomponentImpl.this.bookID$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Stateless, because create only validates and constructs. Making a new factory object on each
     * provider get therefore changes nothing.
     */
    private final class RateDetailFragmentSubcomponentFactory
        implements RateDetailModule_TasksFragment$app_autoaideRelease.RateDetailFragmentSubcomponent.Factory {
      @Override
      public RateDetailModule_TasksFragment$app_autoaideRelease.RateDetailFragmentSubcomponent create(
          RateDetailFragment fragment) {
        // A null fragment fails here with NullPointerException rather than later, partway through
        // injection.
        Preconditions.checkNotNull(fragment);
        return new RateDetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The steps must run in this order. The fragment factory provider and arg0Provider are
     * assigned before they serve as a map entry and as book-id input. The dispatcher must exist
     * before RateDetailFragment_Factory receives it.
     */
    private void initialize(final RateDetailActivity activity) {
      // This anonymous provider returns a fresh factory object on each get. It is stored under
      // RateDetailFragment.class in the map so that the dispatcher can find a factory for that
      // fragment.
      rateDetailFragmentSubcomponentFactoryProvider =
          new Provider<RateDetailModule_TasksFragment$app_autoaideRelease
              .RateDetailFragmentSubcomponent.Factory>() {
            @Override
            public RateDetailModule_TasksFragment$app_autoaideRelease.RateDetailFragmentSubcomponent.Factory get() {
              return new RateDetailFragmentSubcomponentFactory();
            }
          };

      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck memoizes the value: the book id is computed from the activity on the first get
      // and then reused by both activity and fragment injection.
      bookID$app_autoaideReleaseProvider =
          DoubleCheck.provider(RateDetailModule_BookID$app_autoaideReleaseFactory.create(arg0Provider));

      // The builder is sized at 53, which matches the 53 puts: 52 outer factory providers plus the
      // fragment's local one. For example, a lookup for CallActivity.class yields the outer call
      // factory provider, while RateDetailFragment.class yields the local provider. The
      // dispatcher's second argument is an empty map. The map and dispatcher providers are
      // assigned to fields inline as they are passed, so this subcomponent keeps those same
      // objects. The outer DoubleCheck makes every get return one fragment object for this
      // activity.
      rateDetailFragmentProvider =
          DoubleCheck.provider(
              RateDetailFragment_Factory.create(
                  dispatchingAndroidInjectorProvider =
                      DispatchingAndroidInjector_Factory.create(
                          mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
                              MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(
                                      53)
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
                                  .put(DeepLinkReceiveActivity.class, DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
                                  .put(LauncherActivity.class, DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
                                  .put(UpdateActivity.class, DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
                                  .put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
                                  .put(PaymentCompletedActivity.class, DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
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
                                  .put(TransactionHistoryActivity.class, DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
                                  .put(ThirdPartyActivity.class, DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
                                  .put(PaymentPendingActivity.class, DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
                                  .put(Location2Activity.class, DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
                                  .put(NoteActivity.class, DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
                                  .put(IntercityActivity.class, DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
                                  .put(CalendarActivity.class, DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
                                  .put(HistoryActivityActivity.class, DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
                                  .put(RatingActivity.class, DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
                                  .put(DeliveryActivity.class, DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
                                  .put(PackageInfoDetailActivity.class, DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
                                  .put(CallActivity.class, DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
                                  .put(RateDetailFragment.class, rateDetailFragmentSubcomponentFactoryProvider)
                                  .build(),
                              MapFactory.emptyMapProvider()),
                  DaggerAppComponent.this.busProvider,
                  bookID$app_autoaideReleaseProvider));
    }

    /**
     * Delegates to injectRateDetailActivity, and the returned instance is not used.
     */
    @Override
    public void inject(RateDetailActivity activity) {
      injectRateDetailActivity(activity);
    }

    /**
     * Fills fields from the most general to the most specific. The Android injector for the base
     * activity class comes first, then the three AppActivity2 fields from outer providers, then
     * the book id and the lazy fragment.
     */
    private RateDetailActivity injectRateDetailActivity(RateDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance,
          DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // This is the same memoized provider the fragment subcomponent reads, so the activity and
      // its fragment receive one book id object.
      RateDetailActivity_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
      // The fragment is not built here. DoubleCheck.lazy defers creation until the activity first
      // calls get, and because the underlying provider is memoized, repeated calls return the same
      // fragment.
      RateDetailActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(rateDetailFragmentProvider));
      return instance;
    }
  }

  /**
   * Entry point for rate-detail injection. Each call builds a fresh subcomponent, and with it
   * fresh memoized book-id and fragment providers.
   */
  private final class RateDetailActivitySubcomponentFactory
      implements ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent create(
        RateDetailActivity activity) {
      // A null activity fails at once with NullPointerException, before any provider is set up.
      Preconditions.checkNotNull(activity);
      return new RateDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Has the same shape as the rate-detail subcomponent: per-activity providers for a
   * class-to-factory map, a dispatcher, a fragment subcomponent factory and the fragment itself.
   */
  private final class PersonalInfoActivitySubcomponentImpl
      implements ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent {
    /**
     * Maps each injectable class to a provider of its injector factory. The dispatcher uses this
     * map to choose a factory from an instance's class.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * This provider supplies the factory that creates the fragment subcomponent. It is meant to be
     * registered in the map above under the fragment's class.
     */
    private Provider<PersonalInfoModule_TasksFragment.PersonalInfoFragmentSubcomponent.Factory>
        personalInfoFragmentSubcomponentFactoryProvider;

    private Provider<PersonalInfoFragment> personalInfoFragmentProvider;

    /**
     * Providers are set up in the constructor, so they exist before any inject call on this
     * subcomponent.
     */
    private PersonalInfoActivitySubcomponentImpl(PersonalInfoActivity activity) {
      initialize(activity);
    }

  }
}
