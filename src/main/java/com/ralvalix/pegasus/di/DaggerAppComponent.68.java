/*
 * Sets up dependency injection for the app's Android components with Dagger. The root component
 * keeps one provider of a subcomponent factory for each activity, service or receiver. Each
 * activity subcomponent puts those providers into a class-keyed map, and a
 * DispatchingAndroidInjector uses that map to find the right injector for an instance. For the
 * update screen, the activity subcomponent wraps the activity and derives a type, package id and
 * what's-new value from it, each at most once. It also builds a single UpdateFragment, and the
 * nested fragment subcomponent reads the same memoized providers, so the activity side and the
 * fragment see identical values.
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
import com.ralvalix.pegasus.ui.launch.LauncherFragment;
import com.ralvalix.pegasus.ui.launch.LauncherModule_TasksFragment$app_autoaideRelease;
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
import com.ralvalix.pegasus.ui.update.UpdateActivity_MembersInjector;
import com.ralvalix.pegasus.ui.update.UpdateFragment;
import com.ralvalix.pegasus.ui.update.UpdateFragment_Factory;
import com.ralvalix.pegasus.ui.update.UpdateFragment_MembersInjector;
import com.ralvalix.pegasus.ui.update.UpdateModule_Fragment;
import com.ralvalix.pegasus.ui.update.UpdateModule_PackageIdFactory;
import com.ralvalix.pegasus.ui.update.UpdateModule_ProvideTypeFactory;
import com.ralvalix.pegasus.ui.update.UpdateModule_WhatIsNewFactory;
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
 * Root component. The subcomponents read its factory-provider fields when they build their
 * injector maps, so those fields must be assigned before any subcomponent is created; a field
 * still null at that moment would be stored as a null map entry.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind provides the factory for one component's subcomponent and is stored
   * under that component's class in the injector map, so a subcomponent is built only when that
   * class is looked up.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Bus source used by both activity and fragment injection; every inject call pulls from it, so
   * whether they share one bus depends on how this provider is built.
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

  private Provider<ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.Factory>
      corporateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory>
      deepLinkReceiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.Factory>
      deliveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.Factory>
      emergencyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.Factory>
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
   * Receivers and services come from ApplicationModule rather than ActivityBindingModule, yet they
   * are keyed in the same injector map as the activities.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory>
      networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory>
      noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>
      notificationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory>
      notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory>
      optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory>
      packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory>
      paymentCompletedActivitySubcomponentFactoryProvider;

	/**
	 * Per-activity scope for UpdateActivity. One instance exists per injected activity, and the
	 * memoized providers it builds live as long as it does, which is what lets the fragment share
	 * values with the activity.
	 */
	private final class UpdateActivitySubcomponentImpl implements ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent {
	  /**
	   * Wraps the activity itself so module factories can depend on it.
	   */
	  private Provider<UpdateActivity> arg0Provider;

	  /**
	   * Only created through UpdateActivitySubcomponentFactory, which has already rejected a null
	   * activity.
	   */
	  private UpdateActivitySubcomponentImpl(UpdateActivity activity) {
	    initialize(activity);
	  }

	  /**
	   * Order matters here: the fragment factory provider must be assigned before the map captures
	   * it, arg0Provider before the module factories that read it, and the dispatching injector
	   * before the fragment factory that takes it.
	   */
	  private void initialize(final UpdateActivity activity) {
	    // Returns a new factory on every get. The factory class has no fields, so handing out a
	    // fresh one each time changes nothing observable.
	    updateFragmentSubcomponentFactoryProvider = new Provider<UpdateModule_Fragment.UpdateFragmentSubcomponent.Factory>() {
	      @Override
	      public UpdateModule_Fragment.UpdateFragmentSubcomponent.Factory get() {
	        return new UpdateFragmentSubcomponentFactory();
	      }
	    };

	    // The injector map is kept in its own field as well as handed to the dispatching injector.
	    dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53)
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
	        .put(UpdateFragment.class, (Provider) updateFragmentSubcomponentFactoryProvider)
	        .build(), MapFactory.emptyMapProvider());

	    // The factories on the following lines capture this provider reference when they are
	    // created, so it must be set first or they would hold null.
	    this.arg0Provider = InstanceFactory.create(activity);
	    // DoubleCheck keeps the first result, so the type is computed from the activity at most
	    // once per subcomponent, and every later read returns that same object.
	    provideTypeProvider = DoubleCheck.provider(UpdateModule_ProvideTypeFactory.create(arg0Provider));

	    // Package id and what's-new get the same memoization. None of the three is computed here;
	    // each is evaluated on its first get.
	    packageIdProvider = DoubleCheck.provider(UpdateModule_PackageIdFactory.create(arg0Provider));
	    whatIsNewProvider = DoubleCheck.provider(UpdateModule_WhatIsNewFactory.create(arg0Provider));
	    // Receives the five providers rather than their values, so nothing is resolved until the
	    // fragment is first requested. DoubleCheck then makes the UpdateFragment a single instance
	    // for this activity scope.
	    updateFragmentProvider = DoubleCheck.provider(UpdateFragment_Factory.create(dispatchingAndroidInjectorProvider, busProvider, provideTypeProvider, packageIdProvider, whatIsNewProvider));
	  }

	  /**
	   * Entry point the dispatching injector reaches for UpdateActivity; the helper's returned
	   * instance is not needed here.
	   */
	  @Override
	  public void inject(UpdateActivity activity) {
	    injectUpdateActivity(activity);
	  }

	  /**
	   * Fields are set in class-hierarchy order: the DaggerAppCompatActivity injector first, then
	   * AppActivity2's tracker, bus and view-model factory, then UpdateActivity's own fragment.
	   */
	  private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
	    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
	    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, lifecycleTrackerProvider.get());
	    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
	    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
	    // Hands over a Lazy instead of the fragment, so no fragment is built until the activity
	    // calls get. Because updateFragmentProvider is already memoized, every get on this Lazy,
	    // and any other use of that provider in this scope, returns the same fragment.
	    UpdateActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(updateFragmentProvider));
	    return instance;
	  }

	  /**
	   * Fragment scope nested in the activity subcomponent. It owns no providers and reads the
	   * enclosing instance's, so a fragment is injected with exactly the values its activity scope
	   * memoized.
	   */
	  private final class UpdateFragmentSubcomponentImpl implements UpdateModule_Fragment.UpdateFragmentSubcomponent {
	    /**
	     * The fragment argument is not stored; injection happens only when inject is called.
	     */
	    private UpdateFragmentSubcomponentImpl(UpdateFragment fragment) {

	    }

	    @Override
	    public void inject(UpdateFragment fragment) {
	      injectUpdateFragment(fragment);
	    }

	    /**
	     * Injects the DaggerFragment field, then AppFragment2's bus, then UpdateFragment's three
	     * values. Example: if provideTypeProvider already produced a type while the activity's
	     * fragment was being built, this call gets that same object back rather than recomputing
	     * it.
	     */
	    private UpdateFragment injectUpdateFragment(UpdateFragment instance) {
	      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
	      AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
	      UpdateFragment_MembersInjector.injectType(instance, provideTypeProvider.get());
	      UpdateFragment_MembersInjector.injectPackageId(instance, packageIdProvider.get());
	      UpdateFragment_MembersInjector.injectWhatIsNew(instance, whatIsNewProvider.get());
	      return instance;
	    }
	  }

	  /**
	   * Reached through the anonymous provider that initialize stores under UpdateFragment.class
	   * in the injector map.
	   */
	  private final class UpdateFragmentSubcomponentFactory implements UpdateModule_Fragment.UpdateFragmentSubcomponent.Factory {
	    @Override
	    public UpdateModule_Fragment.UpdateFragmentSubcomponent create(UpdateFragment fragment) {
	      // Throws NullPointerException for a null fragment before any subcomponent is built.
	      Preconditions.checkNotNull(fragment);
	      return new UpdateFragmentSubcomponentImpl(fragment);
	    }


	  }
	}

  /**
   * Factory behind the UpdateActivity.class map entry. Each call builds a new subcomponent, so
   * every UpdateActivity instance gets its own memoized type, package id, what's-new and fragment.
   */
  private final class UpdateActivitySubcomponentFactory implements ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent create(UpdateActivity activity) {
      // A null activity fails here with NullPointerException rather than later inside
      // InstanceFactory.
      Preconditions.checkNotNull(activity);
      return new UpdateActivitySubcomponentImpl(activity);
    }


  }

	/**
	 * Activity scope for LauncherActivity. It holds its own launcher-fragment factory, injector
	 * map and dispatching injector, kept per subcomponent instance rather than on the root
	 * component.
	 */
	private final class LauncherActivitySubcomponentImpl implements ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent {
	  private Provider<LauncherModule_TasksFragment$app_autoaideRelease.LauncherFragmentSubcomponent.Factory>
	      launcherFragmentSubcomponentFactoryProvider;

	  /**
	   * Class-keyed map of injector-factory providers that the dispatching injector searches by an
	   * instance's class.
	   */
	  private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
	      mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

	  private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

	  /**
	   * Provider of the LauncherFragment used within this activity scope.
	   */
	  private Provider<LauncherFragment> launcherFragmentProvider;

	  /**
	   * initialize fills the provider fields during construction, so they are set before the
	   * subcomponent is handed out or used.
	   */
	  private LauncherActivitySubcomponentImpl(LauncherActivity activity) {
	    initialize(activity);
	  }
	}

}
