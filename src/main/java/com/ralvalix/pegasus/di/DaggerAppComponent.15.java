/*
 * Maps each activity, service, receiver and fragment class to a factory that builds a per-instance
 * injector, and uses that map to fill the instance's fields. The outer component holds one
 * provider field per factory plus a shared bus provider. A factory's create rejects null, then
 * builds a subcomponent bound to that one instance, whose inject writes the members in a fixed
 * order. For fragments under a NoteActivity, the activity subcomponent merges the component-wide
 * factories with its own fragment factory into one class-keyed map. It wraps that map in a
 * DispatchingAndroidInjector, so a fragment can in turn inject its own children.
 */
package com.ralvalix.pegasus.di;

import com.google.common.collect.ImmutableMap;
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
import com.ralvalix.pegasus.ui.intercity.IntercityFragment;
import com.ralvalix.pegasus.ui.intercity.IntercityFragment_MembersInjector;
import com.ralvalix.pegasus.ui.intercity.IntercityModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.ralvalix.pegasus.ui.location2.Location2Activity;
import com.ralvalix.pegasus.ui.messages.MessagesActivity;
import com.ralvalix.pegasus.ui.note.InstructionsEvent;
import com.ralvalix.pegasus.ui.note.NoteActivity;
import com.ralvalix.pegasus.ui.note.NoteFragment;
import com.ralvalix.pegasus.ui.note.NoteModule_TasksFragment;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the graph: nested subcomponent classes are inner classes so they can read these provider
 * fields directly instead of having them passed in.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this shape supplies the factory for one class's subcomponent; the class map in
   * NoteActivitySubcomponentImpl reads them by name, so a new screen needs both a field here and a
   * matching put there.
   */
  private Provider<ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.Factory> bookUpdateActivitySubcomponentFactoryProvider;
  /**
   * Shared with every nested subcomponent; fragment injection calls get() on it at injection time,
   * not at construction.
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
   * Receivers and services sit in the same class map as activities, so one dispatching injector
   * handles all of them.
   */
  private Provider<ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.Factory> networkReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.Factory> noteActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
  /**
   * Keyed in the map by NotificationService.class, so a service of that class resolves to this
   * factory.
   */
  private Provider<ApplicationModule_Notification.NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_OptionAct.OptionActivitySubcomponent.Factory> optionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.Factory> packageInfoDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.Factory> paymentCompletedActivitySubcomponentFactoryProvider;

  /**
   * Entry point that the IntercityActivity key leads to: one call per activity instance yields a
   * fresh subcomponent.
   */
  private final class IntercityActivitySubcomponentFactory implements ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent create(IntercityActivity activity) {
      // Fails fast on a null activity here rather than later inside inject.
      Preconditions.checkNotNull(activity);
      // The subcomponent is not cached, so two calls with the same activity give two independent
      // subcomponents.
      return new IntercityActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Scope for one IntercityActivity; its nested fragment subcomponent reads pickupGeoProvider from
   * here, so a fragment's pickup value comes from its activity's subcomponent.
   */
  private final class IntercityActivitySubcomponentImpl implements ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent {
    /**
     * Activity-level String source; IntercityFragmentSubcomponentImpl calls get() on it each time
     * a fragment is injected.
     */
    private Provider<String> pickupGeoProvider;

    /**
     * The activity argument is accepted for the factory's signature; this body stores nothing from
     * it.
     */
    private IntercityActivitySubcomponentImpl(IntercityActivity activity) {

    }

    /**
     * Built per IntercityActivity subcomponent, so fragments created through it see that
     * activity's providers.
     */
    private final class IntercityFragmentSubcomponentFactory implements IntercityModule_TasksFragment$app_autoaideRelease.IntercityFragmentSubcomponent.Factory {
      @Override
      public IntercityModule_TasksFragment$app_autoaideRelease.IntercityFragmentSubcomponent create(IntercityFragment fragment) {
        // Same null guard as the activity factory, applied to the fragment.
        Preconditions.checkNotNull(fragment);
        // Each create call returns a new subcomponent tied to this activity subcomponent's state.
        return new IntercityFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects one IntercityFragment, drawing from three levels: the dispatching injector, the
     * root's bus and the activity's pickup value.
     */
    private final class IntercityFragmentSubcomponentImpl implements IntercityModule_TasksFragment$app_autoaideRelease.IntercityFragmentSubcomponent {
      /**
       * The fragment argument is not kept; inject receives the fragment again and works on that
       * one.
       */
      private IntercityFragmentSubcomponentImpl(IntercityFragment fragment) {
        
      }

      /**
       * The method the platform-side injector calls; it forwards to the private helper and drops
       * the returned fragment.
       */
      @Override
      public void inject(IntercityFragment fragment) {
        // The helper returns the same instance so it could be chained; here the result is unused.
        injectIntercityFragment(fragment);
      }

      /**
       * Order matters only in that each line reads a different provider; a get() that throws
       * leaves the fragment with the earlier members set and the later ones unset.
       */
      private IntercityFragment injectIntercityFragment(IntercityFragment instance) {
        // Gives the fragment its own dispatching injector, so child fragments it hosts can be
        // injected through the same class map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // busProvider is the root component's field, reached through the enclosing instances;
        // every fragment injected this way reads the same provider.
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        // Reads from the enclosing activity subcomponent, so the value is whatever that activity's
        // provider yields at the moment of injection.
        IntercityFragment_MembersInjector.injectPickupGeo(instance, pickupGeoProvider.get());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for one NoteActivity; it adds NoteFragment to the component-wide factory map so
   * fragments hosted by this activity can be injected.
   */
  private final class NoteActivitySubcomponentImpl implements ActivityBindingModule_NoteActivity.NoteActivitySubcomponent {
    /**
     * Activity-level String value, held alongside the other per-activity providers set up in
     * initialize.
     */
    private Provider<String> actionProvider;

    /**
     * Per-activity provider of the instruction event passed to the note screen.
     */
    private Provider<InstructionsEvent> instructionProvider;

    /**
     * Provider form of the dispatching injector, for bindings that need it lazily rather than
     * through getDispatchingAndroidInjectorOfObject.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Per-activity NoteFragment source, distinct from the fragment subcomponent factory below.
     */
    private Provider<NoteFragment> noteFragmentProvider;

    /**
     * Holds the activity this subcomponent was built for, so other providers in this scope can
     * depend on it.
     */
    private Provider<NoteActivity> arg0Provider;

    /**
     * The only factory in the class map that belongs to this activity rather than to the root; it
     * is the NoteFragment.class entry.
     */
    private Provider<NoteModule_TasksFragment.NoteFragmentSubcomponent.Factory> noteFragmentSubcomponentFactoryProvider;

    /**
     * Provider form of the class-to-factory map, kept next to the direct builder method below.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Construction is the only setup path: initialize runs once, here, before any inject call can
     * reach this subcomponent.
     */
    private NoteActivitySubcomponentImpl(NoteActivity activity) {
      // Receives the activity so provider fields like arg0Provider can be bound to this exact
      // instance.
      initialize(activity);
    }

    /**
     * Builds a new map on each call; the dispatching injector looks an instance's class up here to
     * find its factory, and a class with no key gets no factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Expected size 53 matches the 53 put calls; ImmutableMap's builder throws on a repeated key
      // at build, so a class may appear once, and the raw Provider casts let each specific factory
      // provider stand in for a Provider of AndroidInjector.Factory, which Java generics would
      // otherwise reject as a different type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(53).put(QUpService.class, (Provider) qUpServiceSubcomponentFactoryProvider).put(QUpVoipImpl.class, (Provider) qUpVoipImplSubcomponentFactoryProvider).put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider).put(NotificationService.class, (Provider) notificationServiceSubcomponentFactoryProvider).put(FleetActivity.class, (Provider) fleetActivitySubcomponentFactoryProvider).put(MyBookingActivity.class, (Provider) myBookingActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(CardActivity.class, (Provider) cardActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyAddActivity.class, (Provider) emergencyAddActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DeepLinkReceiveActivity.class, (Provider) deepLinkReceiveActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(PaymentCompletedActivity.class, (Provider) paymentCompletedActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider).put(RateDetailActivity.class, (Provider) rateDetailActivitySubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(MyBookDetailActivity.class, (Provider) myBookDetailActivitySubcomponentFactoryProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider).put(TermActivity.class, (Provider) termActivitySubcomponentFactoryProvider).put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentFactoryProvider).put(OptionActivity.class, (Provider) optionActivitySubcomponentFactoryProvider).put(CancelActivity.class, (Provider) cancelActivitySubcomponentFactoryProvider).put(BookUpdateActivity.class, (Provider) bookUpdateActivitySubcomponentFactoryProvider).put(MessagesActivity.class, (Provider) messagesActivitySubcomponentFactoryProvider).put(ServerActivity.class, (Provider) serverActivitySubcomponentFactoryProvider).put(ReferralActivity.class, (Provider) referralActivitySubcomponentFactoryProvider).put(CorporateActivity.class, (Provider) corporateActivitySubcomponentFactoryProvider).put(CorporateInfoActivity.class, (Provider) corporateInfoActivitySubcomponentFactoryProvider).put(PlacesActivity.class, (Provider) placesActivitySubcomponentFactoryProvider).put(PlaceDetailActivity.class, (Provider) placeDetailActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider).put(TopupActivity.class, (Provider) topupActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).put(ThirdPartyActivity.class, (Provider) thirdPartyActivitySubcomponentFactoryProvider).put(PaymentPendingActivity.class, (Provider) paymentPendingActivitySubcomponentFactoryProvider).put(Location2Activity.class, (Provider) location2ActivitySubcomponentFactoryProvider).put(NoteActivity.class, (Provider) noteActivitySubcomponentFactoryProvider).put(IntercityActivity.class, (Provider) intercityActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(HistoryActivityActivity.class, (Provider) historyActivityActivitySubcomponentFactoryProvider).put(RatingActivity.class, (Provider) ratingActivitySubcomponentFactoryProvider).put(DeliveryActivity.class, (Provider) deliveryActivitySubcomponentFactoryProvider).put(PackageInfoDetailActivity.class, (Provider) packageInfoDetailActivitySubcomponentFactoryProvider).put(CallActivity.class, (Provider) callActivitySubcomponentFactoryProvider).put(NoteFragment.class, (Provider) noteFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call wraps a freshly built class map, so callers such as fragment injection get a new
     * dispatching injector every time.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map keys factories by class name string; passing an empty one means lookups
      // resolve only through the Class keys built above.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }
}
