/*
 * Implements AppComponent by building member injectors for the home and deep-link activities and
 * the trip fragments they host. The deep-link activity subcomponent nests a factory and
 * implementation pair for each of eight fragment types. Each factory rejects a null fragment and
 * builds an implementation whose inject call sets two fields on the fragment. The first is a
 * dispatching Android injector taken from the enclosing activity subcomponent, and the second is a
 * bus fetched from the component-wide busProvider that every fragment injection shares. The home
 * activity subcomponent instead holds providers for the same eight fragment factories, a
 * class-keyed factory map and a dispatching injector, and its constructor leaves them to
 * initialize.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.home.HomeModule_ListVehicle;
import com.ralvalix.pegasus.ui.home.HomeModule_NewBookFragment;
import com.ralvalix.pegasus.ui.home.HomeModule_Option;
import com.ralvalix.pegasus.ui.home.HomeModule_Payment;
import com.ralvalix.pegasus.ui.home.HomeModule_PaymentItem;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleDetail;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleFragment;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleItem;
import com.ralvalix.pegasus.ui.trip.NewBookFragment;
import com.ralvalix.pegasus.ui.trip.option.OptionFragment;
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment;
import com.ralvalix.pegasus.ui.trip.payment.PaymentItemFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.VehicleFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.detail.VehicleDetailFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.item.VehicleItemFragment;
import com.ralvalix.pegasus.ui.trip.vehicle.list.ListVehicleFragment;
import com.mivitra.lib.library.BusProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * The subcomponent classes are non-static inner classes, so every fragment injector reads
 * busProvider straight from the enclosing component instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read through get() when a fragment is injected, not when a subcomponent is built, so it must
   * be non-null before the first inject call or that call fails with a NullPointerException.
   */
  private Provider<BusProvider> busProvider;

  /**
   * Builds the deep-link activity subcomponent; the null check makes a null activity fail here
   * with a NullPointerException instead of later during injection.
   */
  private final class DeepLinkReceiveActivitySubcomponentFactory
      implements ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent create(
        DeepLinkReceiveActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeepLinkReceiveActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Owns the fragment factories for the deep-link activity; each fragment implementation is nested
   * inside it so that DeepLinkReceiveActivitySubcomponentImpl.this resolves to the activity
   * subcomponent that created it.
   */
  private final class DeepLinkReceiveActivitySubcomponentImpl
      implements ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent {
    private DeepLinkReceiveActivitySubcomponentImpl(DeepLinkReceiveActivity instance) {}

    /**
     * Rejects a null payment item fragment before an implementation is created.
     */
    private final class HM_PI_PaymentItemFragmentSubcomponentFactory
        implements HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory {
      @Override
      public HomeModule_PaymentItem.PaymentItemFragmentSubcomponent create(
          PaymentItemFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HM_PI_PaymentItemFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Injects a payment item fragment; the public inject hands off to the private helper, which
     * does both field assignments.
     */
    private final class HM_PI_PaymentItemFragmentSubcomponentImpl
        implements HomeModule_PaymentItem.PaymentItemFragmentSubcomponent {
      private HM_PI_PaymentItemFragmentSubcomponentImpl(PaymentItemFragment instance) {}

      @Override
      public void inject(PaymentItemFragment fragment) {
        injectPaymentItemFragment(fragment);
      }

      /**
       * Sets the Android injector first and the bus second; the fragment is returned for chaining,
       * though inject ignores the result.
       */
      private PaymentItemFragment injectPaymentItemFragment(PaymentItemFragment instance) {
        // Uses the activity-level instance rather than anything fragment-specific, so every
        // fragment injected under one deep-link activity gets that activity's dispatching
        // injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Calls get() on each injection; whether two fragments receive the same bus depends on how
        // busProvider is bound, not on this line.
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Same null-check-then-construct pattern, for the payment fragment.
     */
    private final class PaymentFragmentSubcomponentFactory
        implements HomeModule_Payment.PaymentFragmentSubcomponent.Factory {
      @Override
      public HomeModule_Payment.PaymentFragmentSubcomponent create(PaymentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PaymentFragmentSubcomponentImpl(instance);
      }
    }

    private final class PaymentFragmentSubcomponentImpl
        implements HomeModule_Payment.PaymentFragmentSubcomponent {
      private PaymentFragmentSubcomponentImpl(PaymentFragment instance) {}

      @Override
      public void inject(PaymentFragment fragment) {
        injectPaymentFragment(fragment);
      }

      /**
       * Follows the payment item path exactly: dispatching injector from the enclosing activity
       * subcomponent, then a bus from the shared provider.
       */
      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Factory for vehicle item fragments; a null argument throws before construction.
     */
    private final class VehicleItemFragmentSubcomponentFactory
        implements HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory {
      @Override
      public HomeModule_VehicleItem.VehicleItemFragmentSubcomponent create(
          VehicleItemFragment instance) {
        Preconditions.checkNotNull(instance);
        return new VehicleItemFragmentSubcomponentImpl(instance);
      }
    }

    private final class VehicleItemFragmentSubcomponentImpl
        implements HomeModule_VehicleItem.VehicleItemFragmentSubcomponent {
      private VehicleItemFragmentSubcomponentImpl(VehicleItemFragment instance) {}

      @Override
      public void inject(VehicleItemFragment fragment) {
        injectVehicleItemFragment(fragment);
      }

      /**
       * Identical two-step injection; any new field added to this fragment kind would need its own
       * assignment here.
       */
      private VehicleItemFragment injectVehicleItemFragment(VehicleItemFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the vehicle detail fragment, guarded by the same null check.
     */
    private final class VehicleDetailFragmentSubcomponentFactory
        implements HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory {
      @Override
      public HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent create(
          VehicleDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new VehicleDetailFragmentSubcomponentImpl(instance);
      }
    }

    private final class VehicleDetailFragmentSubcomponentImpl
        implements HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent {
      private VehicleDetailFragmentSubcomponentImpl(VehicleDetailFragment instance) {}

      @Override
      public void inject(VehicleDetailFragment fragment) {
        injectVehicleDetailFragment(fragment);
      }

      /**
       * Vehicle detail fragments get the same injector and bus as their sibling fragment kinds
       * under this activity.
       */
      private VehicleDetailFragment injectVehicleDetailFragment(VehicleDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the vehicle list fragment.
     */
    private final class ListVehicleFragmentSubcomponentFactory
        implements HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory {
      @Override
      public HomeModule_ListVehicle.ListVehicleFragmentSubcomponent create(
          ListVehicleFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ListVehicleFragmentSubcomponentImpl(instance);
      }
    }

    private final class ListVehicleFragmentSubcomponentImpl
        implements HomeModule_ListVehicle.ListVehicleFragmentSubcomponent {
      private ListVehicleFragmentSubcomponentImpl(ListVehicleFragment instance) {}

      @Override
      public void inject(ListVehicleFragment fragment) {
        injectListVehicleFragment(fragment);
      }

      /**
       * Same order as the other helpers: framework injector assignment, then bus assignment.
       */
      private ListVehicleFragment injectListVehicleFragment(ListVehicleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the option fragment, rejecting null like the rest.
     */
    private final class OptionFragmentSubcomponentFactory
        implements HomeModule_Option.OptionFragmentSubcomponent.Factory {
      @Override
      public HomeModule_Option.OptionFragmentSubcomponent create(OptionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OptionFragmentSubcomponentImpl(instance);
      }
    }

    private final class OptionFragmentSubcomponentImpl
        implements HomeModule_Option.OptionFragmentSubcomponent {
      private OptionFragmentSubcomponentImpl(OptionFragment instance) {}

      @Override
      public void inject(OptionFragment fragment) {
        injectOptionFragment(fragment);
      }

      /**
       * Option fragments share the activity-level dispatching injector obtained through the
       * qualified outer reference.
       */
      private OptionFragment injectOptionFragment(OptionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the new booking fragment.
     */
    private final class NewBookFragmentSubcomponentFactory
        implements HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory {
      @Override
      public HomeModule_NewBookFragment.NewBookFragmentSubcomponent create(
          NewBookFragment instance) {
        Preconditions.checkNotNull(instance);
        return new NewBookFragmentSubcomponentImpl(instance);
      }
    }

    private final class NewBookFragmentSubcomponentImpl
        implements HomeModule_NewBookFragment.NewBookFragmentSubcomponent {
      private NewBookFragmentSubcomponentImpl(NewBookFragment instance) {}

      @Override
      public void inject(NewBookFragment fragment) {
        injectNewBookFragment(fragment);
      }

      /**
       * The new booking fragment is injected the same way, with no extra dependencies beyond the
       * injector and the bus.
       */
      private NewBookFragment injectNewBookFragment(NewBookFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the vehicle fragment, the last of the eight kinds in this activity subcomponent.
     */
    private final class VehicleFragmentSubcomponentFactory
        implements HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory {
      @Override
      public HomeModule_VehicleFragment.VehicleFragmentSubcomponent create(
          VehicleFragment instance) {
        Preconditions.checkNotNull(instance);
        return new VehicleFragmentSubcomponentImpl(instance);
      }
    }

    private final class VehicleFragmentSubcomponentImpl
        implements HomeModule_VehicleFragment.VehicleFragmentSubcomponent {
      private VehicleFragmentSubcomponentImpl(VehicleFragment instance) {}

      @Override
      public void inject(VehicleFragment fragment) {
        injectVehicleFragment(fragment);
      }

      /**
       * Matches the other seven helpers; keeping them aligned means every fragment here receives
       * the same two dependencies.
       */
      private VehicleFragment injectVehicleFragment(VehicleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, DeepLinkReceiveActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
      }
    }
  }

  /**
   * Home activity subcomponent; instead of nesting fragment classes it keeps providers, one for
   * each of the same eight fragment factory types.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityBindingModule_HomeActivity.HomeActivitySubcomponent {
    /**
     * This field and the seven after it hold factory providers, one per fragment type; they have
     * no initializer, so they stay null until initialize assigns them.
     */
    private Provider<HomeModule_Payment.PaymentFragmentSubcomponent.Factory>
        paymentFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_Option.OptionFragmentSubcomponent.Factory>
        optionFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory>
        newBookFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory>
        vehicleFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory>
        listVehicleFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory>
        vehicleItemFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory>
        vehicleDetailFragmentSubcomponentFactoryProvider;

    private Provider<HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory>
        paymentItemFragmentSubcomponentFactoryProvider;

    /**
     * Provides the new booking fragment itself, unlike the other fields, which provide factories.
     */
    private Provider<NewBookFragment> newBookFragmentProvider;

    /**
     * Maps a class to a provider of its injector factory; the dispatching injector needs this map
     * to choose a factory for a given object.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Yields the dispatching injector that, for the home activity, plays the role
     * getDispatchingAndroidInjectorOfObject plays for the deep-link activity.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Takes the home activity and passes it on to initialize instead of storing it.
     */
    private HomeActivitySubcomponentImpl(HomeActivity instance) {

      // Every provider field above is assigned in this call, so no provider may be read before the
      // constructor returns.
      initialize(instance);
    }
  }
}
