package com.galrotro.android.di.application

import android.app.Application
import android.app.NotificationManager
import com.galrotro.android.auth.data.api.UserProfileApi
import com.galrotro.android.auth.data.repository.AccountRepositoryImpl
import com.galrotro.android.auth.di.AuthApplicationModule
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.networking.di.NetworkingApplicationModule
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.notification.core.logic.IsLiveUpdatesEnabledLogic
import com.galrotro.notification.view.liveupdate.LiveUpdateController
import com.galrotro.notification.view.liveupdate.LiveUpdateNotificationsHelper
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.rally.core.repository.WidgetsRepository
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import com.galrotro.twofactor.data.api.TwoFactorVerifiedEndpointInterceptor

import dev.zacsweers.metro.internal.DoubleCheck

/**
 * Application-scoped dependency graph. The nested Impl class supplies the
 * application's dependencies through providers and lazily initialized bindings.
 */
interface GalroTroApplicationGraph {
    val widgetsRepository: WidgetsRepository

    val notificationManager: NotificationManager

    val application: Application

    fun isDevelopmentFlagEnabledLogic(): IsDevelopmentFlagEnabledLogic

    val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic

    val ioDispatcher: IoDispatcher

    val mainDispatcher: MainDispatcher

    val priceDisplayHelper: PriceDisplayHelper

    val getListingDisplayPriceForEventLogic: GetListingDisplayPriceForEventLogic

    val liveUpdateNotificationsHelper: LiveUpdateNotificationsHelper

    val standardApiFactory: SgApiFactory.Standard

    @Deprecated("")
    class Impl : GalroTroApplicationGraph {
        /**
         * Every lateinit field must be assigned before any getter is read. Reading one early
         * throws UninitializedPropertyAccessException.
         */
        lateinit var authModuleInstance: AuthApplicationModule

        lateinit var provideApplicationProvider: ApplicationGraphModule.ProvideApplicationMetroFactory

        /**
         * DoubleCheck bindings create their value on the first .value read and return that same
         * instance afterwards. Bindings typed as MetroFactory are invoked with () on each use
         * instead.
         */
        lateinit var provideNotificationManagerProvider: DoubleCheck<NotificationManager>

        lateinit var providesStandardJsonProvider: NetworkingApplicationModule.ProvidesStandardJsonMetroFactory

        lateinit var provideStandardApiFactorySpecProvider: DoubleCheck<SgApiFactory.Standard>

        lateinit var provideAuthControllerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideAuthControllerMetroFactory

        lateinit var galroTroRestrictedApiFailureMapperProvider: GalroTroRestrictedApiFailureMapper.MetroFactory

        lateinit var provideTwoFactorVerificationRepositoryProvider: DoubleCheck<TwoFactorVerificationRepository>

        lateinit var providesIoDispatcherProvider: DoubleCheck<IoDispatcher>

        lateinit var provideIsFeatureFlagAvailableLogicProvider: DoubleCheck<IsDevelopmentFlagEnabledLogic>

        lateinit var providesMainDispatcherProvider: DoubleCheck<MainDispatcher>

        lateinit var providePricingPreferenceRepositoryProvider: LegacySingletonToApplicationScopeBridgeModule.ProvidePricingPreferenceRepositoryMetroFactory

        lateinit var provideGetListingDisplayPriceForEventLogicProvider: DoubleCheck<GetListingDisplayPriceForEventLogic>

        lateinit var priceDisplayHelperProvider: DoubleCheck<PriceDisplayHelper>

        lateinit var provideIsLiveUpdatesEnabledLogicProvider: DoubleCheck<IsLiveUpdatesEnabledLogic>

        lateinit var liveUpdateControllerProvider: DoubleCheck<LiveUpdateController>

        lateinit var provideWidgetsRepositoryProvider: DoubleCheck<WidgetsRepository>

        lateinit var legacySingletonBridgeModuleInstance: LegacySingletonToApplicationScopeBridgeModule

        /**
         * Passed both to the live update helper and to the two-factor interceptor, and invoked
         * separately for each.
         */
        lateinit var provideCrashReporterProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideCrashReporterMetroFactory

        override val application: Application
            get() = provideApplicationProvider()

        /**
         * Narrows the interface type to Impl. Each read constructs a new Impl around whatever the
         * pricing preference factory returns at that moment.
         */
        override val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic.Impl
            get() = GetDefaultPricingOptionLogic.Impl(providePricingPreferenceRepositoryProvider())

        override val getListingDisplayPriceForEventLogic: GetListingDisplayPriceForEventLogic
            get() = provideGetListingDisplayPriceForEventLogicProvider.value

        override val ioDispatcher: IoDispatcher
            get() = providesIoDispatcherProvider.value

        /**
         * Each read returns a new helper. The controller, flag logic and IO dispatcher it receives
         * are the cached DoubleCheck instances.
         */
        override val liveUpdateNotificationsHelper: LiveUpdateNotificationsHelper
            get() = LiveUpdateNotificationsHelper(
                legacySingletonBridgeModuleInstance.container.messagingRouter,
                liveUpdateControllerProvider.value,
                provideAuthControllerProvider(),
                provideIsLiveUpdatesEnabledLogicProvider.value,
                provideCrashReporterProvider(),
                providesIoDispatcherProvider.value,
            )

        override val mainDispatcher: MainDispatcher
            get() = providesMainDispatcherProvider.value

        override val notificationManager: NotificationManager
            get() = provideNotificationManagerProvider.value

        override val priceDisplayHelper: PriceDisplayHelper
            get() = priceDisplayHelperProvider.value

        /**
         * Each read builds a new interceptor, user API and repository. The standard API factory,
         * two-factor repository and IO dispatcher inside them are the shared cached instances.
         */
        val provideAccountRepository: AccountRepositoryImpl
            get() {
                // Reads the same DoubleCheck as the cast below, so the user API and the profile
                // API share one SgApiFactory.Standard.
                val standardApiFactory = provideStandardApiFactorySpecProvider.value
                val interceptor = TwoFactorVerifiedEndpointInterceptor(
                    provideTwoFactorVerificationRepositoryProvider.value,
                    provideCrashReporterProvider(),
                    providesStandardJsonProvider(),
                )
                val userApi = authModuleInstance.providesUserApi(standardApiFactory, interceptor)
                // The profile API is created straight from the standard factory's Retrofit instance
                val defaultFactory = provideStandardApiFactorySpecProvider.value.defaultFactory as RetrofitApiFactory
                val userProfileApi = defaultFactory.retrofit.create(UserProfileApi::class.java)
                return AccountRepositoryImpl(
                    userApi,
                    userProfileApi,
                    provideAuthControllerProvider(),
                    galroTroRestrictedApiFailureMapperProvider(),
                    providesIoDispatcherProvider.value,
                )
            }

        override val standardApiFactory: SgApiFactory.Standard
            get() = provideStandardApiFactorySpecProvider.value

        override val widgetsRepository: WidgetsRepository
            get() = provideWidgetsRepositoryProvider.value

        /**
         * Exposed as a function rather than a property, but it still returns the single cached
         * instance.
         */
        override fun isDevelopmentFlagEnabledLogic(): IsDevelopmentFlagEnabledLogic =
            provideIsFeatureFlagAvailableLogicProvider.value
    }
}
