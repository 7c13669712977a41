package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.SeatingChartActivityModule
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.dagger.subcomponents.SearchActivityComponent
import com.galrotro.android.dagger.subcomponents.SeatingChartActivityComponent
import com.galrotro.android.dagger.subcomponents.SettingsActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.event.dagger.PresalesBottomSheetComponent
import com.galrotro.android.event.presales.PresalesBottomSheetFragment
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.presales.mvp.PresalesPresenterImpl
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.map.SeatingChartMapDataController
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.ui.activities.PaymentMethodsAddActivity
import com.galrotro.android.ui.activities.SearchActivity
import com.galrotro.android.ui.activities.SeatingChartActivity
import com.galrotro.android.utilities.Onboarding
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Scheduler

class DaggerReleaseMainComponent {
    internal class PaymentMethodsAddActivityInstanceComponentImpl(
        @JvmField
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
        @JvmField
        val activityComponentImpl: ActivityComponentImpl,
        @JvmField
        val paymentMethodsAddActivityComponentImpl: PaymentMethodsAddActivityComponentImpl
    ) : PaymentMethodsAddActivityInstanceComponent {
        /**
         * Self reference passed down so child components can reach this instance's scope.
         */
        @JvmField
        val paymentMethodsAddActivityInstanceComponentImpl: PaymentMethodsAddActivityInstanceComponentImpl = this

        /**
         * Fills the fields shared with the other activity injectors from the root component, then
         * the payment presenter. Each provider returns an untyped value, so a binding of another
         * type fails its cast here at runtime.
         */
        override fun inject(paymentMethodsAddActivity: PaymentMethodsAddActivity): Unit {
            paymentMethodsAddActivity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            paymentMethodsAddActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            paymentMethodsAddActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            paymentMethodsAddActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            paymentMethodsAddActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            paymentMethodsAddActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            paymentMethodsAddActivity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            paymentMethodsAddActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            paymentMethodsAddActivity.navigator = releaseMainComponentImpl.navigator()
            // The presenter comes from the enclosing activity component, not the root. Its
            // lifetime follows that component.
            paymentMethodsAddActivity.paymentMethodsPresenter =
                paymentMethodsAddActivityComponentImpl.providePaymentMethodsControllerProvider.get() as PaymentMethodsPresenter
        }

        /**
         * Returns a new fragment component on every call. It shares this instance and its parents,
         * so scoped bindings above it are reused.
         */
        override fun paymentMethodAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent {
            return csads2_PaymentMethodsAddEditFragmentComponentImpl(
                releaseMainComponentImpl, activityComponentImpl, paymentMethodsAddActivityComponentImpl,
                paymentMethodsAddActivityInstanceComponentImpl
            )
        }
    }

    internal class PresalesBottomSheetComponentImpl(
        @JvmField
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
        impl: ActivityComponentImpl?,
        @JvmField
        val gAEventActivityComponentImpl: GAEventActivityComponentImpl
    ) : PresalesBottomSheetComponent {
        /**
         * DoubleCheck caches the first presenter, so every inject on this component instance gets
         * the same PresalesPresenterImpl, while a new component gets a new one.
         */
        @JvmField
        val presalesPresenterImplProvider: Provider<*> =
            DoubleCheck.provider<Any>(SwitchingProvider(this.releaseMainComponentImpl, gAEventActivityComponentImpl))

        override fun inject(presalesBottomSheetFragment: PresalesBottomSheetFragment): Unit {
            presalesBottomSheetFragment.presenter =
                presalesPresenterImplProvider.get() as PresalesContract.PresalesPresenter
            // Both dependencies are resolved but not assigned to the fragment
            releaseMainComponentImpl.provideSgImageLoaderProvider.get() as SgImageLoader
            // Each get() still runs its provider, so any work done while creating these objects
            // happens on every inject.
            gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider
        }

        /**
         * Typed as Provider<T> but only ever yields PresalesPresenterImpl. The unchecked cast
         * holds only while T is used as Any or the presenter type.
         */
        private class SwitchingProvider<T : Any?> internal constructor(
            @JvmField val releaseMainComponentImpl: ReleaseMainComponentImpl,
            @JvmField val gAEventActivityComponentImpl: GAEventActivityComponentImpl
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Builds a new presenter on every call. Only the DoubleCheck wrapper above makes
                // it one per component, so calling this provider directly would skip that caching.
                return PresalesPresenterImpl(
                    (releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler),
                    (gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider)
                ) as T
            }
        }
    }

    internal class SearchActivityComponentImpl(
        @JvmField
        val releaseMainComponentImpl: ReleaseMainComponentImpl
    ) : SearchActivityComponent {
        /**
         * Sets the same base fields as the other activity injectors, all from the root component.
         * There are no activity-scoped bindings.
         */
        override fun inject(searchActivity: SearchActivity): Unit {
            searchActivity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            searchActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            searchActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            searchActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            searchActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            searchActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            searchActivity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            searchActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            searchActivity.navigator = releaseMainComponentImpl.navigator()
        }
    }

    internal class SettingsActivityComponentFactory(
        @JvmField
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
        @JvmField
        val activityComponentImpl: ActivityComponentImpl
    ) : SettingsActivityComponent.Factory {
        /**
         * Each call builds a separate SettingsActivityComponentImpl around the module given, so
         * nothing is shared between calls.
         */
        override fun create(module: CustomTabsControllerModule): SettingsActivityComponent {
            return SettingsActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl, module)
        }
    }

    internal class SeatingChartActivityComponentImpl constructor(
        @JvmField
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
        impl: ActivityComponentImpl,
        @JvmField
        val seatingChartActivityModule: SeatingChartActivityModule
    ) : SeatingChartActivityComponent {
        /**
         * Passing this during construction works only because SwitchingProvider reads the
         * component inside get(). The first get() comes from inject, after construction has
         * finished. One SeatingChartMapDataController is kept per component instance.
         */
        @JvmField
        val provideMapDataControllerProvider: Provider<Any> = DoubleCheck.provider(
            SwitchingProvider<Any>(
                releaseMainComponentImpl,
                this
            )
        )

        override fun inject(seatingChartActivity: SeatingChartActivity): Unit {
            seatingChartActivity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            seatingChartActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            seatingChartActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            seatingChartActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            seatingChartActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            seatingChartActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            seatingChartActivity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            seatingChartActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            seatingChartActivity.navigator = releaseMainComponentImpl.navigator()
            seatingChartActivity.mapDataController = provideMapDataControllerProvider.get() as MapDataController
            // Requires the application graph to be GalroTroApplicationGraph.Impl. Any other
            // implementation fails this cast with a ClassCastException before the dispatcher is
            // read.
            val value = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                .providesParallelComputationDispatcherProvider.value as ParallelComputationDispatcher
            // The dispatcher must not be null. Preconditions throws here instead of letting a null
            // reach the activity field.
            Preconditions.checkNotNullFromComponent(value)
            seatingChartActivity.computationDispatcher = value
        }

        private class SwitchingProvider<T : Any?> internal constructor(
            @JvmField val releaseMainComponentImpl: ReleaseMainComponentImpl,
            @JvmField val seatingChartActivityComponentImpl: SeatingChartActivityComponentImpl
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // The module is read at get() time. Its venueConfig is whatever the module held
                // when the controller was first created, and DoubleCheck keeps that controller
                // afterwards.
                val seatingChartActivityModule = seatingChartActivityComponentImpl.seatingChartActivityModule
                val value = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                    .provideMapsRepositoryProvider.value as MapsRepository
                // The repository must not be null before it is handed to the controller.
                Preconditions.checkNotNullFromComponent(value)
                val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
                return SeatingChartMapDataController(
                    seatingChartActivityModule.venueConfig,
                    value,
                    logger
                ) as T
            }
        }
    }

    internal class SeatingChartActivityComponentFactory(
        @JvmField
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
        @JvmField
        val activityComponentImpl: ActivityComponentImpl
    ) : SeatingChartActivityComponent.Factory {
        /**
         * Each call builds a new component, and with it a new cached map data controller for the
         * module passed in.
         */
        override fun create(module: SeatingChartActivityModule): SeatingChartActivityComponent {
            return SeatingChartActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl, module)
        }
    }
}
