/*
 * Sets up Dagger Android injection for the app. The component keeps one Provider of subcomponent
 * factory for each injectable Android class, and these providers become the values of a
 * class-keyed map. A DispatchingAndroidInjector reads that map to find the right injector at
 * runtime. The nested subcomponent for MyBookDetailActivity builds its own map from the outer
 * component's service, receiver and activity entries plus six fragment entries. It then derives a
 * book ID and a second value from the activity and passes them, with the shared bus, to two
 * memoized fragment providers. Its initialize step must run fully, in the written order, before
 * inject is called.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.data.network.NetworkReceiver;
import com.ralvalix.pegasus.data.source.NotificationService;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.detail.IntercityDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.IntercityDetailFragment_Factory;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailFragment_Factory;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_BookID$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_From$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_TasksDetail$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_WtfFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.confirm.ConfirmPreFragment;
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryBottomFragment;
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.wtf.WTFFragment;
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
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.wallet.WalletActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.mivitra.lib.library.BusProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Holds the app-wide providers that subcomponents read through DaggerAppComponent.this. The
 * injector map stores the Provider object it is handed at put time, not the field, so these fields
 * need their values before a subcomponent's initialize runs. A field assigned afterwards would
 * never reach a map that was already built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each ...SubcomponentFactoryProvider field here becomes the value of one injector-map entry,
   * keyed by the matching class; this one is stored under AboutActivity.class. Entries are cast to
   * a raw Provider when put, because a Provider of one specific factory type is not a
   * Provider<AndroidInjector.Factory<?>> in Java generics.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory>
      bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Bus provider passed as a Provider, not as an instance, into both detail fragment factories of
   * the MyBookDetailActivity subcomponent. Both fragments therefore draw from the same source, and
   * any scoping this provider applies is shared between them.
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

  /**
   * Stored in the map under HistoryActivityActivity.class, the class imported above, even though
   * its module is named HistoryActivity.
   */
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

  /**
   * The module name here is BookDetailActivity, but the map key is MyBookDetailActivity.class. The
   * subcomponent type nested in this factory's type is the one
   * MyBookDetailActivitySubcomponentImpl implements.
   */
  private Provider<ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory>
      myBookDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.Factory>
      myBookingActivitySubcomponentFactoryProvider;

  /**
   * This entry and the notification service entry below are not activities, yet they sit in the
   * same class-keyed map. One dispatching injector can therefore serve these types and the
   * activities alike.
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
   * Object graph scoped to a single MyBookDetailActivity. It is created with one activity
   * instance, and every DoubleCheck provider built in initialize caches its value for as long as
   * this object lives. The fragment providers and the local injector map belong to this instance,
   * not to the outer component.
   */
  private final class MyBookDetailActivitySubcomponentImpl
      implements ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent {
    /**
     * Wraps the activity passed to the constructor. It is assigned inside the bookID expression
     * and then reused by the from provider, so both derived values read the same activity.
     */
    private Provider<MyBookDetailActivity> arg0Provider;

    /**
     * All wiring happens here, at construction. No field is filled lazily, so inject can rely on
     * every provider being assigned once this constructor returns.
     */
    private MyBookDetailActivitySubcomponentImpl(MyBookDetailActivity activity) {
      initialize(activity);
    }

    /**
     * Unchecked is suppressed for the raw (Provider) casts used when filling the map. Those casts
     * are needed because the factory types differ per key while the map's value type is the common
     * AndroidInjector.Factory<?>.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyBookDetailActivity activity) {
      // The six fragment factory providers must be assigned before the map below is built, because
      // put records the Provider object itself. Moving these assignments after the map would leave
      // the fragment keys pointing at unassigned references.
      myBookDetailFragmentSubcomponentFactoryProvider =
          new Provider<MyBookDetailModule_TasksFragment$app_autoaideRelease.MyBookDetailFragmentSubcomponent.Factory>() {
            @Override
            public MyBookDetailModule_TasksFragment$app_autoaideRelease.MyBookDetailFragmentSubcomponent.Factory
                get() {
              // Nothing is cached here, so each get() returns a new factory object. Two lookups
              // for MyBookDetailFragment yield two distinct factories.
              return new MyBookDetailFragmentSubcomponentFactory();
            }
          };
      // Registered under IntercityDetailFragment.class. Like the others, it builds a fresh factory
      // object on each get().
      intercityDetailFragmentSubcomponentFactoryProvider =
          new Provider<MyBookDetailModule_TasksDetail$app_autoaideRelease.IntercityDetailFragmentSubcomponent.Factory>() {
            @Override
            public MyBookDetailModule_TasksDetail$app_autoaideRelease.IntercityDetailFragmentSubcomponent.Factory
                get() {
              return new IntercityDetailFragmentSubcomponentFactory();
            }
          };
      confirmPreFragmentSubcomponentFactoryProvider =
          new Provider<MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease.ConfirmPreFragmentSubcomponent.Factory>() {
            @Override
            public MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease.ConfirmPreFragmentSubcomponent.Factory
                get() {
              return new ConfirmPreFragmentSubcomponentFactory();
            }
          };
      // The provider's type comes from the module member WtfFragment, but the map key is
      // WTFFragment.class. Lookup goes by that class object, not by the module name.
      wTFFragmentSubcomponentFactoryProvider =
          new Provider<MyBookDetailModule_WtfFragment$app_autoaideRelease.WTFFragmentSubcomponent.Factory>() {
            @Override
            public MyBookDetailModule_WtfFragment$app_autoaideRelease.WTFFragmentSubcomponent.Factory
                get() {
              return new WTFFragmentSubcomponentFactory();
            }
          };
      deliveryBottomFragmentSubcomponentFactoryProvider =
          new Provider<MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease.DeliveryBottomFragmentSubcomponent.Factory>() {
            @Override
            public MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease.DeliveryBottomFragmentSubcomponent.Factory
                get() {
              return new DeliveryBottomFragmentSubcomponentFactory();
            }
          };
      // Last of the six local fragment providers; all of them must be set before the map at the
      // next step is built.
      deliveryDetailFragmentSubcomponentFactoryProvider =
          new Provider<MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease.DeliveryDetailFragmentSubcomponent.Factory>() {
            @Override
            public MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease.DeliveryDetailFragmentSubcomponent.Factory
                get() {
              return new DeliveryDetailFragmentSubcomponentFactory();
            }
          };
      // The builder is sized for 58 entries, matching the puts below: 4 service and receiver
      // entries, 48 activity entries from the outer component, and 6 fragment entries from this
      // subcomponent (4 + 48 + 6 = 58). The second argument is an empty map, so nothing is
      // registered by string key and all lookups rely on the class-keyed map. Because this map
      // repeats the outer entries, an injector obtained from this subcomponent can also resolve
      // the activities and services.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider =
                  MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(58)
                      .put(QUpService.class, (Provider) DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider)
                      .put(QUpVoipImpl.class, (Provider) DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider)
                      .put(
                          NetworkReceiver.class,
                          (Provider) DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider)
                      .put(
                          NotificationService.class,
                          (Provider) DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider)
                      .put(
                          FleetActivity.class,
                          (Provider) DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider)
                      .put(
                          MyBookingActivity.class,
                          (Provider) DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider)
                      .put(
                          ProfileActivity.class,
                          (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
                      .put(
                          CardActivity.class, (Provider) DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider)
                      .put(
                          NotificationActivity.class,
                          (Provider) DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider)
                      .put(
                          ReferActivity.class, (Provider) DaggerAppComponent.this.referActivitySubcomponentFactoryProvider)
                      .put(
                          AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
                      .put(
                          EmergencyActivity.class,
                          (Provider) DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider)
                      .put(
                          EmergencyAddActivity.class,
                          (Provider) DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider)
                      .put(
                          SignInActivity.class,
                          (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
                      .put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
                      .put(
                          DeepLinkReceiveActivity.class,
                          (Provider) DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider)
                      .put(
                          LauncherActivity.class,
                          (Provider) DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider)
                      .put(
                          UpdateActivity.class,
                          (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider)
                      .put(
                          LocationActivity.class,
                          (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
                      .put(
                          PaymentCompletedActivity.class,
                          (Provider) DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider)
                      .put(
                          PromoActivity.class, (Provider) DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider)
                      .put(
                          PersonalInfoActivity.class,
                          (Provider) DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider)
                      .put(
                          RateDetailActivity.class,
                          (Provider) DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider)
                      .put(
                          ReceiptActivity.class,
                          (Provider) DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider)
                      .put(
                          MyBookDetailActivity.class,
                          (Provider) DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider)
                      .put(
                          AddCardActivity.class,
                          (Provider) DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider)
                      .put(TermActivity.class, (Provider) DaggerAppComponent.this.termActivitySubcomponentFactoryProvider)
                      .put(
                          ProfileEditActivity.class,
                          (Provider) DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider)
                      .put(
                          OptionActivity.class, (Provider) DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider)
                      .put(
                          CancelActivity.class, (Provider) DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider)
                      .put(
                          BookUpdateActivity.class,
                          (Provider) DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider)
                      .put(
                          MessagesActivity.class,
                          (Provider) DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider)
                      .put(
                          ServerActivity.class, (Provider) DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider)
                      .put(
                          ReferralActivity.class,
                          (Provider) DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider)
                      .put(
                          CorporateActivity.class,
                          (Provider) DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider)
                      .put(
                          CorporateInfoActivity.class,
                          (Provider) DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider)
                      .put(
                          PlacesActivity.class, (Provider) DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider)
                      .put(
                          PlaceDetailActivity.class,
                          (Provider) DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider)
                      .put(
                          WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider)
                      .put(TopupActivity.class, (Provider) DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider)
                      .put(
                          TransactionHistoryActivity.class,
                          (Provider) DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider)
                      .put(
                          ThirdPartyActivity.class,
                          (Provider) DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider)
                      .put(
                          PaymentPendingActivity.class,
                          (Provider) DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider)
                      .put(
                          Location2Activity.class,
                          (Provider) DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider)
                      .put(NoteActivity.class, (Provider) DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider)
                      .put(
                          IntercityActivity.class,
                          (Provider) DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider)
                      .put(
                          CalendarActivity.class,
                          (Provider) DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider)
                      .put(
                          HistoryActivityActivity.class,
                          (Provider) DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider)
                      .put(
                          RatingActivity.class, (Provider) DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider)
                      .put(
                          DeliveryActivity.class,
                          (Provider) DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider)
                      .put(
                          PackageInfoDetailActivity.class,
                          (Provider) DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider)
                      .put(CallActivity.class, (Provider) DaggerAppComponent.this.callActivitySubcomponentFactoryProvider)
                      .put(MyBookDetailFragment.class, (Provider) myBookDetailFragmentSubcomponentFactoryProvider)
                      .put(IntercityDetailFragment.class, (Provider) intercityDetailFragmentSubcomponentFactoryProvider)
                      .put(ConfirmPreFragment.class, (Provider) confirmPreFragmentSubcomponentFactoryProvider)
                      .put(WTFFragment.class, (Provider) wTFFragmentSubcomponentFactoryProvider)
                      .put(
                          DeliveryBottomFragment.class,
                          (Provider) deliveryBottomFragmentSubcomponentFactoryProvider)
                      .put(
                          DeliveryDetailFragment.class,
                          (Provider) deliveryDetailFragmentSubcomponentFactoryProvider)
                      .build(),
                  MapFactory.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // The activity is wrapped with InstanceFactory, and arg0Provider is assigned in the same
      // expression so the next statement can reuse it. DoubleCheck memoizes the module factory's
      // result: the first get() computes the book ID from the activity, and every later get() on
      // this subcomponent returns that cached value.
      bookID$app_autoaideReleaseProvider =
          DoubleCheck.provider(
              MyBookDetailModule_BookID$app_autoaideReleaseFactory.create(
                  arg0Provider = InstanceFactory.create(activity)));
      // Reads arg0Provider, so it must stay after the previous statement. If it were moved
      // earlier, the factory would receive an unassigned provider. Like the book ID, this value is
      // memoized and computed at most once per subcomponent.
      from$app_autoaideReleaseProvider =
          DoubleCheck.provider(
              MyBookDetailModule_From$app_autoaideReleaseFactory.create(arg0Provider));
      // Builds a memoized fragment provider, so repeated get() calls on this subcomponent return
      // one MyBookDetailFragment instance. It takes dispatchingAndroidInjectorProvider, the outer
      // bus provider and the two derived providers. The dispatching injector therefore has to be
      // assigned above this line.
      myBookDetailFragmentProvider =
          DoubleCheck.provider(
              MyBookDetailFragment_Factory.create(
                  dispatchingAndroidInjectorProvider,
                  DaggerAppComponent.this.busProvider,
                  bookID$app_autoaideReleaseProvider,
                  from$app_autoaideReleaseProvider));
      // Receives the same four providers as the MyBookDetailFragment provider. Both fragments thus
      // share one cached book ID and one cached second value, each computed at most once however
      // many times either fragment is requested.
      intercityDetailFragmentProvider =
          DoubleCheck.provider(
              IntercityDetailFragment_Factory.create(
                  dispatchingAndroidInjectorProvider,
                  DaggerAppComponent.this.busProvider,
                  bookID$app_autoaideReleaseProvider,
                  from$app_autoaideReleaseProvider));
    }

    /**
     * AndroidInjector entry point for this activity's subcomponent. It delegates to the member
     * injection helper, which relies on the providers that the constructor's initialize call has
     * already assigned.
     */
    @Override
    public void inject(MyBookDetailActivity activity) {
      injectMyBookDetailActivity(activity);
    }
  }
}
