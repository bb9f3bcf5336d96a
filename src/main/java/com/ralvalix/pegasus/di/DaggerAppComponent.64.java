/*
 * Wires the app's dependency-injection graph. A root component holds one provider per screen,
 * service or receiver, each yielding a factory for that class's subcomponent. The subcomponent for
 * PaymentCompletedActivity builds a map from class to injector-factory provider. It includes the
 * root entries plus entries for its two fragments, and it backs a dispatching injector with that
 * map. The subcomponent also creates per-activity singletons: a payment object and the two
 * fragments. It then injects these, together with root-level services such as the bus, into the
 * activity and into any fragment it dispatches to.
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
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity_MembersInjector;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedFragment;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedFragment_Factory;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule_Payment$app_autoaideReleaseFactory;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment;
import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment_Factory;
import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment_MembersInjector;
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
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind holds a provider of a factory that makes a subcomponent for a single
   * instance of one class. The factory is looked up through the class-keyed map built in
   * PaymentCompletedActivitySubcomponentImpl.initialize, so adding a screen means adding both a
   * field and a map entry.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;

  /**
   * Bus provider shared by the whole graph. The payment-completed activity, both of its fragments
   * and the fragment providers all read it through DaggerAppComponent.this, so each of them gets
   * whatever this one provider yields.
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
   * Keyed by NetworkReceiver.class in the injector map, so a receiver, not just an activity, can
   * be injected through the same dispatching path.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  /**
   * Keyed by NotificationService.class. Like QUpService and QUpVoipImpl, it shows that the map
   * also covers services and not only activities.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;

  /**
   * Looked up under PaymentCompletedActivity.class. The factory it yields produces the
   * PaymentCompletedActivitySubcomponentImpl below, which is the only subcomponent body shown
   * here.
   */
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent bound to one PaymentCompletedActivity instance. Its providers live as long as
   * this object does, so the payment and fragment singletons are per activity instance, not per
   * app.
   */
  private final class PaymentCompletedActivitySubcomponentImpl implements ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent {
    /**
     * Wraps the bound activity as a provider so that the payment factory can take the activity as
     * its input.
     */
    private Provider<PaymentCompletedActivity> arg0Provider;

    /**
     * All wiring happens in the constructor, so the subcomponent is fully set up before inject is
     * called. The activity is passed only to initialize and is not stored separately.
     */
    private PaymentCompletedActivitySubcomponentImpl(PaymentCompletedActivity activity) {
      initialize(activity);
    }

    /**
     * Steps run in dependency order. The two fragment factory providers must exist before they are
     * put into the map at the end. The map must be built before the dispatching injector. The
     * activity provider must come before the payment provider. Both the payment provider and the
     * dispatching injector must be ready before the fragment providers, which take both as
     * arguments.
     */
    private void initialize(final PaymentCompletedActivity activity) {
          // Each call to get returns a new factory. This is cheap because the factory holds no
          // fields and reaches this subcomponent through the inner-class link.
          this.paymentCompletedFragmentSubcomponentFactoryProvider = new Provider<PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent.Factory>() {
            @Override
            public PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent.Factory get() {
              return new PaymentCompletedFragmentSubcomponentFactory();
            }
          };
          // Same pattern as the provider above, for DeliveryCompletedFragment. The resulting
          // subcomponent pulls the bus and payment from the enclosing instances.
          this.deliveryCompletedFragmentSubcomponentFactoryProvider = new Provider<PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease.DeliveryCompletedFragmentSubcomponent.Factory>() {
            @Override
            public PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease.DeliveryCompletedFragmentSubcomponent.Factory get() {
              return new DeliveryCompletedFragmentSubcomponentFactory();
            }
          };
          // Raw builder: the map holds injector factories of differing subcomponent types.
          MapProviderFactory.Builder mapProviderFactoryBuilder = MapProviderFactory.builder(54);
          // Root entries are copied by reference, so the map here sees exactly the same factory
          // providers as the root. Only the fragment entries are local to this activity.
          mapProviderFactoryBuilder.put(QUpService.class, DaggerAppComponent.this.qUpServiceSubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(QUpVoipImpl.class, DaggerAppComponent.this.qUpVoipImplSubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(NetworkReceiver.class, DaggerAppComponent.this.networkReceiverSubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(NotificationService.class, DaggerAppComponent.this.notificationServiceSubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(FleetActivity.class, DaggerAppComponent.this.fleetActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(MyBookingActivity.class, DaggerAppComponent.this.myBookingActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(ProfileActivity.class, DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(CardActivity.class, DaggerAppComponent.this.cardActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(NotificationActivity.class, DaggerAppComponent.this.notificationActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(ReferActivity.class, DaggerAppComponent.this.referActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(EmergencyActivity.class, DaggerAppComponent.this.emergencyActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(EmergencyAddActivity.class, DaggerAppComponent.this.emergencyAddActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(HomeActivity.class, DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(DeepLinkReceiveActivity.class, DaggerAppComponent.this.deepLinkReceiveActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(LauncherActivity.class, DaggerAppComponent.this.launcherActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(UpdateActivity.class, DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(PaymentCompletedActivity.class, DaggerAppComponent.this.paymentCompletedActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(PromoActivity.class, DaggerAppComponent.this.promoActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(PersonalInfoActivity.class, DaggerAppComponent.this.personalInfoActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(RateDetailActivity.class, DaggerAppComponent.this.rateDetailActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(ReceiptActivity.class, DaggerAppComponent.this.receiptActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(MyBookDetailActivity.class, DaggerAppComponent.this.myBookDetailActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(AddCardActivity.class, DaggerAppComponent.this.addCardActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(TermActivity.class, DaggerAppComponent.this.termActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(ProfileEditActivity.class, DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(OptionActivity.class, DaggerAppComponent.this.optionActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(CancelActivity.class, DaggerAppComponent.this.cancelActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(BookUpdateActivity.class, DaggerAppComponent.this.bookUpdateActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(MessagesActivity.class, DaggerAppComponent.this.messagesActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(ServerActivity.class, DaggerAppComponent.this.serverActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(ReferralActivity.class, DaggerAppComponent.this.referralActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(CorporateActivity.class, DaggerAppComponent.this.corporateActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(CorporateInfoActivity.class, DaggerAppComponent.this.corporateInfoActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(PlacesActivity.class, DaggerAppComponent.this.placesActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(PlaceDetailActivity.class, DaggerAppComponent.this.placeDetailActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(WalletActivity.class, DaggerAppComponent.this.walletActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(TopupActivity.class, DaggerAppComponent.this.topupActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(TransactionHistoryActivity.class, DaggerAppComponent.this.transactionHistoryActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(ThirdPartyActivity.class, DaggerAppComponent.this.thirdPartyActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(PaymentPendingActivity.class, DaggerAppComponent.this.paymentPendingActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(Location2Activity.class, DaggerAppComponent.this.location2ActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(NoteActivity.class, DaggerAppComponent.this.noteActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(IntercityActivity.class, DaggerAppComponent.this.intercityActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(CalendarActivity.class, DaggerAppComponent.this.calendarActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(HistoryActivityActivity.class, DaggerAppComponent.this.historyActivityActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(RatingActivity.class, DaggerAppComponent.this.ratingActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(DeliveryActivity.class, DaggerAppComponent.this.deliveryActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(PackageInfoDetailActivity.class, DaggerAppComponent.this.packageInfoDetailActivitySubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(CallActivity.class, DaggerAppComponent.this.callActivitySubcomponentFactoryProvider);
          // These two keys exist only in this activity's map. A PaymentCompletedFragment or
          // DeliveryCompletedFragment can therefore be dispatched only by an injector coming from
          // this subcomponent.
          mapProviderFactoryBuilder.put(PaymentCompletedFragment.class, paymentCompletedFragmentSubcomponentFactoryProvider);
          mapProviderFactoryBuilder.put(DeliveryCompletedFragment.class, deliveryCompletedFragmentSubcomponentFactoryProvider);
          // Builds a provider of the finished map. The dispatching injector resolves an object's
          // class against it when asked to inject that object.
          this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = mapProviderFactoryBuilder.build();
          // The second argument is an empty map provider, so lookups rely only on the class-keyed
          // map above.
          this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
          // InstanceFactory returns the same activity every time it is asked.
          this.arg0Provider = InstanceFactory.create(activity);
          // DoubleCheck caches the first result, so a single payment object is shared per
          // subcomponent. For example, the activity's injectPayment and a
          // DeliveryCompletedFragment's injectPayment both receive the instance created on the
          // first get.
          this.payment$app_autoaideReleaseProvider = DoubleCheck.provider(PaymentCompletedModule_Payment$app_autoaideReleaseFactory.create(arg0Provider));
          // The fragment is built through its factory from the dispatching injector, the root bus
          // and the shared payment. DoubleCheck makes every get, and so every Lazy built on it,
          // return the same fragment.
          this.paymentCompletedFragmentProvider = DoubleCheck.provider(PaymentCompletedFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, payment$app_autoaideReleaseProvider));
          // Mirrors the provider above for the delivery fragment. It uses the same payment
          // instance, so both fragments see one payment object.
          this.deliveryCompletedFragmentProvider = DoubleCheck.provider(DeliveryCompletedFragment_Factory.create(dispatchingAndroidInjectorProvider, DaggerAppComponent.this.busProvider, payment$app_autoaideReleaseProvider));
        }

        /**
         * Entry point called with the activity. All work is delegated to the helper below.
         */
        @Override
        public void inject(PaymentCompletedActivity activity) {
          injectPaymentCompletedActivity(activity);
        }

        /**
         * Order: the Android injector first, then the fields of the AppActivity2 base class, then
         * the activity's own fields. The instance is returned only so the call can be chained; the
         * caller's object is changed in place.
         */
        private PaymentCompletedActivity injectPaymentCompletedActivity(PaymentCompletedActivity instance) {
          // Gives the activity the injector backed by this subcomponent's map, through which it
          // can later inject its own fragments.
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
          // Root-level services are fetched at injection time through DaggerAppComponent.this.
          // Each activity therefore gets whatever those providers yield at that moment.
          AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
          AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
          AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
          // Wrapping the cached provider in a Lazy delays building the fragment until the activity
          // first calls get. Injecting the activity therefore does not create either fragment.
          PaymentCompletedActivity_MembersInjector.injectLazy(instance, DoubleCheck.lazy(paymentCompletedFragmentProvider));
          PaymentCompletedActivity_MembersInjector.injectLazyDelivery(instance, DoubleCheck.lazy(deliveryCompletedFragmentProvider));
          // Unlike the fragments, the payment is resolved at once. The first inject creates it,
          // and later users share it.
          PaymentCompletedActivity_MembersInjector.injectPayment(instance, payment$app_autoaideReleaseProvider.get());
          return instance;
        }

        /**
         * Fragment subcomponent with no fields. Everything it injects comes from the enclosing
         * activity subcomponent or the root component, so fragments share the activity's scoped
         * objects.
         */
        private final class DeliveryCompletedFragmentSubcomponentImpl implements PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease.DeliveryCompletedFragmentSubcomponent {
          /**
           * The fragment argument is not kept; the instance to inject arrives again in inject.
           */
          private DeliveryCompletedFragmentSubcomponentImpl(DeliveryCompletedFragment fragment) {
          }

          @Override
          public void inject(DeliveryCompletedFragment fragment) {
            injectDeliveryCompletedFragment(fragment);
          }

          /**
           * Sets the Android injector first, then the AppFragment2 base field, then the fragment's
           * own payment field, and returns the same instance.
           */
          private DeliveryCompletedFragment injectDeliveryCompletedFragment(DeliveryCompletedFragment instance) {
            // The fragment receives the same dispatching injector as the host activity, built from
            // this activity's map.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, PaymentCompletedActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
            AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
            // Reads the activity-scoped payment provider, so the fragment and the activity hold
            // one shared object.
            DeliveryCompletedFragment_MembersInjector.injectPayment(instance, PaymentCompletedActivitySubcomponentImpl.this.payment$app_autoaideReleaseProvider.get());
            return instance;
          }
        }

        /**
         * Stateless factory. The dispatching injector reaches it through the map entry for
         * DeliveryCompletedFragment.class.
         */
        private final class DeliveryCompletedFragmentSubcomponentFactory implements PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease.DeliveryCompletedFragmentSubcomponent.Factory {
          @Override
          public PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease.DeliveryCompletedFragmentSubcomponent create(DeliveryCompletedFragment fragment) {
            // A null fragment fails here with a NullPointerException before any subcomponent is
            // made.
            Preconditions.checkNotNull(fragment);
            return new DeliveryCompletedFragmentSubcomponentImpl(fragment);
          }
        }

        /**
         * Counterpart of DeliveryCompletedFragmentSubcomponentImpl for PaymentCompletedFragment.
         * It also keeps no fields and ignores its constructor argument.
         */
        private final class PaymentCompletedFragmentSubcomponentImpl implements PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent {
          private PaymentCompletedFragmentSubcomponentImpl(PaymentCompletedFragment fragment) {
          }

          /**
           * Delegates to injectPaymentCompletedFragment for the given fragment.
           */
          @Override
          public void inject(PaymentCompletedFragment fragment) {
            injectPaymentCompletedFragment(fragment);
          }
        }
  }
}
