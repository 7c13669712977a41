package com.galrotro.android.di.application

import android.content.Context
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.googlepay.view.legacy.GooglePayEnv
import com.galrotro.java.tracker.ActionTracker
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.networking.di.factory.GalroTroOkHttpClientFactory
import dev.zacsweers.metro.Provides

/**
 * Exposes the members of LegacySingletonToApplicationScopeBridge to the Metro graph as bindings.
 * Every provider reads through the one lazily created container, so requesting any of these types
 * builds the whole bridge.
 */
@BindingContainer
class LegacySingletonToApplicationScopeBridgeModule(
    containerProvider: () -> LegacySingletonToApplicationScopeBridge,
) {

    // Created on first use, so the legacy singletons are only built when something asks for them
    val container: LegacySingletonToApplicationScopeBridge by lazy(containerProvider)

    /**
     * None of these providers carries a scope annotation, so the graph calls them whenever the
     * binding is requested. Whether callers share one instance depends on what the container
     * property returns, not on this module.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideActionTracker(): ActionTracker = container.actionTracker

    @Suppress("DEPRECATION")
    @Provides
    fun provideCrashReporter(): CrashReporter = container.crashReporter

    @Suppress("DEPRECATION")
    @Provides
    fun provideLogger(): Logger = container.logger

    @Suppress("DEPRECATION")
    @Provides
    fun provideApplicationContext(): Context {
        // The context comes from namedContainer rather than from a top-level container property.
        return container.namedContainer.applicationContext
    }

    /**
     * With no declared return type, the bound key is whatever type container.rxSchedulerFactory2
     * declares. Changing that property's type silently changes which binding this supplies. The
     * same applies to the other providers that omit a return type.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideRxSchedulerFactory2() = container.rxSchedulerFactory2

    @Suppress("DEPRECATION")
    @Provides
    fun provideGlobalContextPoolLifecycleAwareScheduler() = container.globalContextPoolLifecycleAwareScheduler

    @Suppress("DEPRECATION")
    @Provides
    fun providePdfRepository(): com.galrotro.android.domain.ticketdetails.interfaces.PDFRepository = container.pdfRepository

    @Suppress("DEPRECATION")
    @Provides
    fun provideLiveUpdateContentIntentFactory(): LiveUpdateContentIntentFactory = container.liveUpdateContentIntentFactory

    @Suppress("DEPRECATION")
    @Provides
    fun provideBuildVersion(): BuildVersion = container.buildVersion

    @Suppress("DEPRECATION")
    @Provides
    fun provideDeviceInfo(): DeviceInfo = container.deviceInfo

    @Suppress("DEPRECATION")
    @Provides
    fun provideAndroidIdController(): AndroidIdController = container.androidIdController

    @Suppress("DEPRECATION")
    @Provides
    fun provideDeviceInfoHandler(): DeviceInfoHandler = container.deviceInfoHandler

    @Suppress("DEPRECATION")
    @Provides
    fun provideDayOfEventFeatureSwitch(): DayOfEventFeatureSwitch = container.dayOfEventFeatureSwitch

    @Suppress("DEPRECATION")
    @Provides
    fun provideDayOfEventUpdateNotifier(): DayOfEventUpdateNotifier = container.dayOfEventUpdateNotifier

    @Suppress("DEPRECATION")
    @Provides
    fun provideNullabilityAssessor(): NullabilityAssessor = container.nullabilityAssessor

    @Suppress("DEPRECATION")
    @Provides
    fun provideIterableSdkVersionProvider(): IterableSdkVersionProvider = container.iterableSdkVersionProvider

    @Suppress("DEPRECATION")
    @Provides
    fun provideApiEnvironmentProvider(): ApiEnvironmentProvider = container.apiEnvironmentProvider

    @Suppress("DEPRECATION")
    @Provides
    fun provideAuthLogoutController(): AuthLogoutController = container.authLogoutController

    @Suppress("DEPRECATION")
    @Provides
    fun provideAuthController(): AuthController = container.authController

    @Suppress("DEPRECATION")
    @Provides
    fun provideTransferSummaryAnalytics(): TransferSummaryAnalytics = container.transferSummaryAnalytics

    @Suppress("DEPRECATION")
    @Provides
    fun provideGoogleWalletRepository(): GoogleWalletRepository = container.googleWalletRepository

    @Suppress("DEPRECATION")
    @Provides
    fun provideReviewPromptRequester(): ReviewPromptRequester = container.reviewPromptRequester

    @Suppress("DEPRECATION")
    @Provides
    fun providePricingPreferenceRepository(): PricingPreferenceRepository = container.pricingPreferenceRepository

    @Suppress("DEPRECATION")
    @Provides
    fun provideLocationController(): LocationController = container.locationController

    @Suppress("DEPRECATION")
    @Provides
    fun provideGooglePayEnv(): GooglePayEnv = container.googlePayEnv

    @Suppress("DEPRECATION")
    @Provides
    fun provideSignInObserver(): SignInObserver = container.signInObserver

    /**
     * This exposes the same container.trackingHandler property under the explicit TrackingHandler
     * key.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun providesCoreTrackingHandler(): TrackingHandler = container.trackingHandler

    /**
     * The key here is the inferred type of container.trackingHandler.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun providesTrackingHandler() = container.trackingHandler

    @Suppress("DEPRECATION")
    @Provides
    fun provideRecentsDtoStore(): RecentsDtoStore = container.recentsDtoStore

    @Suppress("DEPRECATION")
    @Provides
    fun provideCustomTabs(): CustomTabs = container.customTabs

    @Suppress("DEPRECATION")
    @Provides
    fun provideSessionId(): SessionId = container.namedContainer.sessionId

    @Suppress("DEPRECATION")
    @Provides
    fun provideDevelopmentFlags(): com.galrotro.android.utilities.developmentflags.DevelopmentFlags = container.developmentFlags

    @Suppress("DEPRECATION")
    @Provides
    fun provideNavigatorFactory(): NavigatorFactory = container.navigatorFactory

    @Suppress("DEPRECATION")
    @Provides
    fun provideRxPayoutStore(): RxPayoutStore = container.rxPayoutMethodStore

    @Suppress("DEPRECATION")
    @Provides
    fun provideGoBackNavigable(): GoBackNavigable = container.goBackNavigable

    @Suppress("DEPRECATION")
    @Provides
    fun provideMyTicketsBuzzfeedController(): MyTicketsBuzzfeedController = container.myTicketsBuzzfeedController

    @Suppress("DEPRECATION")
    @Provides
    fun provideEventByEventNavigable(): EventByEventNavigable = container.eventByEventNavigable

    @Suppress("DEPRECATION")
    @Provides
    fun providesSyncTracking(): SyncTracking = container.syncTracking

    @Suppress("DEPRECATION")
    @Provides
    fun provideSharePerformerNavigable(): SharePerformerNavigable = container.performerShareNavigable

    @Suppress("DEPRECATION")
    @Provides
    fun provideEventShareNavigable(): EventShareNavigable = container.eventShareNavigable

    @Suppress("DEPRECATION")
    @Provides
    fun provideEventTicketsApi(): com.galrotro.android.domain.mobileapi2.interfaces.EventTicketsApi = container.eventTicketsApi

    @Provides
    @Suppress("DEPRECATION")
    fun provideLegacyEventTicketsRepository(): com.galrotro.android.domain.eventtickets.repository.EventTicketsRepository = container.eventTicketsRepository

    @Suppress("DEPRECATION")
    @Provides
    fun provideCloudMessaging(): CloudMessaging = container.cloudMessaging

    @Suppress("DEPRECATION")
    @Provides
    fun provideContactsDatabase(): ContactsDatabase = container.contactsDatabase

    @Suppress("DEPRECATION")
    @Provides
    fun provideImageLoader(): ImageLoader = container.imageLoader

    @Suppress("DEPRECATION")
    @Provides
    fun provideThirdPartyDeeplinkResolvers(): ThirdPartyDeeplinkResolvers = container.thirdPartyDeeplinkResolvers

    @Suppress("DEPRECATION")
    @Provides
    fun providePerformanceTracker(): PerformanceTracker = container.performanceTracker

    @Suppress("DEPRECATION")
    @Provides
    fun providesStandardOkHttpClientFactory() = container.clientFactory

    /**
     * Graph-side factories, one per binding above. None memoizes: each invoke reads the binding
     * from the container again, as the unscoped provides methods do.
     */
    class ProvideActionTrackerMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<ActionTracker> {
        override fun invoke(): ActionTracker = instance.provideActionTracker()

        companion object {
            @JvmStatic
            fun create(instance: LegacySingletonToApplicationScopeBridgeModule): ProvideActionTrackerMetroFactory = ProvideActionTrackerMetroFactory(instance)
        }
    }

    class ProvideApiEnvironmentProviderMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<ApiEnvironmentProvider> {
        override fun invoke(): ApiEnvironmentProvider = instance.provideApiEnvironmentProvider()
    }

    class ProvideApplicationContextMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<Context> {
        override fun invoke(): Context = instance.provideApplicationContext()
    }

    class ProvideAuthControllerMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<AuthController> {
        override fun invoke(): AuthController = instance.provideAuthController()
    }

    class ProvideBuildVersionMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<BuildVersion> {
        override fun invoke(): BuildVersion = instance.provideBuildVersion()
    }

    class ProvideCloudMessagingMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<CloudMessaging> {
        override fun invoke(): CloudMessaging = instance.provideCloudMessaging()
    }

    class ProvideCrashReporterMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<CrashReporter> {
        override fun invoke(): CrashReporter = instance.provideCrashReporter()
    }

    class ProvideDayOfEventFeatureSwitchMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<DayOfEventFeatureSwitch> {
        override fun invoke(): DayOfEventFeatureSwitch = instance.provideDayOfEventFeatureSwitch()
    }

    class ProvideDevelopmentFlagsMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<com.galrotro.android.utilities.developmentflags.DevelopmentFlags> {
        override fun invoke(): com.galrotro.android.utilities.developmentflags.DevelopmentFlags = instance.provideDevelopmentFlags()
    }

    class ProvideEventTicketsApiMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<com.galrotro.android.domain.mobileapi2.interfaces.EventTicketsApi> {
        override fun invoke(): com.galrotro.android.domain.mobileapi2.interfaces.EventTicketsApi = instance.provideEventTicketsApi()
    }

    class ProvideImageLoaderMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<ImageLoader> {
        override fun invoke(): ImageLoader = instance.provideImageLoader()
    }

    class ProvideIterableSdkVersionProviderMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<IterableSdkVersionProvider> {
        override fun invoke(): IterableSdkVersionProvider = instance.provideIterableSdkVersionProvider()
    }

    class ProvideLegacyEventTicketsRepositoryMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<com.galrotro.android.domain.eventtickets.repository.EventTicketsRepository> {
        override fun invoke(): com.galrotro.android.domain.eventtickets.repository.EventTicketsRepository = instance.provideLegacyEventTicketsRepository()
    }

    class ProvideLiveUpdateContentIntentFactoryMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<LiveUpdateContentIntentFactory> {
        override fun invoke(): LiveUpdateContentIntentFactory = instance.provideLiveUpdateContentIntentFactory()
    }

    class ProvideLocationControllerMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<LocationController> {
        override fun invoke(): LocationController = instance.provideLocationController()
    }

    class ProvideLoggerMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<Logger> {
        override fun invoke(): Logger = instance.provideLogger()

        companion object {
            @JvmStatic
            fun create(instance: LegacySingletonToApplicationScopeBridgeModule): ProvideLoggerMetroFactory = ProvideLoggerMetroFactory(instance)
        }
    }

    class ProvideNullabilityAssessorMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<NullabilityAssessor> {
        override fun invoke(): NullabilityAssessor = instance.provideNullabilityAssessor()
    }

    class ProvidePerformanceTrackerMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<PerformanceTracker> {
        override fun invoke(): PerformanceTracker = instance.providePerformanceTracker()
    }

    class ProvidePricingPreferenceRepositoryMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<PricingPreferenceRepository> {
        override fun invoke(): PricingPreferenceRepository = instance.providePricingPreferenceRepository()

        companion object {
            @JvmStatic
            fun create(instance: LegacySingletonToApplicationScopeBridgeModule): ProvidePricingPreferenceRepositoryMetroFactory = ProvidePricingPreferenceRepositoryMetroFactory(instance)
        }
    }

    class ProvideReviewPromptRequesterMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<ReviewPromptRequester> {
        override fun invoke(): ReviewPromptRequester = instance.provideReviewPromptRequester()
    }

    class ProvideRxSchedulerFactory2MetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<RxSchedulerFactory2> {
        override fun invoke(): RxSchedulerFactory2 = instance.provideRxSchedulerFactory2()
    }

    class ProvideSessionIdMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<SessionId> {
        override fun invoke(): SessionId = instance.provideSessionId()
    }

    class ProvidesStandardOkHttpClientFactoryMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<GalroTroOkHttpClientFactory> {
        override fun invoke(): GalroTroOkHttpClientFactory = instance.providesStandardOkHttpClientFactory()
    }
}
