/*
 * Wires dependency injection for the app with Dagger's Android support. The root component keeps
 * one Provider per injectable activity, service or receiver, and each Provider yields the Factory
 * for that type's subcomponent. A subcomponent gathers these providers into a class-keyed map, and
 * a DispatchingAndroidInjector uses that map to send each injected object to the subcomponent for
 * its runtime class. Calls run in a fixed order: a subcomponent factory's create builds the
 * subcomponent, the constructor wires its providers, and inject then fills the target's fields.
 * The book-update activity and its add-services fragments share values derived once from the
 * activity, while shared objects such as the bus come from providers on the root component.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelFragment;
import com.ralvalix.pegasus.ui.book.cancel.CancelModule_TasksFragment;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity_MembersInjector;
import com.ralvalix.pegasus.ui.book.update.BookUpdateAddServicesFragment;
import com.ralvalix.pegasus.ui.book.update.BookUpdateAddServicesFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.update.BookUpdateModule_BookID$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.book.update.BookUpdateModule_Enable$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.book.update.BookUpdateModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.update.BookUpdateModule_UpdateType$app_autoaideReleaseFactory;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this form holds a Provider whose get() returns the Factory for one activity's
   * subcomponent. These providers are read only when a subcomponent puts them into its class-keyed
   * map. A class with no entry in that map makes the dispatching injector throw when it is asked
   * to inject an instance of that class.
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
   * Receiver and service factories sit on the root component beside the activity ones, so the same
   * map also routes injection for these non-activity types, keyed here by NetworkReceiver.class.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Keyed by NotificationService.class in the dispatch map, so the notification service is
   * injected through the same route as the activities.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * One subcomponent exists per BookUpdateActivity instance. It derives the book id, update type
   * and enable flag from that activity, injects the activity, and serves as the parent of the
   * add-services fragment subcomponent, which reads the same cached values.
   */
  private final class BookUpdateActivitySubcomponentImpl
      implements ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck during initialize, so the first get() computes the id from the
     * activity and caches it. Every later caller in this subcomponent, whether the activity
     * injection or any fragment injection, receives that same string.
     */
    private Provider<String> bookID$app_autoaideReleaseProvider;

    /**
     * Wraps the single activity passed to the constructor. It is the only input the id, type and
     * enable factories receive.
     */
    private Provider<BookUpdateActivity> activityProvider;

    /**
     * All providers are wired here, so inject can be called as soon as the factory returns this
     * object.
     */
    private BookUpdateActivitySubcomponentImpl(BookUpdateActivity activity) {
      initialize(activity);
    }

    /**
     * Builds a new injector on every call from the class-keyed map below and an empty string-keyed
     * map, so lookups depend only on the runtime class of the object passed in. The activity and
     * each of its fragments get an injector built this way. The fragment's entry in the map is
     * what lets a fragment reach its own factory.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory
          .newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BookUpdateActivity activity) {
      // Returns a new fragment factory on every get() with no caching. Each factory holds no
      // state, so separate instances behave the same.
      bookUpdateAddServicesFragmentSubcomponentFactoryProvider = new Provider<BookUpdateModule_TasksFragment$app_autoaideRelease.BookUpdateAddServicesFragmentSubcomponent.Factory>() {
        @Override
        public BookUpdateModule_TasksFragment$app_autoaideRelease.BookUpdateAddServicesFragmentSubcomponent.Factory get() {
          return new BookUpdateAddServicesFragmentSubcomponentFactory();
        }
      };
      // Must be assigned before the three lines below, because each factory's create captures the
      // provider reference at the moment it is called. Moving this line after them would hand
      // those factories null.
      this.activityProvider = InstanceFactory.create(activity);
      // DoubleCheck memoizes the result. For example, activity injection calls get() first and
      // computes the id, and a fragment injected later gets the cached string without reading the
      // activity again.
      this.bookID$app_autoaideReleaseProvider = DoubleCheck.provider(BookUpdateModule_BookID$app_autoaideReleaseFactory.create(activityProvider));
      // The update type is cached the same way. Only the activity injection reads it.
      updateType$app_autoaideReleaseProvider = DoubleCheck.provider(BookUpdateModule_UpdateType$app_autoaideReleaseFactory.create(activityProvider));
      // The enable flag is cached the same way. Only the fragment injection reads it.
      enable$app_autoaideReleaseProvider = DoubleCheck.provider(BookUpdateModule_Enable$app_autoaideReleaseFactory.create(activityProvider));
    }

    @Override
    public void inject(BookUpdateActivity activity) {
      injectBookUpdateActivity(activity);
    }

    /**
     * Order of injection: the Android injector from the DaggerAppCompatActivity base first, then
     * the AppActivity2 base fields from root-level providers, then the activity's own book id and
     * update type. The enable flag is not injected into the activity.
     */
    private BookUpdateActivity injectBookUpdateActivity(BookUpdateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The lifecycle tracker, bus and view model factory come from providers on the outer root
      // component, reached through DaggerAppComponent.this. This subcomponent has no copies of its
      // own.
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      BookUpdateActivity_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
      BookUpdateActivity_MembersInjector.injectType(instance, updateType$app_autoaideReleaseProvider.get());
      return instance;
    }

    /**
     * The size hint of 53 matches the entries: 52 root-level factories for services, receivers and
     * activities, plus the add-services fragment factory that only this subcomponent holds.
     * ImmutableMap's builder rejects duplicate keys at build(), so adding a class already present
     * would throw the first time an injector is built. The raw Provider casts widen each typed
     * factory provider to the map's wildcard value type.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(53).put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider).put(BookUpdateAddServicesFragment.class, (Provider) bookUpdateAddServicesFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Nested inside the activity subcomponent so it can reach that activity's cached providers
     * through BookUpdateActivitySubcomponentImpl.this. It declares no fields, and the constructor
     * does not keep the fragment it receives.
     */
    private final class BookUpdateAddServicesFragmentSubcomponentImpl
        implements BookUpdateModule_TasksFragment$app_autoaideRelease.BookUpdateAddServicesFragmentSubcomponent {
      private BookUpdateAddServicesFragmentSubcomponentImpl(BookUpdateAddServicesFragment fragment) {
      }

      @Override
      public void inject(BookUpdateAddServicesFragment fragment) {
        injectBookUpdateAddServicesFragment(fragment);
      }

      /**
       * The fragment's Android injector is built from the enclosing activity's map, so the
       * fragment dispatches through the same set of factories. Next comes the bus from the root
       * component, then the book id and enable flag from the activity scope.
       */
      private BookUpdateAddServicesFragment injectBookUpdateAddServicesFragment(BookUpdateAddServicesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, BookUpdateActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        // Because this provider is memoized per activity subcomponent, every fragment under one
        // activity receives the same book id string as the activity itself.
        BookUpdateAddServicesFragment_MembersInjector.injectBookId(instance, BookUpdateActivitySubcomponentImpl.this.bookID$app_autoaideReleaseProvider.get());
        BookUpdateAddServicesFragment_MembersInjector.injectEnable(instance, BookUpdateActivitySubcomponentImpl.this.enable$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * A factory with no state. checkNotNull throws NullPointerException on a null fragment before
     * any subcomponent is built.
     */
    private final class BookUpdateAddServicesFragmentSubcomponentFactory
        implements BookUpdateModule_TasksFragment$app_autoaideRelease.BookUpdateAddServicesFragmentSubcomponent.Factory {
      @Override
      public BookUpdateModule_TasksFragment$app_autoaideRelease.BookUpdateAddServicesFragmentSubcomponent create(BookUpdateAddServicesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BookUpdateAddServicesFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Creates a new activity subcomponent for each activity passed in, so two book-update activities
   * each keep their own cached id, type and enable values. A null activity is rejected by
   * checkNotNull before construction.
   */
  private final class BookUpdateActivitySubcomponentFactory
      implements ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent create(BookUpdateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BookUpdateActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for the cancel screen. It keeps its own set of providers, separate from the
   * book-update subcomponent, for a book id, the activity, a dispatching injector and its cancel
   * fragment.
   */
  private final class CancelActivitySubcomponentImpl
      implements ActivityBindingModule_CancelAct.CancelActivitySubcomponent {
    /**
     * Book id provider scoped to one cancel activity. Its value is never shared with the
     * book-update subcomponent's book id provider.
     */
    private Provider<String> bookID$app_autoaideReleaseProvider;

    /**
     * Holds the cancel activity this subcomponent was created for.
     */
    private Provider<CancelActivity> activityProvider;

    /**
     * The dispatching injector is held as a provider field here, whereas the book-update
     * subcomponent builds its injector through a method on each call.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Provider of the CancelFragment type, kept at the cancel activity's level.
     */
    private Provider<CancelFragment> cancelFragmentProvider;

    /**
     * Supplies the factory for the cancel fragment's own subcomponent, the counterpart of the
     * add-services fragment factory in the book-update subcomponent.
     */
    private Provider<CancelModule_TasksFragment.CancelFragmentSubcomponent.Factory> cancelFragmentSubcomponentFactoryProvider;
  }
}
