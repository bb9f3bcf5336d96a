/*
 * Wires dependencies into Android framework classes through subcomponents, one per activity,
 * service or receiver, each reached through a provider of its factory held in this component's
 * fields. A factory's create call builds a subcomponent, whose constructor runs initialize to set
 * up its providers. Its inject call then writes fields into the instance it was given. The
 * PersonalInfoActivity subcomponent collects the component's factory providers, plus an entry for
 * its own fragment, into a class-to-factory map and wraps it in a DispatchingAndroidInjector. The
 * bus provider is shared by activity and fragment injection alike.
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
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity_MembersInjector;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoFragment;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoFragment_Factory;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoModule_TasksFragment;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.promo.PromoFragment;
import com.ralvalix.pegasus.ui.promo.PromoModule_TasksFragment;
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
 * Root of the graph: the subcomponent classes nested here read this outer instance's provider
 * fields, so no subcomponent can outlive or exist without it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each factory-provider field from here to the notification one is read once per
   * PersonalInfoActivity subcomponent, when initialize puts it into the class-to-factory map under
   * the matching class key.
   */
  private Provider<ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory> myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory> cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory> messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory> corporateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory> corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory> cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.Factory> location2ActivitySubcomponentFactoryProvider;

  /**
   * Keyed in the map by NetworkReceiver.class, a receiver rather than an activity, so the same
   * dispatching lookup serves non-activity classes too.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory> myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory> emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory> deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory> intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.Factory> historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory> deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory> callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory> fleetActivitySubcomponentFactoryProvider;

  /**
   * Source of the bus handed to activities, to fragments and to PersonalInfoFragment_Factory;
   * whether callers share one bus depends on this provider, not on the injection code.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Mapped under NotificationService.class alongside the other service entries at the head of the
   * map.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  /**
   * Subcomponent for one PersonalInfoActivity instance; everything it builds, including the
   * fragment provider, lives as long as this object.
   */
  private final class PersonalInfoActivitySubcomponentImpl implements ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck, so it builds at most one PersonalInfoFragment per subcomponent, and
     * repeated gets return that same fragment.
     */
    private Provider<PersonalInfoFragment> personalInfoFragmentProvider;

    /**
     * All provider setup happens here, so inject can be called right after create without further
     * steps.
     */
    private PersonalInfoActivitySubcomponentImpl(PersonalInfoActivity activity) {
      initialize(activity);
    }

    /**
     * Builds the fragment provider in one expression: a 53-entry class-to-factory map (52
     * app-level classes plus PersonalInfoFragment), no string-keyed map, a
     * DispatchingAndroidInjector over both, then PersonalInfoFragment_Factory fed that injector
     * and the bus. Builder size 53 matches the put count, so adding an entry means raising it.
     */
    private void initialize(final PersonalInfoActivity activity) {
      // Assigned first because the map below reads this field when it is built; if the map were
      // built first, the PersonalInfoFragment entry would hold the old field value instead of this
      // provider.
      personalInfoFragmentSubcomponentFactoryProvider = new Provider<PersonalInfoModule_TasksFragment.PersonalInfoFragmentSubcomponent.Factory>() {
            @Override
            public PersonalInfoModule_TasksFragment.PersonalInfoFragmentSubcomponent.Factory get() {
              // No caching, so each get returns a fresh stateless factory; that costs nothing
              // since the factory only checks for null and constructs a subcomponent.
              return new PersonalInfoFragmentSubcomponentFactory();
            }
          };
      // Maps every injectable Android class to the factory of its subcomponent.
      this.personalInfoFragmentProvider = DoubleCheck.provider(PersonalInfoFragment_Factory.create(dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(PersonalInfoFragment.class, (Provider) personalInfoFragmentSubcomponentFactoryProvider).build(), MapFactory.emptyMapProvider()), busProvider));
    }

    /**
     * Entry point used by the dispatching injector for this activity; it discards the returned
     * instance and relies on the field writes alone.
     */
    @Override
    public void inject(PersonalInfoActivity activity) {
      injectPersonalInfoActivity(activity);
    }

    /**
     * Fills the base-class members first (android injector, lifecycle tracker, bus, view model
     * factory) and the activity's own Lazy last, then returns the same instance it received.
     */
    private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
      // Gives the activity the dispatching injector returned by
      // getDispatchingAndroidInjectorOfObject, which it can later use to inject its fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Calls get on each provider at injection time, so each activity receives whatever the
      // provider yields at that moment.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // DoubleCheck.lazy delays fragment creation until the first Lazy.get. Because the wrapped
      // provider is itself a DoubleCheck, every Lazy built from this subcomponent resolves to the
      // one fragment.
      PersonalInfoActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(personalInfoFragmentProvider));
      return instance;
    }

    /**
     * Factory that the dispatching injector looks up under PersonalInfoFragment.class.
     */
    private final class PersonalInfoFragmentSubcomponentFactory implements PersonalInfoModule_TasksFragment.PersonalInfoFragmentSubcomponent.Factory {
      @Override
      public PersonalInfoModule_TasksFragment.PersonalInfoFragmentSubcomponent create(PersonalInfoFragment fragment) {
        // A null fragment stops here with a NullPointerException from Preconditions, before any
        // subcomponent is built.
        Preconditions.checkNotNull(fragment);
        // Each call builds a new fragment subcomponent; it holds no state, so separate instances
        // behave the same.
        return new PersonalInfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment-level subcomponent nested in the activity one, so it reads the activity
     * subcomponent's and the root component's fields directly.
     */
    private final class PersonalInfoFragmentSubcomponentImpl implements PersonalInfoModule_TasksFragment.PersonalInfoFragmentSubcomponent {
      /**
       * Keeps nothing from the fragment; the instance to fill arrives again in inject.
       */
      private PersonalInfoFragmentSubcomponentImpl(PersonalInfoFragment fragment) {
      }

      @Override
      public void inject(PersonalInfoFragment fragment) {
        // Delegates and ignores the returned instance, matching the activity inject above.
        injectPersonalInfoFragment(fragment);
      }

      /**
       * Sets only the android injector and the bus; the fragment gets no lifecycle tracker or view
       * model factory from this path.
       */
      private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
        // Uses the same dispatching injector getter as the activity, so lookups from the fragment
        // go through the same class-to-factory map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Root-level factory for PersonalInfoActivity subcomponents; each create yields a new
   * subcomponent and so a new fragment provider and new single fragment.
   */
  private final class PersonalInfoActivitySubcomponentFactory implements ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent create(PersonalInfoActivity activity) {
      // Rejects a null activity with a NullPointerException before initialize runs.
      Preconditions.checkNotNull(activity);
      return new PersonalInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one PromoActivity, shaped like the PersonalInfoActivity one: it holds its own
   * fragment factory provider and fragment provider, and its constructor does all setup through
   * initialize.
   */
  private final class PromoActivitySubcomponentImpl implements ActivityBindingModule_PromoActivity.PromoActivitySubcomponent {
    /**
     * Kept per subcomponent rather than on the root, so this activity's dispatching injector and
     * map live and die with the subcomponent.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Class-to-provider map backing the dispatching injector above; its values are providers of
     * factories, so subcomponent factories are only obtained when a lookup asks for them.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Provider of the factory used to inject PromoFragment instances.
     */
    private Provider<PromoModule_TasksFragment.PromoFragmentSubcomponent.Factory> promoFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the PromoFragment this activity works with; whether it yields one shared
     * fragment depends on how it is wrapped.
     */
    private Provider<PromoFragment> promoFragmentProvider;

    /**
     * Construction and setup are one step, so a subcomponent is ready for inject as soon as it
     * exists.
     */
    private PromoActivitySubcomponentImpl(PromoActivity activity) {
      initialize(activity);
    }
  }
}
