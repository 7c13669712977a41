/*
 * Exposes objects held by a legacy bridge container to a Metro dependency graph, with one
 * @Provides method per binding. The container is built from the constructor's function the first
 * time anything reads `container`. After that, every provide method reads the matching property of
 * that single instance on each call, so the module caches nothing beyond the container. Two
 * bindings reach through the container's namedContainer, one wraps a function in an
 * ApiEnvironmentProvider, and one filters a flag collection into a set. The nested Provider
 * classes forward each invoke to the matching provide method, so they share the same lazily
 * created container.
 */
package com.galrotro.android.di.application

import com.galrotro.domain.common.qualifier.SessionId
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
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.android.messaging.notification.CloudMessaging
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.domain.common.constraint.DeviceInfo
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.domain.common.constraint.IterableSdkVersionProvider
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.profiling.NullabilityAssessor
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import com.galrotro.android.db.history.search.RecentsDtoStore
import com.galrotro.tracking.core.domain.SyncTracking
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics
import com.galrotro.networking.di.environment.ApiEnvironmentProvider
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.contract.navigation.EventByEventNavigable
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.contract.navigation.NavigatorFactory
import com.galrotro.contract.navigation.SharePerformerNavigable
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.notification.view.liveupdate.LiveUpdateContentIntentFactory
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.contract.SignInObserver
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver

/**
 * Metro binding container that takes a function rather than the bridge itself, so building the
 * bridge waits until it is needed. Kotlin's default lazy is synchronized, so concurrent first
 * reads run containerProvider once. If that run throws, nothing is stored and the next read of
 * container calls it again.
 */
@BindingContainer
class LegacySingletonToApplicationScopeBridgeModule(
    containerProvider: () -> LegacySingletonToApplicationScopeBridge,
) {

    // Created on first use, so the legacy singletons are only built when something asks for them
    val container: LegacySingletonToApplicationScopeBridge by lazy(containerProvider)

    /**
     * Calling any provide method, this one included, forces the lazy container, so whichever
     * binding the graph resolves first pays the bridge's construction cost.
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
        // The context comes from the bridge's nested namedContainer rather than from a direct
        // property; the session id further down is read from the same nested object.
        return container.namedContainer.applicationContext
    }

    /**
     * The return type is inferred from container.rxSchedulerFactory2, so the bound type follows
     * that property's declared type; the matching factory class below declares RxSchedulerFactory2
     * explicitly.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideRxSchedulerFactory2() = container.rxSchedulerFactory2

    /**
     * The return type is inferred here too, so the type this binding is keyed under changes
     * whenever the container property's declared type changes.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideGlobalContextPoolLifecycleAwareScheduler() = container.globalContextPoolLifecycleAwareScheduler

    @Suppress("DEPRECATION")
    @Provides
    fun providePdfRepository(): PdfRepository = container.pdfRepository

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
    fun provideApiEnvironmentProvider(): ApiEnvironmentProvider {
        // The container holds the environment as a function; it is read again on every get().
        val environment = container.apiEnvironmentProvider
        // The container property is read once, when this method runs; a provider already returned
        // keeps the function captured here even if the container later hands out a different one.
        // Each call to this method also builds a new anonymous provider object.
        return object : ApiEnvironmentProvider {
            override fun get(): ApiEnvironment = environment()
        }
    }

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
    fun provideLocationController(): LegacyLocationController = container.locationController

    @Suppress("DEPRECATION")
    @Provides
    fun provideGooglePayEnv(): GooglePayEnv = container.googlePayEnv

    @Suppress("DEPRECATION")
    @Provides
    fun provideSignInObserver(): SignInObserver = container.signInObserver

    /**
     * Binds container.trackingHandler under the declared TrackingHandler type.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun providesCoreTrackingHandler(): TrackingHandler = container.trackingHandler

    /**
     * Reads the same container property as the method above, but the return type is inferred, so
     * this binding is keyed under the property's own declared type, which need not be
     * TrackingHandler.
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
    @SessionId
    fun provideSessionId(): java.util.UUID = container.namedContainer.sessionId

    /**
     * Keeps only elements that are DevelopmentFlag.Assignment, drops any other kind, and collects
     * the rest into a set, so duplicates by equals collapse while first-seen order is kept.
     * Example: [assignment A, non-assignment flag F, assignment A] gives {A}, and a collection
     * with no assignments gives an empty set. No scope annotation is present, so the filtering
     * runs again on every call.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideDevelopmentFlags(): Set<DevelopmentFlag.Assignment> =
        container.developmentFlags.filterIsInstance<DevelopmentFlag.Assignment>().toSet()

    @Suppress("DEPRECATION")
    @Provides
    fun provideNavigatorFactory(): NavigatorFactory = container.navigatorFactory

    @Suppress("DEPRECATION")
    @Provides
    fun provideRxPayoutStore(): RxPayoutMethodStore = container.rxPayoutMethodStore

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

    /**
     * Binds container.performerShareNavigable under SharePerformerNavigable; the property name and
     * the type name put their words in a different order.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideSharePerformerNavigable(): SharePerformerNavigable = container.performerShareNavigable

    @Suppress("DEPRECATION")
    @Provides
    fun provideEventShareNavigable(): EventShareNavigable = container.eventShareNavigable

    @Suppress("DEPRECATION")
    @Provides
    fun provideEventTicketsApi(): EventTicketsApi = container.eventTicketsApi

    /**
     * The annotations appear in the reverse order from the other methods, which has no effect on
     * the binding.
     */
    @Provides
    @Suppress("DEPRECATION")
    fun provideLegacyEventTicketsRepository(): EventTicketsRepository = container.eventTicketsRepository

    @Suppress("DEPRECATION")
    @Provides
    fun provideCloudMessaging(): CloudMessaging = container.cloudMessaging

    @Suppress("DEPRECATION")
    @Provides
    fun provideContactsDatabase(): ContactsDatabase = container.contactsDatabase

    @Suppress("DEPRECATION")
    @Provides
    fun provideImageLoader(): SgImageLoader = container.imageLoader

    /**
     * The container already supplies a Set, so it is passed through as is, without the type
     * filtering applied to development flags.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideThirdPartyDeeplinkResolvers(): Set<ThirdPartyDeeplinkResolver> = container.thirdPartyDeeplinkResolvers

    @Suppress("DEPRECATION")
    @Provides
    fun providePerformanceTracker(): PerformanceTracker = container.performanceTracker

    /**
     * The return type is inferred from container.clientFactory; the factory at the end of this
     * class declares it as GalroTroOkHttpClientFactory.
     */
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
        /**
         * Forwards to the module method, so the first invoke on any of these factories can trigger
         * creation of the bridge.
         */
        override fun invoke(): ActionTracker = instance.provideActionTracker()

        companion object {
            // @JvmStatic makes create callable from Java as a static method on the factory class.
            // It only calls the constructor, so both routes produce an equivalent factory.
            @JvmStatic
            fun create(instance: LegacySingletonToApplicationScopeBridgeModule): ProvideActionTrackerMetroFactory = ProvideActionTrackerMetroFactory(instance)
        }
    }

    class ProvideApiEnvironmentProviderMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<ApiEnvironmentProvider> {
        /**
         * Each invoke runs provideApiEnvironmentProvider again, so every call returns a new
         * wrapper around the function read from the container at that moment.
         */
        override fun invoke(): ApiEnvironmentProvider = instance.provideApiEnvironmentProvider()
    }

    class ProvideApplicationContextMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<Context> {
        /**
         * Resolves through namedContainer, exactly as provideApplicationContext does.
         */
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
    ) : Provider<Set<DevelopmentFlag.Assignment>> {
        /**
         * Each invoke repeats the filtering, so changes to the container's flag collection show up
         * on the next call.
         */
        override fun invoke(): Set<DevelopmentFlag.Assignment> = instance.provideDevelopmentFlags()
    }

    class ProvideEventTicketsApiMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<EventTicketsApi> {
        override fun invoke(): EventTicketsApi = instance.provideEventTicketsApi()
    }

    class ProvideImageLoaderMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<SgImageLoader> {
        override fun invoke(): SgImageLoader = instance.provideImageLoader()
    }

    class ProvideIterableSdkVersionProviderMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<IterableSdkVersionProvider> {
        override fun invoke(): IterableSdkVersionProvider = instance.provideIterableSdkVersionProvider()
    }

    class ProvideLegacyEventTicketsRepositoryMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<EventTicketsRepository> {
        /**
         * Supplies the binding that provideLegacyEventTicketsRepository exposes under
         * EventTicketsRepository.
         */
        override fun invoke(): EventTicketsRepository = instance.provideLegacyEventTicketsRepository()
    }

    class ProvideLiveUpdateContentIntentFactoryMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<LiveUpdateContentIntentFactory> {
        override fun invoke(): LiveUpdateContentIntentFactory = instance.provideLiveUpdateContentIntentFactory()
    }

    class ProvideLocationControllerMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<LegacyLocationController> {
        /**
         * Typed as LegacyLocationController, the type the provide method declares for
         * container.locationController.
         */
        override fun invoke(): LegacyLocationController = instance.provideLocationController()
    }

    class ProvideLoggerMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<Logger> {
        override fun invoke(): Logger = instance.provideLogger()

        companion object {
            // Like ProvideActionTrackerMetroFactory, this factory offers a static create entry
            // point for Java callers that does nothing beyond calling the constructor.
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
            // Same static create entry point, again just calling the constructor.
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
        /**
         * Declares RxSchedulerFactory2 even though the provide method's type is inferred, so this
         * compiles only while container.rxSchedulerFactory2 is that type or a subtype of it.
         */
        override fun invoke(): RxSchedulerFactory2 = instance.provideRxSchedulerFactory2()
    }

    class ProvideSessionIdMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<java.util.UUID> {
        override fun invoke(): java.util.UUID = instance.provideSessionId()
    }

    class ProvidesStandardOkHttpClientFactoryMetroFactory(
        @JvmField val instance: LegacySingletonToApplicationScopeBridgeModule,
    ) : Provider<GalroTroOkHttpClientFactory> {
        /**
         * Declares GalroTroOkHttpClientFactory against an inferred provide method, so it compiles
         * only while container.clientFactory is that type or a subtype of it.
         */
        override fun invoke(): GalroTroOkHttpClientFactory = instance.providesStandardOkHttpClientFactory()
    }
}
