/*
 * Wires dependency injection for a booking-detail screen and a receipt screen using
 * dagger.android's per-instance subcomponents. The outer component holds app-wide providers for
 * the event bus, lifecycle tracker and view-model factory. The book-detail activity subcomponent
 * adds the booking id, the "from" value and providers for its two main fragments. Each screen type
 * has a Factory whose create builds a subcomponent for one instance, and that subcomponent's
 * inject then fills the instance's fields. Fragment subcomponents are inner classes of the
 * activity subcomponent, so each fragment injected this way reads the same bookID provider as its
 * host activity.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ViewModelFactory;
import com.ralvalix.pegasus.data.model.Receipt;
import com.ralvalix.pegasus.ui.book.detail.IntercityDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.IntercityDetailFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity_MembersInjector;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_TasksDetail$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_TasksFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule_WtfFragment$app_autoaideRelease;
import com.ralvalix.pegasus.ui.book.detail.confirm.ConfirmPreFragment;
import com.ralvalix.pegasus.ui.book.detail.confirm.ConfirmPreFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryBottomFragment;
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryBottomFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryDetailFragment;
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryDetailFragment_MembersInjector;
import com.ralvalix.pegasus.ui.book.detail.wtf.WTFFragment;
import com.ralvalix.pegasus.ui.book.detail.wtf.WTFFragment_MembersInjector;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptFragment;
import com.ralvalix.pegasus.ui.receipt.ReceiptModule_DeliveryFragment;
import com.ralvalix.pegasus.ui.receipt.ReceiptModule_TasksFragment;
import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. Its three provider fields are read by the nested subcomponents through
 * DaggerAppComponent.this, so the bus, tracker and factory handed to screens all come from one
 * place.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Event bus source. get() is called at every injection, so whether screens share one bus
   * instance depends on how this provider is scoped.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Lifecycle tracker that only the activity injection below receives. The fragment injections get
   * the bus but not the tracker.
   */
  private Provider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * Supplies the ViewModelFactory placed into AppActivity2's field. None of the fragments here
   * receive one.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Makes a fresh subcomponent bound to one MyBookDetailActivity. dagger.android calls create and
   * then inject on the result.
   */
  private final class MyBookDetailActivitySubcomponentFactory implements ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent create(
        MyBookDetailActivity instance) {
      // A null activity throws NullPointerException here instead of producing a subcomponent.
      Preconditions.checkNotNull(instance);
      return new MyBookDetailActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Scope for one booking-detail activity. It holds the booking id, the "from" value and the
   * fragment providers, and it hosts the factories for six child fragment types, which read those
   * same fields.
   */
  private final class MyBookDetailActivitySubcomponentImpl implements ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent {
    /**
     * Booking id shared by the activity and all six fragment injections below. Each of them calls
     * get() at its own injection time.
     */
    private Provider<String> bookID$app_autoaideReleaseProvider;

    /**
     * Integer passed as "from" only to MyBookDetailFragment and IntercityDetailFragment. The
     * activity and the other four fragments never receive it.
     */
    private Provider<Integer> from$app_autoaideReleaseProvider;

    /**
     * Backs the Lazy<MyBookDetailFragment> the activity receives. It is not called during
     * injection itself.
     */
    private Provider<MyBookDetailFragment> myBookDetailFragmentProvider;

    private Provider<IntercityDetailFragment> intercityDetailFragmentProvider;

    private MyBookDetailActivitySubcomponentImpl(MyBookDetailActivity instance) {

    }

    /**
     * Delegates to the private helper and drops its return value, because callers of inject expect
     * the fields to be filled in place.
     */
    @Override
    public void inject(MyBookDetailActivity arg0) {
      injectMyBookDetailActivity(arg0);
    }

    /**
     * Fills fields from the most general to the most specific. First comes the dagger.android
     * injector, then AppActivity2's tracker, bus and view-model factory, then the activity's own
     * lazy fragments and booking id. It returns the same instance it was given.
     */
    private MyBookDetailActivity injectMyBookDetailActivity(MyBookDetailActivity instance) {
      // Gives the activity its dispatching injector. Fragments that inject themselves through
      // their host activity go through this injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, DaggerAppComponent.this.lifecycleTrackerProvider.get());
      AppActivity2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
      AppActivity2_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // DoubleCheck.lazy defers creation: nothing is built now. The first get() on the Lazy calls
      // the provider, and later get() calls return that cached object. For example, if the
      // activity calls get() twice, myBookDetailFragmentProvider.get() runs once and both calls
      // yield one fragment.
      MyBookDetailActivity_MembersInjector.injectLazy(instance, DoubleCheck.<MyBookDetailFragment>lazy(myBookDetailFragmentProvider));
      MyBookDetailActivity_MembersInjector.injectLazyInterDetail(instance, DoubleCheck.<IntercityDetailFragment>lazy(intercityDetailFragmentProvider));
      // Unlike the two fragments above, the booking id is read eagerly, so the activity's value is
      // fixed at injection time.
      MyBookDetailActivity_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
      return instance;
    }

    /**
     * Builds one WTFFragment subcomponent per fragment instance. As an inner class, it reaches
     * both this activity subcomponent's providers and the outer component's.
     */
    private final class WTFFragmentSubcomponentFactory implements MyBookDetailModule_WtfFragment$app_autoaideRelease.WTFFragmentSubcomponent.Factory {
      @Override
      public MyBookDetailModule_WtfFragment$app_autoaideRelease.WTFFragmentSubcomponent create(
          WTFFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WTFFragmentSubcomponentImpl(instance);
      }
    }

    private final class WTFFragmentSubcomponentImpl implements MyBookDetailModule_WtfFragment$app_autoaideRelease.WTFFragmentSubcomponent {
      private WTFFragmentSubcomponentImpl(WTFFragment instance) {

      }

      @Override
      public void inject(WTFFragment fragment) {
        injectWTFFragment(fragment);
      }

      /**
       * Follows the three-step pattern shared by the fragments here. It sets the dispatching
       * injector, then the bus from the outer component, then the booking id from the enclosing
       * activity subcomponent.
       */
      private WTFFragment injectWTFFragment(WTFFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        WTFFragment_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Same create-then-inject pairing as the WTF factory, for DeliveryDetailFragment. Null input
     * fails in checkNotNull before any subcomponent exists.
     */
    private final class DeliveryDetailFragmentSubcomponentFactory implements MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease.DeliveryDetailFragmentSubcomponent.Factory {
      @Override
      public MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease.DeliveryDetailFragmentSubcomponent create(
          DeliveryDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeliveryDetailFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeliveryDetailFragmentSubcomponentImpl implements MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease.DeliveryDetailFragmentSubcomponent {
      private DeliveryDetailFragmentSubcomponentImpl(DeliveryDetailFragment instance) {

      }

      @Override
      public void inject(DeliveryDetailFragment fragment) {
        injectDeliveryDetailFragment(fragment);
      }

      /**
       * This fragment gets no "from" value, unlike MyBookDetailFragment and
       * IntercityDetailFragment.
       */
      private DeliveryDetailFragment injectDeliveryDetailFragment(DeliveryDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        DeliveryDetailFragment_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Factory for DeliveryBottomFragment. Its subcomponent gets the same bus and booking id as its
     * sibling fragments.
     */
    private final class DeliveryBottomFragmentSubcomponentFactory implements MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease.DeliveryBottomFragmentSubcomponent.Factory {
      @Override
      public MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease.DeliveryBottomFragmentSubcomponent create(
          DeliveryBottomFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeliveryBottomFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeliveryBottomFragmentSubcomponentImpl implements MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease.DeliveryBottomFragmentSubcomponent {
      private DeliveryBottomFragmentSubcomponentImpl(DeliveryBottomFragment instance) {

      }

      @Override
      public void inject(DeliveryBottomFragment fragment) {
        injectDeliveryBottomFragment(fragment);
      }

      private DeliveryBottomFragment injectDeliveryBottomFragment(DeliveryBottomFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        DeliveryBottomFragment_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Factory for ConfirmPreFragment. Injection sets only the android injector, bus and booking
     * id.
     */
    private final class ConfirmPreFragmentSubcomponentFactory implements MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease.ConfirmPreFragmentSubcomponent.Factory {
      @Override
      public MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease.ConfirmPreFragmentSubcomponent create(
          ConfirmPreFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConfirmPreFragmentSubcomponentImpl(instance);
      }
    }

    private final class ConfirmPreFragmentSubcomponentImpl implements MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease.ConfirmPreFragmentSubcomponent {
      private ConfirmPreFragmentSubcomponentImpl(ConfirmPreFragment instance) {

      }

      @Override
      public void inject(ConfirmPreFragment fragment) {
        injectConfirmPreFragment(fragment);
      }

      private ConfirmPreFragment injectConfirmPreFragment(ConfirmPreFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        ConfirmPreFragment_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Declared under the module's TasksFragment method, but it produces the subcomponent for
     * MyBookDetailFragment.
     */
    private final class MyBookDetailFragmentSubcomponentFactory implements MyBookDetailModule_TasksFragment$app_autoaideRelease.MyBookDetailFragmentSubcomponent.Factory {
      @Override
      public MyBookDetailModule_TasksFragment$app_autoaideRelease.MyBookDetailFragmentSubcomponent create(
          MyBookDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MyBookDetailFragmentSubcomponentImpl(instance);
      }
    }

    private final class MyBookDetailFragmentSubcomponentImpl implements MyBookDetailModule_TasksFragment$app_autoaideRelease.MyBookDetailFragmentSubcomponent {
      private MyBookDetailFragmentSubcomponentImpl(MyBookDetailFragment instance) {

      }

      @Override
      public void inject(MyBookDetailFragment fragment) {
        injectMyBookDetailFragment(fragment);
      }

      private MyBookDetailFragment injectMyBookDetailFragment(MyBookDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        MyBookDetailFragment_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
        // The "from" value comes from the enclosing activity subcomponent, so this fragment and
        // IntercityDetailFragment read the same provider.
        MyBookDetailFragment_MembersInjector.injectFrom(instance, from$app_autoaideReleaseProvider.get());
        return instance;
      }
    }

    /**
     * The module's TasksDetail method maps to IntercityDetailFragment here.
     */
    private final class IntercityDetailFragmentSubcomponentFactory implements MyBookDetailModule_TasksDetail$app_autoaideRelease.IntercityDetailFragmentSubcomponent.Factory {
      @Override
      public MyBookDetailModule_TasksDetail$app_autoaideRelease.IntercityDetailFragmentSubcomponent create(
          IntercityDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new IntercityDetailFragmentSubcomponentImpl(instance);
      }
    }

    private final class IntercityDetailFragmentSubcomponentImpl implements MyBookDetailModule_TasksDetail$app_autoaideRelease.IntercityDetailFragmentSubcomponent {
      private IntercityDetailFragmentSubcomponentImpl(IntercityDetailFragment instance) {

      }

      @Override
      public void inject(IntercityDetailFragment fragment) {
        injectIntercityDetailFragment(fragment);
      }

      /**
       * Mirrors MyBookDetailFragment's injection, including the "from" value that only these two
       * fragments take.
       */
      private IntercityDetailFragment injectIntercityDetailFragment(IntercityDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
        IntercityDetailFragment_MembersInjector.injectBookId(instance, bookID$app_autoaideReleaseProvider.get());
        IntercityDetailFragment_MembersInjector.injectFrom(instance, from$app_autoaideReleaseProvider.get());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for a ReceiptActivity. Unlike the book-detail one, it keeps its own dispatching
   * injector and class-keyed factory map for its two fragment types.
   */
  private final class ReceiptActivitySubcomponentImpl implements ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent {
    private Provider<ReceiptActivity> arg0Provider;

    /**
     * Source of this activity's dispatching injector. In dagger.android such an injector resolves
     * an instance by looking up its class in a factory map like the one below.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<HistoryDeliveryFragment> historyDeliveryFragmentProvider;

    /**
     * One factory provider per child fragment type: HistoryDeliveryFragment here and
     * ReceiptFragment below.
     */
    private Provider<ReceiptModule_DeliveryFragment.HistoryDeliveryFragmentSubcomponent.Factory> historyDeliveryFragmentSubcomponentFactoryProvider;

    /**
     * Keyed by fragment class. dagger.android uses an instance's class as the key to pick the
     * AndroidInjector.Factory that builds its subcomponent.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<ReceiptFragment> receiptFragmentProvider;

    private Provider<ReceiptModule_TasksFragment.ReceiptFragmentSubcomponent.Factory> receiptFragmentSubcomponentFactoryProvider;

    private Provider<Receipt> receiptProvider;

    /**
     * Provider setup is delegated to initialize, which runs from the constructor. It therefore
     * completes once, before the subcomponent reaches any caller.
     */
    private ReceiptActivitySubcomponentImpl(ReceiptActivity instance) {
      initialize(instance);
    }
  }
}
