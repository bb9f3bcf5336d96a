/*
 * Wires Dagger dependency injection for the app's Android classes using Dagger's runtime types.
 * DaggerAppComponent holds providers of subcomponent factories, each keyed to one activity,
 * service or receiver class. When a CorporateInfoActivity is injected, its factory builds a
 * per-activity subcomponent. That subcomponent's initialize step creates providers in a fixed
 * order: the activity instance, a class-to-factory map fed to a DispatchingAndroidInjector, cached
 * company and traveler models, and a cached fragment. inject then sets the activity's fields from
 * those providers and from component-wide ones such as the bus, while a nested fragment
 * subcomponent reuses the activity subcomponent's providers.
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
import com.ralvalix.pegasus.ui.corporate.CorporateFragment;
import com.ralvalix.pegasus.ui.corporate.CorporateModule_TasksFragment;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity_MembersInjector;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoFragment;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoFragment_Factory;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoFragment_MembersInjector;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoModule_CompanyModelFactory;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoModule_TasksFragment;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoModule_TravelerInfoModelFactory;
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
 * Root component whose provider fields are read by the nested subcomponent classes through
 * DaggerAppComponent.this, so one set of these providers backs the injection of every activity
 * subcomponent built from it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each SubcomponentFactoryProvider field supplies the factory that builds an injector for a
   * single class; the map assembled in CorporateInfoActivitySubcomponentImpl.initialize keys this
   * one under NetworkReceiver.class.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  /**
   * Keyed under NotificationService.class in the injector map, so a NotificationService handed to
   * the dispatching injector is injected by the factory this provider returns.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  /**
   * Bus source read in three places: the activity's field injection, the fragment's field
   * injection and CorporateInfoFragment_Factory, so whether they all get one bus or separate ones
   * depends only on how this provider behaves.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Keyed under AboutActivity.class; like the fields below it, it is read when the map is built,
   * so it must be assigned before any activity subcomponent runs initialize.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct
      .BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CalendarActivity
      .CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CallActivity.CallActivitySubcomponent.Factory>
      callActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CancelAct.CancelActivitySubcomponent.Factory>
      cancelActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardActivity.CardActivitySubcomponent.Factory>
      cardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.Factory>
      corporateActivitySubcomponentFactoryProvider;

  /**
   * Keyed under CorporateInfoActivity.class in the injector map; the factory it supplies decides
   * how a CorporateInfoActivity gets its subcomponent.
   */
  private Provider<ActivityBindingModule_CorporateInfoActivity
      .CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity
      .DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity
      .DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity
      .EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity
      .EmergencyAddActivitySubcomponent.Factory>
      emergencyAddActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.Factory>
      fleetActivitySubcomponentFactoryProvider;

  /**
   * Keyed under HistoryActivityActivity.class in the injector map.
   */
  private Provider<ActivityBindingModule_HistoryActivity
      .HistoryActivityActivitySubcomponent.Factory>
      historyActivityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_IntercityActivity
      .IntercityActivitySubcomponent.Factory>
      intercityActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LauncherActivity
      .LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_Location2Activity
      .Location2ActivitySubcomponent.Factory>
      location2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LocationActivity
      .LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MessagesAct
      .MessagesActivitySubcomponent.Factory>
      messagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookDetailActivity
      .MyBookDetailActivitySubcomponent.Factory>
      myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity
      .MyBookingActivitySubcomponent.Factory>
      myBookingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity
      .NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity
      .PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  /**
   * Keyed under PaymentCompletedActivity.class in the injector map.
   */
  private Provider<ActivityBindingModule_PaymentCompletedActivity
      .PaymentCompletedActivitySubcomponent.Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Entry point for a CorporateInfoActivity: create returns a fresh subcomponent bound to that one
   * activity instance.
   */
  private final class CorporateInfoActivitySubcomponentFactory
      implements ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent
      .Factory {
    @Override
    public ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent create(
        CorporateInfoActivity activity) {
      // A null activity fails here with a NullPointerException instead of surfacing later, when a
      // model provider asks arg0Provider for the activity.
      Preconditions.checkNotNull(activity);
      // A new subcomponent per call means the DoubleCheck-cached models and fragment belong to
      // this activity instance only: two CorporateInfoActivity instances get two separate company
      // models.
      return new CorporateInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph: it owns the activity instance, the dispatching injector for its fragments,
   * the cached models and the cached fragment, and it serves as the enclosing instance for the
   * fragment subcomponent.
   */
  private final class CorporateInfoActivitySubcomponentImpl
      implements ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent {
    /**
     * Supplies the activity passed to create; both model factories take it as their input.
     */
    private Provider<CorporateInfoActivity> arg0Provider;

    private CorporateInfoActivitySubcomponentImpl(CorporateInfoActivity activity) {

      // All wiring happens in the constructor, so every provider exists before inject is first
      // called.
      initialize(activity);
    }

    private void initialize(final CorporateInfoActivity activity) {
      // Must run first: the model factories below are given this field's value at the moment they
      // are created, so assigning it later would hand them a null provider.
      this.arg0Provider = InstanceFactory.create(activity);
      // Needs to precede the map below, because each put reads the field's current value. The map
      // sends 53 classes (four non-activity classes, 48 activities and CorporateInfoFragment) to
      // providers of their factories, and the builder is sized for those 53 entries. Each field is
      // cast to a raw Provider because Provider of a specific factory type is not a subtype of
      // Provider of AndroidInjector.Factory<?> under Java generics. The dispatching injector is
      // given this class-keyed map plus an empty map, so lookups go through the class keys.
      this.corporateInfoFragmentSubcomponentFactoryProvider =
          new Provider<CorporateInfoModule_TasksFragment.CorporateInfoFragmentSubcomponent
            .Factory>() {
            @Override
            public CorporateInfoModule_TasksFragment.CorporateInfoFragmentSubcomponent.Factory 
                get() {
              // Returns a new, stateless factory on every get rather than caching one; each
              // factory only hands its fragment to a new CorporateInfoFragmentSubcomponentImpl.
              return new CorporateInfoFragmentSubcomponentFactory();
            }
          };

      // Maps every injectable class to the factory of its subcomponent.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
                  MapProviderFactory
                      .<Class<?>, AndroidInjector.Factory<?>>builder(53)
                      .put(
                          QUpService.class, 
                          ((Provider) qUpServiceSubcomponentFactoryProvider))
                      .put(
                          QUpVoipImpl.class, 
                          ((Provider) qUpVoipImplSubcomponentFactoryProvider))
                      .put(
                          NetworkReceiver.class, 
                          ((Provider) networkReceiverSubcomponentFactoryProvider))
                      .put(
                          NotificationService.class, 
                          ((Provider) notificationServiceSubcomponentFactoryProvider))
                      .put(
                          FleetActivity.class, 
                          ((Provider) fleetActivitySubcomponentFactoryProvider))
                      .put(
                          MyBookingActivity.class, 
                          ((Provider) myBookingActivitySubcomponentFactoryProvider))
                      .put(
                          ProfileActivity.class, 
                          ((Provider) profileActivitySubcomponentFactoryProvider))
                      .put(
                          CardActivity.class, 
                          ((Provider) cardActivitySubcomponentFactoryProvider))
                      .put(
                          NotificationActivity.class, 
                          ((Provider) notificationActivitySubcomponentFactoryProvider))
                      .put(
                          ReferActivity.class, 
                          ((Provider) referActivitySubcomponentFactoryProvider))
                      .put(
                          AboutActivity.class, 
                          ((Provider) aboutActivitySubcomponentFactoryProvider))
                      .put(
                          EmergencyActivity.class, 
                          ((Provider) emergencyActivitySubcomponentFactoryProvider))
                      .put(
                          EmergencyAddActivity.class, 
                          ((Provider) emergencyAddActivitySubcomponentFactoryProvider))
                      .put(
                          SignInActivity.class, 
                          ((Provider) signInActivitySubcomponentFactoryProvider))
                      .put(
                          HomeActivity.class, 
                          ((Provider) homeActivitySubcomponentFactoryProvider))
                      .put(
                          DeepLinkReceiveActivity.class, 
                          ((Provider) deepLinkReceiveActivitySubcomponentFactoryProvider))
                      .put(
                          LauncherActivity.class, 
                          ((Provider) launcherActivitySubcomponentFactoryProvider))
                      .put(
                          UpdateActivity.class, 
                          ((Provider) updateActivitySubcomponentFactoryProvider))
                      .put(
                          LocationActivity.class, 
                          ((Provider) locationActivitySubcomponentFactoryProvider))
                      .put(
                          PaymentCompletedActivity.class, 
                          ((Provider) paymentCompletedActivitySubcomponentFactoryProvider))
                      .put(
                          PromoActivity.class, 
                          ((Provider) promoActivitySubcomponentFactoryProvider))
                      .put(
                          PersonalInfoActivity.class, 
                          ((Provider) personalInfoActivitySubcomponentFactoryProvider))
                      .put(
                          RateDetailActivity.class, 
                          ((Provider) rateDetailActivitySubcomponentFactoryProvider))
                      .put(
                          ReceiptActivity.class, 
                          ((Provider) receiptActivitySubcomponentFactoryProvider))
                      .put(
                          MyBookDetailActivity.class, 
                          ((Provider) myBookDetailActivitySubcomponentFactoryProvider))
                      .put(
                          AddCardActivity.class, 
                          ((Provider) addCardActivitySubcomponentFactoryProvider))
                      .put(
                          TermActivity.class, 
                          ((Provider) termActivitySubcomponentFactoryProvider))
                      .put(
                          ProfileEditActivity.class, 
                          ((Provider) profileEditActivitySubcomponentFactoryProvider))
                      .put(
                          OptionActivity.class, 
                          ((Provider) optionActivitySubcomponentFactoryProvider))
                      .put(
                          CancelActivity.class, 
                          ((Provider) cancelActivitySubcomponentFactoryProvider))
                      .put(
                          BookUpdateActivity.class, 
                          ((Provider) bookUpdateActivitySubcomponentFactoryProvider))
                      .put(
                          MessagesActivity.class, 
                          ((Provider) messagesActivitySubcomponentFactoryProvider))
                      .put(
                          ServerActivity.class, 
                          ((Provider) serverActivitySubcomponentFactoryProvider))
                      .put(
                          ReferralActivity.class, 
                          ((Provider) referralActivitySubcomponentFactoryProvider))
                      .put(
                          CorporateActivity.class, 
                          ((Provider) corporateActivitySubcomponentFactoryProvider))
                      .put(
                          CorporateInfoActivity.class, 
                          ((Provider) corporateInfoActivitySubcomponentFactoryProvider))
                      .put(
                          PlacesActivity.class, 
                          ((Provider) placesActivitySubcomponentFactoryProvider))
                      .put(
                          PlaceDetailActivity.class, 
                          ((Provider) placeDetailActivitySubcomponentFactoryProvider))
                      .put(
                          WalletActivity.class, 
                          ((Provider) walletActivitySubcomponentFactoryProvider))
                      .put(
                          TopupActivity.class, 
                          ((Provider) topupActivitySubcomponentFactoryProvider))
                      .put(
                          TransactionHistoryActivity.class, 
                          ((Provider) transactionHistoryActivitySubcomponentFactoryProvider))
                      .put(
                          ThirdPartyActivity.class, 
                          ((Provider) thirdPartyActivitySubcomponentFactoryProvider))
                      .put(
                          PaymentPendingActivity.class, 
                          ((Provider) paymentPendingActivitySubcomponentFactoryProvider))
                      .put(
                          Location2Activity.class, 
                          ((Provider) location2ActivitySubcomponentFactoryProvider))
                      .put(
                          NoteActivity.class, 
                          ((Provider) noteActivitySubcomponentFactoryProvider))
                      .put(
                          IntercityActivity.class, 
                          ((Provider) intercityActivitySubcomponentFactoryProvider))
                      .put(
                          CalendarActivity.class, 
                          ((Provider) calendarActivitySubcomponentFactoryProvider))
                      .put(
                          HistoryActivityActivity.class, 
                          ((Provider) historyActivityActivitySubcomponentFactoryProvider))
                      .put(
                          RatingActivity.class, 
                          ((Provider) ratingActivitySubcomponentFactoryProvider))
                      .put(
                          DeliveryActivity.class, 
                          ((Provider) deliveryActivitySubcomponentFactoryProvider))
                      .put(
                          PackageInfoDetailActivity.class, 
                          ((Provider) packageInfoDetailActivitySubcomponentFactoryProvider))
                      .put(
                          CallActivity.class, 
                          ((Provider) callActivitySubcomponentFactoryProvider))
                      .put(
                          CorporateInfoFragment.class,
                          ((Provider) corporateInfoFragmentSubcomponentFactoryProvider))
                      .build(),
                  MapFactory.emptyMapProvider());
      // DoubleCheck makes the first get build the company model from the activity, and every later
      // get in this subcomponent return that same object; the fragment factory and the fragment's
      // field injection both read this provider, so they share it.
      this.companyModelProvider =
          DoubleCheck.provider(
              CorporateInfoModule_CompanyModelFactory.create(arg0Provider));
      // Cached the same way as the company model, so the traveler info model is created once per
      // activity subcomponent and shared by every reader here.
      this.travelerInfoModelProvider =
          DoubleCheck.provider(CorporateInfoModule_TravelerInfoModelFactory.create(arg0Provider));
      // Has to follow the assignments it uses, since it receives the current dispatching injector,
      // the outer bus and both cached model providers; DoubleCheck then makes this subcomponent
      // build at most one CorporateInfoFragment through this path.
      this.corporateInfoFragmentProvider =
          DoubleCheck.provider(
              CorporateInfoFragment_Factory.create(
                  dispatchingAndroidInjectorProvider,
                  DaggerAppComponent.this.busProvider,
                  companyModelProvider,
                  travelerInfoModelProvider));
    }

    /**
     * Android-facing entry: delegates to the private helper and drops the instance it returns.
     */
    @Override
    public void inject(CorporateInfoActivity activity) {
      injectCorporateInfoActivity(activity);
    }

    /**
     * Sets the activity's fields in order: the Android injector first, then the AppActivity2
     * fields, and the activity's own lazy fragment last. Each get on an outer provider runs now,
     * at injection time, so the root component must be fully initialized before any activity is
     * injected.
     */
    private CorporateInfoActivity injectCorporateInfoActivity(CorporateInfoActivity instance) {
      // The activity receives this subcomponent's dispatching injector, so fragments it injects
      // are resolved through the 53-entry map, including CorporateInfoFragment.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // Lifecycle tracker, bus and view model factory all come from the root component, so their
      // lifetime is decided there, not per activity.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Nothing builds the fragment here: DoubleCheck.lazy defers creation until the activity's
      // first Lazy.get, and later gets return the same fragment. Because the wrapped provider is
      // itself cached, that fragment is also the one any other reader of
      // corporateInfoFragmentProvider gets.
      CorporateInfoActivity_MembersInjector.injectLazy(
          instance, DoubleCheck.lazy(corporateInfoFragmentProvider));
      // Returning the instance lets the helper be chained; inject ignores it.
      return instance;
    }

    /**
     * Built by the anonymous provider in initialize; each instance is tied to the enclosing
     * activity subcomponent through the inner-class reference.
     */
    private final class CorporateInfoFragmentSubcomponentFactory
        implements CorporateInfoModule_TasksFragment.CorporateInfoFragmentSubcomponent.Factory {
      @Override
      public CorporateInfoModule_TasksFragment.CorporateInfoFragmentSubcomponent create(
          CorporateInfoFragment fragment) {
        // A null fragment throws a NullPointerException before any subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new CorporateInfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment-level subcomponent with no state of its own; every dependency it sets is read from
     * the enclosing activity subcomponent or from the root component.
     */
    private final class CorporateInfoFragmentSubcomponentImpl
        implements CorporateInfoModule_TasksFragment.CorporateInfoFragmentSubcomponent {
      /**
       * The fragment argument is not stored, because injection receives the fragment again through
       * inject.
       */
      private CorporateInfoFragmentSubcomponentImpl(CorporateInfoFragment fragment) {}

      @Override
      public void inject(CorporateInfoFragment fragment) {
        injectCorporateInfoFragment(fragment);
      }

      /**
       * Field injection for a CorporateInfoFragment reached through the dispatching injector, as
       * opposed to one built by CorporateInfoFragment_Factory.
       */
      private CorporateInfoFragment injectCorporateInfoFragment(CorporateInfoFragment instance) {
        // Uses the enclosing activity's dispatching injector, so anything this fragment injects is
        // looked up in the same class-keyed map.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, CorporateInfoActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Reads the activity subcomponent's cached provider, so the fragment gets the very company
        // model passed to the activity's lazily built fragment: one instance per activity.
        CorporateInfoFragment_MembersInjector.injectCompanyModel(
            instance, CorporateInfoActivitySubcomponentImpl.this.companyModelProvider.get());
        // Same sharing holds for the traveler info model, so the fragment and the activity side
        // see identical model state.
        CorporateInfoFragment_MembersInjector.injectTravelerInfoModel(
            instance, CorporateInfoActivitySubcomponentImpl.this.travelerInfoModelProvider.get());
        return instance;
      }
    }
  }

  /**
   * Per-activity graph for CorporateActivity, laid out like the CorporateInfo subcomponent: a
   * fragment-subcomponent factory, a dispatching injector built from a class-keyed map, and a
   * provider for the activity's fragment.
   */
  private final class CorporateActivitySubcomponentImpl
      implements ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent {
    /**
     * Supplies factories for CorporateFragment subcomponents created under this activity.
     */
    private Provider<CorporateModule_TasksFragment.CorporateFragmentSubcomponent.Factory>
        corporateFragmentSubcomponentFactoryProvider;

    /**
     * Dispatching injector belonging to this activity subcomponent, typed to accept any object.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Provider of the class-to-factory-provider map, the same shape the dispatching injector in
     * CorporateInfoActivitySubcomponentImpl is built from.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Supplies the CorporateFragment for this activity.
     */
    private Provider<CorporateFragment> corporateFragmentProvider;

    private CorporateActivitySubcomponentImpl(CorporateActivity activity) {

      // Runs initialize before the constructor returns, so the fields above are set before the
      // subcomponent can inject anything.
      initialize(activity);
    }
  }
}
