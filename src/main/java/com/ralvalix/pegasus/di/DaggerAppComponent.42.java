/*
 * Builds the app's object graph: the root component holds, for each activity class and a few other
 * classes, a provider of a factory that creates a per-instance subcomponent. Injecting a
 * MessagesActivity goes through its factory, which makes a fresh subcomponent whose initialize
 * step builds a class-keyed injector map and caches a book id read from the activity plus one
 * MessagesFragment. The activity's inject call then fills its injector, lifecycle tracker, bus,
 * view-model factory and a lazy fragment handle. The fragment, injected through its own nested
 * subcomponent, reuses the activity subcomponent's injector, the shared bus and the same cached
 * book id. A book-update subcomponent is laid out the same way with its own String, Boolean and
 * Integer providers.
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
import com.ralvalix.pegasus.ui.book.update.BookUpdateModule_TasksFragment$app_autoaideRelease;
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
import com.ralvalix.pegasus.ui.messages.MessagesActivity_MembersInjector;
import com.ralvalix.pegasus.ui.messages.MessagesFragment;
import com.ralvalix.pegasus.ui.messages.MessagesFragment_Factory;
import com.ralvalix.pegasus.ui.messages.MessagesFragment_MembersInjector;
import com.ralvalix.pegasus.ui.messages.MessagesModule_BookId$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.messages.MessagesModule_TasksFragment;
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
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component: its provider fields are read by the nested subcomponents through
 * DaggerAppComponent.this, so they must be assigned before any activity is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider of a subcomponent Factory below becomes one value in the class-keyed injector
   * map, paired with the matching activity or service class as its key.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * One bus provider serves the whole graph: the activity at 173, the fragment at 198 and the
   * MessagesFragment factory at 162 all read it.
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
   * Like the activity entries, but keyed by NetworkReceiver.class in the injector map, so that
   * type is injected through the same class lookup.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Mapped under NotificationService.class, so the service is injected through the same map as the
   * activities.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * One instance exists per injected MessagesActivity, so the book id and fragment it caches
   * belong to that activity alone.
   */
  private final class MessagesActivitySubcomponentImpl implements ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent {
    /**
     * Wraps the activity instance itself, assigned inside initialize at 161, so module methods
     * that take the activity can read from it.
     */
    private Provider<MessagesActivity> arg0Provider;

    /**
     * All providers are wired here before the subcomponent is returned, so inject can never run
     * against unset fields.
     */
    private MessagesActivitySubcomponentImpl(MessagesActivity activity) {

      initialize(activity);

    }

    /**
     * The map entries are cast to raw Provider so that differently typed factory providers fit one
     * map, which is what the unchecked and rawtypes warnings come from.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final MessagesActivity activity) {
      // This field must be assigned before the map is built below, because each put reads the
      // field's current value; built in the other order, the MessagesFragment entry would hold
      // null.
      messagesFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<MessagesModule_TasksFragment.MessagesFragmentSubcomponent.Factory>(){
            @Override public MessagesModule_TasksFragment.MessagesFragmentSubcomponent.Factory get() {
              // A new factory on each get is enough, since the factory keeps no state beyond its
              // link to this activity subcomponent.
              return new MessagesFragmentSubcomponentFactory();
            }
          };
      // Injector map: the application-wide bindings plus this activity's fragment binding
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(53).put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider).put(MessagesFragment.class, (Provider) messagesFragmentSubcomponentFactoryProvider).build(),
          MapFactory.emptyMapProvider());
      // DoubleCheck caches the first result, so the book id is computed from the activity once and
      // every later get, including the fragment's at 199, returns that same value.
      bookId$app_autoaideReleaseProvider = DoubleCheck.provider(MessagesModule_BookId$app_autoaideReleaseFactory.create(arg0Provider = InstanceFactory.create(activity)));
      // Must come after the injector provider and the book-id provider it takes; the DoubleCheck
      // wrapper means this subcomponent yields at most one MessagesFragment however often it is
      // requested.
      messagesFragmentProvider = DoubleCheck.provider(MessagesFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, bookId$app_autoaideReleaseProvider));
    }

    /**
     * Entry point the injector map reaches after creating this subcomponent for a specific
     * activity.
     */
    @Override
    public void inject(MessagesActivity activity) {
      // The returned activity is not used here; injection works by setting fields on the passed
      // instance.
      injectMessagesActivity(activity);
    }

    /**
     * Sets fields on the passed activity and returns that same object; each .get() runs at
     * injection time, not when the subcomponent was built.
     */
    private MessagesActivity injectMessagesActivity(MessagesActivity activity) {
      // Gives the activity the injector built for this subcomponent, so fragments it hosts resolve
      // through a map that includes MessagesFragment.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      // Taken from the root component, so every activity shares whatever instance that provider
      // yields.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(activity, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(activity, DaggerAppComponent.this.busProvider.get());
      // Fetched at injection time, so the activity sees the root provider's result at this moment.
      AppActivity2_MembersInjector.injectViewModelFactory(activity, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The fragment is not built here; the activity builds it on its first Lazy.get(), and
      // because the provider at 162 already caches, repeated gets return the same fragment.
      MessagesActivity_MembersInjector.injectLazy(activity, DoubleCheck.lazy(messagesFragmentProvider));
      return activity;
    }

    /**
     * Reached through the MessagesFragment.class entry of this activity's injector map.
     */
    private final class MessagesFragmentSubcomponentFactory implements MessagesModule_TasksFragment.MessagesFragmentSubcomponent.Factory {
      @Override
      public MessagesModule_TasksFragment.MessagesFragmentSubcomponent create(MessagesFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // created.
        Preconditions.checkNotNull(fragment);
        // Every create call yields a new subcomponent, though all of them read the same cached
        // providers of the enclosing activity subcomponent.
        return new MessagesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no fields of its own; everything it injects comes from the enclosing activity
     * subcomponent or the root component.
     */
    private final class MessagesFragmentSubcomponentImpl implements MessagesModule_TasksFragment.MessagesFragmentSubcomponent {
      /**
       * The fragment argument is not stored; inject receives the instance to fill directly.
       */
      private MessagesFragmentSubcomponentImpl(MessagesFragment fragment) {
      }

      @Override
      public void inject(MessagesFragment fragment) {
        // Return value dropped; the work is done by the field assignments in
        // injectMessagesFragment.
        injectMessagesFragment(fragment);
      }

      private MessagesFragment injectMessagesFragment(MessagesFragment fragment) {
        // Uses the enclosing activity subcomponent's injector rather than a new one, so the
        // fragment and its host draw on one injector map.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MessagesActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Same bus provider as the activity at 173, so the fragment and its activity are handed
        // that provider's result.
        AppFragment2_MembersInjector.injectBus(fragment, DaggerAppComponent.this.busProvider.get());
        // Reads the DoubleCheck-cached id from 161, so the fragment always holds the same book id
        // the activity subcomponent computed from its activity.
        MessagesFragment_MembersInjector.injectBookId(fragment, MessagesActivitySubcomponentImpl.this.bookId$app_autoaideReleaseProvider.get());
        return fragment;
      }
    }
  }

  /**
   * Registered in the injector map under MessagesActivity.class; the map picks it by the runtime
   * class of the object being injected.
   */
  private final class MessagesActivitySubcomponentFactory implements ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent create(MessagesActivity activity) {
      // A null activity throws NullPointerException here instead of reaching the subcomponent
      // constructor.
      Preconditions.checkNotNull(activity);
      // A new subcomponent per call gives each MessagesActivity instance its own cached book id
      // and fragment.
      return new MessagesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for BookUpdateActivity, holding providers that feed its own fragment
   * bindings.
   */
  private final class BookUpdateActivitySubcomponentImpl implements ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent {
    /**
     * Wraps the BookUpdateActivity instance so module methods that need the activity can read from
     * it.
     */
    private Provider<BookUpdateActivity> arg0Provider;

    /**
     * Provider of a String binding within this activity's graph.
     */
    private Provider<String> bookID$app_autoaideReleaseProvider;

    /**
     * Supplies the factory for the fragment subcomponent bound under this activity's module.
     */
    private Provider<BookUpdateModule_TasksFragment$app_autoaideRelease.BookUpdateAddServicesFragmentSubcomponent.Factory> bookUpdateAddServicesFragmentSubcomponentFactoryProvider;

    /**
     * Provider of a Boolean binding scoped to this activity subcomponent.
     */
    private Provider<Boolean> enable$app_autoaideReleaseProvider;

    /**
     * Provider of an Integer binding scoped to this activity subcomponent.
     */
    private Provider<Integer> updateType$app_autoaideReleaseProvider;

    /**
     * As with the messages subcomponent, all wiring happens in the constructor, so the
     * subcomponent is complete when its factory returns it.
     */
    private BookUpdateActivitySubcomponentImpl(BookUpdateActivity activity) {

      // Receives the activity so its instance can be wrapped into arg0Provider for the providers
      // derived from it.
      initialize(activity);

    }
  }
}
