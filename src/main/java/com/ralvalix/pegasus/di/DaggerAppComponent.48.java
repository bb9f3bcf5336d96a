/*
 * Wires the app's dependency graph. The outer component keeps one provider per injectable Android
 * class, and each provider yields a factory that builds a subcomponent for one instance. For a
 * ProfileEditActivity, the factory rejects a null activity and builds a subcomponent whose
 * initialize step puts every factory provider into a class-keyed map behind a
 * DispatchingAndroidInjector, wraps the activity, and derives memoized from and fragment providers
 * from it. Injecting the activity sets its injector, lifecycle tracker, bus, view-model factory, a
 * lazy fragment handle and the from value. The nested fragment subcomponent reuses the activity's
 * injector and the same from instance.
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
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity_MembersInjector;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditFragment;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditFragment_Factory;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditFragment_MembersInjector;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditModule_FromFactory;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditModule_ProfileEditFrag;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.rating.RatingActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.ralvalix.pegasus.ui.referral.ReferralActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.term.TermActivity;
import com.ralvalix.pegasus.ui.term.TermFragment;
import com.ralvalix.pegasus.ui.term.TermModule_TasksFragment$app_autoaideRelease;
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
 * Holds the app-wide providers. The inner subcomponent classes are non-static, so they read these
 * fields through DaggerAppComponent.this instead of receiving them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each field of this shape supplies the factory for one activity's subcomponent. It is put into
   * the class-keyed injector map under that activity's class, and the dispatching injector looks
   * it up there.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared by the activity and fragment injection below. Both call get() on this same provider, so
   * whether they receive one bus or separate ones depends on how this provider is built.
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

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent
          .Factory>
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
   * Entries such as this one and the notification service factory key the injector map by a
   * receiver or service class, not an activity, so the same dispatch also serves those types.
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
          ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent
              .Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent
              .Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * One instance exists per injected ProfileEditActivity. Its providers, including the memoized
   * ones, belong to that activity alone, so a second activity gets fresh from and fragment
   * instances.
   */
  private final class ProfileEditActivitySubcomponentImpl
      implements ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent {
    /**
     * Set once in initialize and read only by the from factory, which gets the activity through
     * this provider rather than as a plain argument.
     */
    private Provider<ProfileEditActivity> arg0Provider;

    /**
     * All providers are built up front here. inject can then run right after construction with no
     * other setup call.
     */
    private ProfileEditActivitySubcomponentImpl(ProfileEditActivity activity) {
      initialize(activity);
    }

    /**
     * The raw Provider casts let providers of differently typed subcomponent factories share one
     * map typed Provider<AndroidInjector.Factory<?>>. The annotation silences the unchecked
     * warnings those casts cause.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProfileEditActivity activity) {
      // Each get() returns a new, stateless factory. It is not memoized because the factory
      // carries no per-call state.
      this.profileEditFragmentSubcomponentFactoryProvider =
          new Provider<ProfileEditModule_ProfileEditFrag.ProfileEditFragmentSubcomponent.Factory>() {
            @Override
            public ProfileEditModule_ProfileEditFrag.ProfileEditFragmentSubcomponent.Factory get() {
              return new ProfileEditFragmentSubcomponentFactory();
            }
          };

      // Builds the injector that dispatches on a target's class. The builder's 53 matches the 53
      // put calls, one per injectable class, including the ProfileEditFragment entry that only
      // this subcomponent adds. The outer fields are read here, so they must already be assigned
      // when this subcomponent is constructed, or a null provider would be captured. The second,
      // string-keyed map is empty, so lookups go by Class only.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
                  MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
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
                          EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider)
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
                      .put(
                          CorporateInfoActivity.class,
                          (Provider) corporateInfoActivitySubcomponentFactoryProvider)
                      .put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider)
                      .put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider)
                      .put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider)
                      .put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider)
                      .put(
                          TransactionHistoryActivity.class,
                          (Provider) transactionHistoryActivitySubcomponentFactoryProvider)
                      .put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider)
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
                      .put(
                          ProfileEditFragment.class,
                          (Provider)
                              profileEditFragmentSubcomponentFactoryProvider)
                      .build(),
                  MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());

      // InstanceFactory returns the given activity on every get(). It must be assigned before
      // fromProvider below, which captures this field's current value.
      this.arg0Provider = (Provider) InstanceFactory.create(activity);
      // DoubleCheck memoizes, so the from value is computed from the activity once and then shared
      // by the activity and its fragment. Because it captures arg0Provider, it must follow that
      // assignment.
      this.fromProvider =
          (Provider)
              DoubleCheck.provider(
                  ProfileEditModule_FromFactory.create(
                      ProfileEditActivitySubcomponentImpl.this.arg0Provider));

      // Built last because it captures the dispatching injector and from providers assigned above.
      // DoubleCheck makes the constructed fragment a single instance for this activity's
      // subcomponent.
      this.profileEditFragmentProvider =
          DoubleCheck.provider(ProfileEditFragment_Factory.create(
                  (Provider) this.dispatchingAndroidInjectorProvider,
                  (Provider) DaggerAppComponent.this.busProvider,
                  fromProvider));
    }

    /**
     * Entry point called with the activity. It delegates to the member-injection helper, and the
     * returned activity is not used here.
     */
    @Override
    public void inject(ProfileEditActivity activity) {
      injectProfileEditActivity(activity);
    }

    /**
     * Fills the activity's fields in a fixed order: the Android injector from
     * getDispatchingAndroidInjectorOfObject, then the outer lifecycle tracker, bus and view-model
     * factory, then the values specific to this subcomponent. Each outer provider's get() runs at
     * injection time, not when the subcomponent is built.
     */
    private ProfileEditActivity injectProfileEditActivity(ProfileEditActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          activity, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          activity, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(
          activity, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Wrapping in DoubleCheck.lazy defers building the fragment until the activity first calls
      // get(). Because profileEditFragmentProvider is already memoized, repeated get() calls
      // return the same fragment.
      ProfileEditActivity_MembersInjector.injectLazy(
          activity, DoubleCheck.lazy(profileEditFragmentProvider));
      // The same memoized instance is later passed to ProfileEditFragment, so the activity and
      // fragment hold one shared from object.
      ProfileEditActivity_MembersInjector.injectFrom(activity, fromProvider.get());
      return activity;
    }

    /**
     * Inner to the activity subcomponent so that fragment subcomponents can reach the activity's
     * providers through ProfileEditActivitySubcomponentImpl.this.
     */
    private final class ProfileEditFragmentSubcomponentFactory
            implements ProfileEditModule_ProfileEditFrag.ProfileEditFragmentSubcomponent.Factory {
      @Override
      public ProfileEditModule_ProfileEditFrag.ProfileEditFragmentSubcomponent create(ProfileEditFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new ProfileEditFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no providers of its own. Every dependency it injects comes from the enclosing activity
     * subcomponent or the outer component.
     */
    private final class ProfileEditFragmentSubcomponentImpl
            implements ProfileEditModule_ProfileEditFrag.ProfileEditFragmentSubcomponent {
      /**
       * The fragment argument is not stored. Injection works entirely on the instance passed to
       * inject.
       */
      private ProfileEditFragmentSubcomponentImpl(ProfileEditFragment fragment) {
      }

      /**
       * Entry point called with the fragment. Like the activity version, it ignores the returned
       * instance.
       */
      @Override
      public void inject(ProfileEditFragment fragment) {
        injectProfileEditFragment(fragment);
      }

      /**
       * Gives the fragment the enclosing activity's dispatching injector and the outer bus, in the
       * same way the activity is injected. This works whether the fragment came from
       * profileEditFragmentProvider or was created elsewhere.
       */
      private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, ProfileEditActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Reads the activity subcomponent's memoized provider. The fragment therefore sees the
        // identical from instance the activity received, not a newly computed one.
        ProfileEditFragment_MembersInjector.injectFrom(
            instance, ProfileEditActivitySubcomponentImpl.this.fromProvider.get());
        return instance;
      }
    }
  }

  /**
   * Stateless. Each create call builds a new ProfileEditActivitySubcomponentImpl, so state is
   * never shared between two ProfileEditActivity instances.
   */
  private final class ProfileEditActivitySubcomponentFactory
          implements ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent create(ProfileEditActivity activity) {
      // A null activity fails here with NullPointerException. Otherwise InstanceFactory.create in
      // initialize would be the first place to reject it.
      Preconditions.checkNotNull(activity);
      return new ProfileEditActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Follows the same pattern as the profile-edit subcomponent: per-activity providers for a
   * fragment factory, a dispatching injector with its class-keyed map, and a fragment provider.
   */
  private final class TermActivitySubcomponentImpl
      implements ActivityBindingModule_TermActivity.TermActivitySubcomponent {
    /**
     * Supplies the factory for TermFragment subcomponents, so the term activity's injector can
     * dispatch TermFragment in addition to the outer component's entries.
     */
    private Provider<TermModule_TasksFragment$app_autoaideRelease.TermFragmentSubcomponent.Factory>
        termFragmentSubcomponentFactoryProvider;

    /**
     * Like the profile-edit version, this depends on the map provider below, so the map must be
     * assigned before this one is created.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Maps each injectable class to the provider of its injector factory. The dispatching injector
     * resolves targets by looking up their class here.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Holds the TermFragment supplier for this activity's subcomponent. The profile-edit
     * counterpart wraps its provider in DoubleCheck to get one instance per activity.
     */
    private Provider<TermFragment> termFragmentProvider;

    /**
     * As with the profile-edit subcomponent, all providers are assigned during construction,
     * before any inject call.
     */
    private TermActivitySubcomponentImpl(TermActivity activity) {
      initialize(activity);
    }
  }
}
