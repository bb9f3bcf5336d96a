/*
 * Wires the app's dependency graph for Dagger's Android injection, so that activities, services,
 * receivers and fragments receive their fields from one shared graph. The outer component holds
 * one provider of a subcomponent factory per injectable Android class, and the per-activity
 * subcomponents put those providers into a map keyed by class. A DispatchingAndroidInjector reads
 * that map to find the factory for whatever object asks to be injected. Control runs from a
 * subcomponent factory's create, to the subcomponent constructor, to initialize, and then to
 * inject. The bus, the URL value and the fragment are shared through providers, so initialize must
 * finish before any inject call.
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
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity_MembersInjector;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyFragment;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyFragment_Factory;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyFragment_MembersInjector;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyModule_TasksFragment;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyModule_Url3rd$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.wallet.WalletActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryFragment;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryModule_TasksFragment;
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
 * Implements AppComponent as a holder of providers, mostly subcomponent factories keyed later by
 * the Android class they inject; nested subcomponents read these fields directly through the
 * implicit outer reference.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind yields the factory that builds a per-instance subcomponent for one
   * Android class; the class-keyed injector map stores the provider itself, not its result, so no
   * factory is created until an object of that class is injected.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Shared with the nested subcomponents, which inject the bus into both ThirdPartyActivity and
   * ThirdPartyFragment from this one provider.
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
   * NetworkReceiver is a receiver rather than an activity, yet its factory provider goes into the
   * same class-keyed map, so one dispatching injector serves every Android type.
   */
  private Provider<
          ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  /**
   * Declared in ApplicationModule rather than ActivityBindingModule, so NotificationService is a
   * service-level binding; it is still dispatched by class like the activities.
   */
  private Provider<
          ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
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
   * Subcomponent created once per ThirdPartyActivity instance; it owns that activity's cached URL
   * value and fragment, and hosts the nested fragment subcomponent, which reads its providers
   * through ThirdPartyActivitySubcomponentImpl.this.
   */
  private final class ThirdPartyActivitySubcomponentImpl
      implements ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent {
    /**
     * Wraps the activity instance itself as a provider so module factories such as the URL factory
     * can take the activity as an input.
     */
    private Provider<ThirdPartyActivity> arg0Provider;

    /**
     * All wiring happens in initialize here, so every provider is assigned before the inject
     * method can be called on the new subcomponent.
     */
    private ThirdPartyActivitySubcomponentImpl(ThirdPartyActivity activity) {
      initialize(activity);
    }

    /**
     * Order matters: the fragment factory provider is assigned first because the map builder
     * copies the field's current value at put time; arg0Provider must exist before the URL factory
     * is built from it, and the URL provider before the fragment factory that consumes it.
     */
    private void initialize(final ThirdPartyActivity activity) {
      // The anonymous provider returns a new factory on every get with no caching; the factory is
      // stateless, so this only costs an allocation per fragment injection.
      thirdPartyFragmentSubcomponentFactoryProvider =
          new Provider<ThirdPartyModule_TasksFragment.ThirdPartyFragmentSubcomponent.Factory>() {
            @Override
            public ThirdPartyModule_TasksFragment.ThirdPartyFragmentSubcomponent.Factory get() {
              return new ThirdPartyFragmentSubcomponentFactory();
            }
          };

      // The map ties each class to its factory provider, and the raw (Provider) casts let the
      // differently typed factory providers share one map value type; the second argument is the
      // string-keyed map, left empty. For example, injecting a HomeActivity looks up
      // HomeActivity.class, calls get on homeActivitySubcomponentFactoryProvider, then create and
      // inject; a class with no entry makes DispatchingAndroidInjector.inject fail with an
      // exception.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
                  MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
                      .put(
                          QUpService.class,
                          (Provider) qUpServiceSubcomponentFactoryProvider)
                      .put(
                          QUpVoipImpl.class,
                          (Provider) qUpVoipImplSubcomponentFactoryProvider)
                      .put(
                          NetworkReceiver.class,
                          (Provider) networkReceiverSubcomponentFactoryProvider)
                      .put(
                          NotificationService.class,
                          (Provider) notificationServiceSubcomponentFactoryProvider)
                      .put(
                          FleetActivity.class,
                          (Provider) fleetActivitySubcomponentFactoryProvider)
                      .put(
                          MyBookingActivity.class,
                          (Provider) myBookingActivitySubcomponentFactoryProvider)
                      .put(
                          ProfileActivity.class,
                          (Provider) profileActivitySubcomponentFactoryProvider)
                      .put(
                          CardActivity.class,
                          (Provider) cardActivitySubcomponentFactoryProvider)
                      .put(
                          NotificationActivity.class,
                          (Provider) notificationActivitySubcomponentFactoryProvider)
                      .put(
                          ReferActivity.class,
                          (Provider) referActivitySubcomponentFactoryProvider)
                      .put(
                          AboutActivity.class,
                          (Provider) aboutActivitySubcomponentFactoryProvider)
                      .put(
                          EmergencyActivity.class,
                          (Provider) emergencyActivitySubcomponentFactoryProvider)
                      .put(
                          EmergencyAddActivity.class,
                          (Provider) emergencyAddActivitySubcomponentFactoryProvider)
                      .put(
                          SignInActivity.class,
                          (Provider) signInActivitySubcomponentFactoryProvider)
                      .put(
                          HomeActivity.class,
                          (Provider) homeActivitySubcomponentFactoryProvider)
                      .put(
                          DeepLinkReceiveActivity.class,
                          (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider)
                      .put(
                          LauncherActivity.class,
                          (Provider) launcherActivitySubcomponentFactoryProvider)
                      .put(
                          UpdateActivity.class,
                          (Provider) updateActivitySubcomponentFactoryProvider)
                      .put(
                          LocationActivity.class,
                          (Provider) locationActivitySubcomponentFactoryProvider)
                      .put(
                          PaymentCompletedActivity.class,
                          (Provider) paymentCompletedActivitySubcomponentFactoryProvider)
                      .put(
                          PromoActivity.class,
                          (Provider) promoActivitySubcomponentFactoryProvider)
                      .put(
                          PersonalInfoActivity.class,
                          (Provider) personalInfoActivitySubcomponentFactoryProvider)
                      .put(
                          RateDetailActivity.class,
                          (Provider) rateDetailActivitySubcomponentFactoryProvider)
                      .put(
                          ReceiptActivity.class,
                          (Provider) receiptActivitySubcomponentFactoryProvider)
                      .put(
                          MyBookDetailActivity.class,
                          (Provider) myBookDetailActivitySubcomponentFactoryProvider)
                      .put(
                          AddCardActivity.class,
                          (Provider) addCardActivitySubcomponentFactoryProvider)
                      .put(
                          TermActivity.class,
                          (Provider) termActivitySubcomponentFactoryProvider)
                      .put(
                          ProfileEditActivity.class,
                          (Provider) profileEditActivitySubcomponentFactoryProvider)
                      .put(
                          OptionActivity.class,
                          (Provider) optionActivitySubcomponentFactoryProvider)
                      .put(
                          CancelActivity.class,
                          (Provider) cancelActivitySubcomponentFactoryProvider)
                      .put(
                          BookUpdateActivity.class,
                          (Provider) bookUpdateActivitySubcomponentFactoryProvider)
                      .put(
                          MessagesActivity.class,
                          (Provider) messagesActivitySubcomponentFactoryProvider)
                      .put(
                          ServerActivity.class,
                          (Provider) serverActivitySubcomponentFactoryProvider)
                      .put(
                          ReferralActivity.class,
                          (Provider) referralActivitySubcomponentFactoryProvider)
                      .put(
                          CorporateActivity.class,
                          (Provider) corporateActivitySubcomponentFactoryProvider)
                      .put(
                          CorporateInfoActivity.class,
                          (Provider) corporateInfoActivitySubcomponentFactoryProvider)
                      .put(
                          PlacesActivity.class,
                          (Provider) placesActivitySubcomponentFactoryProvider)
                      .put(
                          PlaceDetailActivity.class,
                          (Provider) placeDetailActivitySubcomponentFactoryProvider)
                      .put(
                          WalletActivity.class,
                          (Provider) walletActivitySubcomponentFactoryProvider)
                      .put(
                          TopupActivity.class,
                          (Provider) topupActivitySubcomponentFactoryProvider)
                      .put(
                          TransactionHistoryActivity.class,
                          (Provider) transactionHistoryActivitySubcomponentFactoryProvider)
                      .put(
                          ThirdPartyActivity.class,
                          (Provider) thirdPartyActivitySubcomponentFactoryProvider)
                      .put(
                          PaymentPendingActivity.class,
                          (Provider) paymentPendingActivitySubcomponentFactoryProvider)
                      .put(
                          Location2Activity.class,
                          (Provider) location2ActivitySubcomponentFactoryProvider)
                      .put(
                          NoteActivity.class,
                          (Provider) noteActivitySubcomponentFactoryProvider)
                      .put(
                          IntercityActivity.class,
                          (Provider) intercityActivitySubcomponentFactoryProvider)
                      .put(
                          CalendarActivity.class,
                          (Provider) calendarActivitySubcomponentFactoryProvider)
                      .put(
                          HistoryActivityActivity.class,
                          (Provider) historyActivityActivitySubcomponentFactoryProvider)
                      .put(
                          RatingActivity.class,
                          (Provider) ratingActivitySubcomponentFactoryProvider)
                      .put(
                          DeliveryActivity.class,
                          (Provider) deliveryActivitySubcomponentFactoryProvider)
                      .put(
                          PackageInfoDetailActivity.class,
                          (Provider) packageInfoDetailActivitySubcomponentFactoryProvider)
                      .put(
                          CallActivity.class,
                          (Provider) callActivitySubcomponentFactoryProvider)
                      .put(ThirdPartyFragment.class, (Provider) thirdPartyFragmentSubcomponentFactoryProvider)
                      .build(),
                  MapFactory.emptyMapProvider());

      // Must precede the URL factory below, which reads the activity through this provider.
      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck caches the first computed value, so the activity subcomponent and its fragment
      // injection both see one URL value for the life of this subcomponent.
      url3rd$app_autoaideReleaseProvider =
          DoubleCheck.provider(
              ThirdPartyModule_Url3rd$app_autoaideReleaseFactory.create(arg0Provider));

      // Scoped with DoubleCheck so every request inside this subcomponent yields the same
      // ThirdPartyFragment, built from the dispatching injector, the shared bus and the cached
      // URL.
      thirdPartyFragmentProvider =
          DoubleCheck.provider(
              ThirdPartyFragment_Factory.create(
                  dispatchingAndroidInjectorProvider, busProvider, url3rd$app_autoaideReleaseProvider));
    }

    /**
     * Entry point reached through the dispatching injector after the factory's create; it depends
     * on initialize having already filled every provider.
     */
    @Override
    public void inject(ThirdPartyActivity activity) {
      injectThirdPartyActivity(activity);
    }

    /**
     * Fills members in order: the dispatching injector so the activity can inject its own
     * fragments, then lifecycle tracker, bus and view model factory from the outer component, then
     * the fragment. The cast narrows the view model factory provider's result to
     * ViewModelProvider.Factory.
     */
    private ThirdPartyActivity injectThirdPartyActivity(ThirdPartyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(
          instance, lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers building the fragment until the activity first calls get; because
      // thirdPartyFragmentProvider is itself scoped, any later get returns that same fragment.
      ThirdPartyActivity_MembersInjector.injectLazy(
          instance, DoubleCheck.lazy(thirdPartyFragmentProvider));
      return instance;
    }

    /**
     * Registered under ThirdPartyFragment.class in the map, so a fragment injecting itself reaches
     * this factory; the null check stops a null fragment before a subcomponent is built.
     */
    private final class ThirdPartyFragmentSubcomponentFactory
        implements ThirdPartyModule_TasksFragment.ThirdPartyFragmentSubcomponent.Factory {
      @Override
      public ThirdPartyModule_TasksFragment.ThirdPartyFragmentSubcomponent create(
          ThirdPartyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ThirdPartyFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state of its own; the fragment argument is unused, and everything the fragment
     * needs comes from the enclosing activity subcomponent's providers.
     */
    private final class ThirdPartyFragmentSubcomponentImpl
        implements ThirdPartyModule_TasksFragment.ThirdPartyFragmentSubcomponent {
      private ThirdPartyFragmentSubcomponentImpl(ThirdPartyFragment fragment) {}

      @Override
      public void inject(ThirdPartyFragment fragment) {
        injectThirdPartyFragment(fragment);
      }

      /**
       * Gives the fragment the activity subcomponent's dispatching injector, so nested injections
       * resolve against the same class map, then the shared bus, then the URL value; because that
       * provider is scoped, the fragment's data equals what the activity subcomponent holds.
       */
      private ThirdPartyFragment injectThirdPartyFragment(ThirdPartyFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, ThirdPartyActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        ThirdPartyFragment_MembersInjector.injectData(
            instance, ThirdPartyActivitySubcomponentImpl.this.url3rd$app_autoaideReleaseProvider.get());
        return instance;
      }
    }
  }

  /**
   * Referenced through thirdPartyActivitySubcomponentFactoryProvider; each create call builds a
   * fresh subcomponent, so two ThirdPartyActivity instances never share a cached URL value or
   * fragment.
   */
  private final class ThirdPartyActivitySubcomponentFactory
      implements ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent create(
        ThirdPartyActivity activity) {
      // Rejects a null activity before InstanceFactory wraps it, so arg0Provider always holds a
      // real activity.
      Preconditions.checkNotNull(activity);
      return new ThirdPartyActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for TransactionHistoryActivity; its fields follow the ThirdParty
   * subcomponent's shape, with its own dispatching injector, class-keyed map, fragment provider
   * and fragment factory provider.
   */
  private final class TransactionHistoryActivitySubcomponentImpl
      implements ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent {
    /**
     * Scoped to this subcomponent, so TransactionHistoryFragment injection dispatches through this
     * injector rather than the ThirdParty one.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Class-keyed factory map for this subcomponent, consumed by the dispatching injector above.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Supplies the TransactionHistoryFragment instance for this activity's subcomponent.
     */
    private Provider<TransactionHistoryFragment> transactionHistoryFragmentProvider;

    /**
     * Provider of the fragment factory, registered in this subcomponent's map under the fragment's
     * class.
     */
    private Provider<TransactionHistoryModule_TasksFragment.TransactionHistoryFragmentSubcomponent.Factory>
        transactionHistoryFragmentSubcomponentFactoryProvider;

    /**
     * Delegates all provider wiring to initialize, which must finish before any injection through
     * this subcomponent.
     */
    private TransactionHistoryActivitySubcomponentImpl(TransactionHistoryActivity activity) {
      initialize(activity);
    }
  }
}
