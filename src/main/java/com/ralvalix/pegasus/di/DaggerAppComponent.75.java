/*
 * Builds the dependency graph for the sign-in and home screens and fills injected members into
 * their fragments. A factory turns each HomeActivity into its own activity subcomponent. That
 * subcomponent nests a factory and an implementation for each of eight fragment types, and each
 * implementation's inject call writes two members into the fragment: the home activity's
 * dispatching Android injector and a bus taken from the outer component's busProvider. busProvider
 * is the one piece of state all the fragment injectors share, reached through
 * DaggerAppComponent.this. The order of use is fixed: call create on a factory, then call inject
 * on the subcomponent it returns.
 */
package com.ralvalix.pegasus.di;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.home.HomeModule_ListVehicle;
import com.ralvalix.pegasus.ui.home.HomeModule_NewBookFragment;
import com.ralvalix.pegasus.ui.home.HomeModule_Option;
import com.ralvalix.pegasus.ui.home.HomeModule_Payment;
import com.ralvalix.pegasus.ui.home.HomeModule_PaymentItem;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleDetail;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleFragment;
import com.ralvalix.pegasus.ui.home.HomeModule_VehicleItem;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.sign.SignInFragment;
import com.ralvalix.pegasus.ui.sign.SignInModule_Fragment;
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

// Component — primary entry point of the dependency graph.
public final class DaggerAppComponent implements AppComponent {

    /**
     * Every fragment injector in the home subcomponent reads this through DaggerAppComponent.this.
     * get() is called once per injection, so whether fragments share one bus instance is up to the
     * provider, not this class.
     */
    private Provider<BusProvider> busProvider;

    // Subcomponents (entry points) — provide Components with the required bind (parent-child relationship)
    private final class SignInActivitySubcomponentImpl implements ActivityBindingModule_SignInActivity.SignInActivitySubcomponent {

        private Provider<String> msg$app_autoaideReleaseProvider;

        private Provider<SignInActivity> arg0Provider;

        private Provider<SignInFragment> signInFragmentProvider;

        /**
         * Map from a class to a provider of its injector factory, the lookup shape that
         * dagger.android's DispatchingAndroidInjector uses to pick a factory by an object's
         * runtime class.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

        /**
         * Provider of a DispatchingAndroidInjector, the dagger.android type that routes an object
         * to the factory registered for its class.
         */
        private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

        /**
         * Provider of the factory for SignInFragment subcomponents, the sign-in counterpart of the
         * fragment factories inside the home subcomponent below.
         */
        private Provider<SignInModule_Fragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

        /**
         * The fields above have no initializers, so any value they hold comes from initialize,
         * which is the only step of construction.
         */
        private SignInActivitySubcomponentImpl(SignInActivity activityParam) {
            initialize(activityParam);
        }
    }

    /**
     * Activity-level subcomponent for HomeActivity. Each factory create call builds a new one, and
     * its inner factories build fragment subcomponents that draw on it and on the outer component.
     */
    private final class HomeActivitySubcomponentImpl implements ActivityBindingModule_HomeActivity.HomeActivitySubcomponent {

        /**
         * The activity argument is not stored. Nothing in this class reads it, and the inner
         * classes reach shared objects only through the enclosing instances.
         */
        private HomeActivitySubcomponentImpl(HomeActivity activityParam) {
        }

        /**
         * Every fragment factory below has the same shape: reject null, then return a new
         * subcomponent. Two create calls for one fragment therefore give two separate objects.
         */
        private final class NewBookFragmentSubcomponentFactory
                implements HomeModule_NewBookFragment.NewBookFragmentSubcomponent.Factory {
            @Override
            public HomeModule_NewBookFragment.NewBookFragmentSubcomponent create(NewBookFragment instance) {
                // checkNotNull throws NullPointerException on a null fragment, so no subcomponent
                // is built around null.
                Preconditions.checkNotNull(instance);
                return new NewBookFragmentSubcomponentImpl(instance);
            }
        }

        private final class NewBookFragmentSubcomponentImpl
                implements HomeModule_NewBookFragment.NewBookFragmentSubcomponent {
            /**
             * Like each fragment subcomponent here, the constructor drops its argument. The
             * instance that gets filled in is the one later passed to inject, which can differ
             * from the one given to create.
             */
            private NewBookFragmentSubcomponentImpl(NewBookFragment fragment) {
            }

            @Override
            public void inject(NewBookFragment fragment) {
                // The helper returns the fragment, but inject is void, so that return value is
                // discarded.
                injectNewBookFragment(fragment);
            }

            private NewBookFragment injectNewBookFragment(NewBookFragment instance) {
                // Sets the fragment's AndroidInjector to the home activity's dispatcher.
                // DaggerFragment hands this out when its own children ask for injection.
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                // The bus is fetched when inject runs, not when the subcomponent is created, so a
                // fragment injected twice calls get() twice.
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }

        /**
         * Factory for VehicleFragment subcomponents. A null fragment fails the precondition with
         * NullPointerException.
         */
        private final class VehicleFragmentSubcomponentFactory
                implements HomeModule_VehicleFragment.VehicleFragmentSubcomponent.Factory {
            @Override
            public HomeModule_VehicleFragment.VehicleFragmentSubcomponent create(VehicleFragment instance) {
                Preconditions.checkNotNull(instance);
                return new VehicleFragmentSubcomponentImpl(instance);
            }
        }

        private final class VehicleFragmentSubcomponentImpl
                implements HomeModule_VehicleFragment.VehicleFragmentSubcomponent {
            private VehicleFragmentSubcomponentImpl(VehicleFragment fragment) {
            }

            @Override
            public void inject(VehicleFragment fragment) {
                injectVehicleFragment(fragment);
            }

            /**
             * Writes the same two members as every other fragment injector here. A change to what
             * fragments receive has to be repeated in all eight helpers.
             */
            private VehicleFragment injectVehicleFragment(VehicleFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }

        /**
         * Factory for ListVehicleFragment subcomponents. It builds one new subcomponent per create
         * call and caches nothing between calls.
         */
        private final class ListVehicleFragmentSubcomponentFactory
                implements HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.Factory {
            @Override
            public HomeModule_ListVehicle.ListVehicleFragmentSubcomponent create(ListVehicleFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ListVehicleFragmentSubcomponentImpl(instance);
            }
        }

        private final class ListVehicleFragmentSubcomponentImpl
                implements HomeModule_ListVehicle.ListVehicleFragmentSubcomponent {
            private ListVehicleFragmentSubcomponentImpl(ListVehicleFragment fragment) {
            }

            @Override
            public void inject(ListVehicleFragment fragment) {
                injectListVehicleFragment(fragment);
            }

            /**
             * Both values come from the enclosing instances, so this subcomponent holds no state
             * of its own and can be built cheaply per fragment.
             */
            private ListVehicleFragment injectListVehicleFragment(ListVehicleFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }

        /**
         * Factory for VehicleDetailFragment, with the same null check and the same rule of a fresh
         * instance on each call as the others.
         */
        private final class VehicleDetailFragmentSubcomponentFactory
                implements HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.Factory {
            @Override
            public HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent create(VehicleDetailFragment instance) {
                Preconditions.checkNotNull(instance);
                return new VehicleDetailFragmentSubcomponentImpl(instance);
            }
        }

        private final class VehicleDetailFragmentSubcomponentImpl
                implements HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent {
            private VehicleDetailFragmentSubcomponentImpl(VehicleDetailFragment fragment) {
            }

            @Override
            public void inject(VehicleDetailFragment fragment) {
                injectVehicleDetailFragment(fragment);
            }

            /**
             * Injects VehicleDetailFragment. The injector value comes from the activity
             * subcomponent and the bus from the application component, two levels out.
             */
            private VehicleDetailFragment injectVehicleDetailFragment(VehicleDetailFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }

        /**
         * Factory for VehicleItemFragment. The subcomponent it returns is not tied to the fragment
         * passed in, since that argument is not kept.
         */
        private final class VehicleItemFragmentSubcomponentFactory
                implements HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.Factory {
            @Override
            public HomeModule_VehicleItem.VehicleItemFragmentSubcomponent create(VehicleItemFragment instance) {
                Preconditions.checkNotNull(instance);
                return new VehicleItemFragmentSubcomponentImpl(instance);
            }
        }

        private final class VehicleItemFragmentSubcomponentImpl
                implements HomeModule_VehicleItem.VehicleItemFragmentSubcomponent {
            private VehicleItemFragmentSubcomponentImpl(VehicleItemFragment fragment) {
            }

            @Override
            public void inject(VehicleItemFragment fragment) {
                injectVehicleItemFragment(fragment);
            }

            /**
             * Fills VehicleItemFragment with the activity dispatcher first and the bus second;
             * neither setter depends on the other.
             */
            private VehicleItemFragment injectVehicleItemFragment(VehicleItemFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }

        /**
         * Factory for PaymentFragment subcomponents, following the same null-check-then-construct
         * pattern.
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
            private PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {
            }

            @Override
            public void inject(PaymentFragment fragment) {
                injectPaymentFragment(fragment);
            }

            /**
             * Injects PaymentFragment with the same two members; the returned instance is the same
             * object that was passed in.
             */
            private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }

        /**
         * Factory for PaymentItemFragment, under the HM_PI_ prefix; it behaves exactly like the
         * unprefixed factories.
         */
        private final class HM_PI_PaymentItemFragmentSubcomponentFactory
                implements HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.Factory {
            @Override
            public HomeModule_PaymentItem.PaymentItemFragmentSubcomponent create(PaymentItemFragment instance) {
                Preconditions.checkNotNull(instance);
                return new HM_PI_PaymentItemFragmentSubcomponentImpl(instance);
            }
        }

        private final class HM_PI_PaymentItemFragmentSubcomponentImpl
                implements HomeModule_PaymentItem.PaymentItemFragmentSubcomponent {
            private HM_PI_PaymentItemFragmentSubcomponentImpl(PaymentItemFragment fragment) {
            }

            @Override
            public void inject(PaymentItemFragment fragment) {
                injectPaymentItemFragment(fragment);
            }

            /**
             * Injects PaymentItemFragment. The bus is read through DaggerAppComponent.this, so it
             * is shared state for fragments under every HomeActivity subcomponent.
             */
            private PaymentItemFragment injectPaymentItemFragment(PaymentItemFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }

        /**
         * Factory for OptionFragment, the last of the eight fragment types handled by the home
         * subcomponent.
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
            private OptionFragmentSubcomponentImpl(OptionFragment fragment) {
            }

            @Override
            public void inject(OptionFragment fragment) {
                injectOptionFragment(fragment);
            }

            /**
             * Injects OptionFragment in the same two steps. A null busProvider field would fail
             * here with NullPointerException on get().
             */
            private OptionFragment injectOptionFragment(OptionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, HomeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                AppFragment2_MembersInjector.injectBus(instance, DaggerAppComponent.this.busProvider.get());
                return instance;
            }
        }
    }

    // Factory classes
    private final class HomeActivitySubcomponentFactory
            implements ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Factory {
        /**
         * Top-level entry for home screens. Each call with a non-null HomeActivity yields a
         * separate activity subcomponent, so fragments under different HomeActivity instances get
         * different dispatchers but draw their bus from the same busProvider.
         */
        @Override
        public ActivityBindingModule_HomeActivity.HomeActivitySubcomponent create(HomeActivity instance) {
            // A null activity throws NullPointerException here, before any subcomponent is
            // created.
            Preconditions.checkNotNull(instance);
            return new HomeActivitySubcomponentImpl(instance);
        }
    }
}
