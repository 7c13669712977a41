package com.galrotro.android.di.application

import com.galrotro.android.auth.di.AuthApplicationModule
import com.galrotro.android.incentiveprogram.data.store.SharedPreferencesIncentiveProgramFakeStore
import com.galrotro.android.pricedisplay.DeviceLocaleProviderImpl
import com.galrotro.android.reviewprompt.di.ReviewPromptApplicationModule
import com.galrotro.android.venueareas.di.VenueAreasModule
import com.galrotro.coroutines.android.di.CoroutinesModule
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.date.DefaultDateFactory
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.eventtickets.di.SnapchatModule
import com.galrotro.experimentation.data.mapper.EppoVariantMapper
import com.galrotro.experimentation.di.SgExperimentationApplicationModule
import com.galrotro.java.tracker.AnalyticsCallbackProviderModule
import com.galrotro.location.di.LocationApplicationModule
import com.galrotro.networking.di.NetworkingApplicationModule
import com.galrotro.news.di.NewsApplicationBindingModule
import com.galrotro.notification.di.NotificationApplicationModule
import com.galrotro.permissions.data.di.PermissionsApplicationModule
import dev.zacsweers.metro.internal.DoubleCheck

// Application-level dependency graph: a builder and the implementation holding the
// wired application modules and their providers.
interface GalroTroApplicationGraph {
    /**
     * The builder takes only the experimentation module from outside. None of the other modules
     * held in Impl has a setter here.
     */
    public interface Builder {
        public fun withExperimentationModule(experimentationModule: ExperimentationApplicationModule): Builder

        public fun build(): Impl
    }

    @Deprecated("")
    class Impl : GalroTroApplicationGraph {
        @JvmField
        val applicationGraphModuleInstance: ApplicationGraphModule

        @JvmField
        val legacySingletonBridgeModuleInstance: LegacySingletonToApplicationScopeBridgeModule

        @JvmField
        val authModuleInstance: AuthApplicationModule

        @JvmField
        val networkingModuleInstance: NetworkingApplicationModule

        @JvmField
        val snapchatModuleInstance: SnapchatModule

        @JvmField
        val reviewPromptApplicationModuleInstance: ReviewPromptApplicationModule

        @JvmField
        val venueAreasModuleInstance: VenueAreasModule

        @JvmField
        val locationApplicationModuleInstance: LocationApplicationModule

        @JvmField
        val newsApplicationBindingModuleInstance: NewsApplicationBindingModule

        @JvmField
        val notificationApplicationModuleInstance: NotificationApplicationModule

        @JvmField
        val permissionsApplicationModuleInstance: PermissionsApplicationModule

        /**
         * Points back at this same Impl, so code holding only this field can reach every other
         * binding through one reference.
         */
        @JvmField
        val thisGraphInstance: GalroTroApplicationGraph.Impl

        /**
         * Factory-typed fields such as this one have no DoubleCheck around them. Whether repeated
         * calls return the same object depends on the module method, not on this graph.
         */
        @JvmField
        val provideApplicationProvider: ApplicationGraphModule.ProvideApplicationMetroFactory

        /**
         * DoubleCheck memoizes the provider it wraps, so the notification manager is created on
         * first use and that same instance goes to every later caller of this graph. The star
         * projection erases the value type, so a reader has to cast what it gets back.
         */
        @JvmField
        val provideNotificationManagerProvider: DoubleCheck<*>

        @JvmField
        val provideLoggerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideLoggerMetroFactory

        @JvmField
        val provideRxSchedulerFactory2Provider: LegacySingletonToApplicationScopeBridgeModule.ProvideRxSchedulerFactory2MetroFactory

        @JvmField
        val provideApiEnvironmentProvider: NetworkingApplicationModule.ProvideApiEnvironmentMetroFactory

        @JvmField
        val provideSgApiBaseHttpUrlProvider: NetworkingApplicationModule.ProvideSgApiBaseHttpUrlMetroFactory

        @JvmField
        val provideNullabilityAssessorProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideNullabilityAssessorMetroFactory

        /**
         * This computation dispatcher is memoized, so all consumers share one instance. Compare
         * providesNoParallelismComputationDispatcherProvider below, which is not memoized.
         */
        @JvmField
        val providesParallelComputationDispatcherProvider: DoubleCheck<*>

        @JvmField
        val provideCrashReporterProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideCrashReporterMetroFactory

        @JvmField
        val provideGetExperimentAssignmentLogicProvider: SgExperimentationApplicationModule.ProvideGetExperimentAssignmentLogicMetroFactory

        @JvmField
        val provideBuildVersionProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideBuildVersionMetroFactory

        @JvmField
        val provideDecodingErrorReporterProvider: DoubleCheck<*>

        @JvmField
        val providePerformanceTrackerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvidePerformanceTrackerMetroFactory

        @JvmField
        val providesStandardJsonProvider: NetworkingApplicationModule.ProvidesStandardJsonMetroFactory

        @JvmField
        val provideLenientRetrofitConverterFactoryProvider: DoubleCheck<*>

        @JvmField
        val provideSgConverterFactoriesProvider: NetworkingApplicationModule.ProvideSgConverterFactoriesMetroFactory

        @JvmField
        val providesStandardOkHttpClientFactoryProvider: LegacySingletonToApplicationScopeBridgeModule.ProvidesStandardOkHttpClientFactoryMetroFactory

        @JvmField
        val provideStandardApiFactorySpecProvider: DoubleCheck<*>

        @JvmField
        val iterableAppVisibilityProvider: DoubleCheck<*>

        @JvmField
        val iterableJwtAuthHandlerProvider: DoubleCheck<*>

        @JvmField
        val accountCreditRepositoryImplProvider: DoubleCheck<*>

        @JvmField
        val provideEssentialApiFactorySpecProvider: DoubleCheck<*>

        @JvmField
        val provideAuthControllerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideAuthControllerMetroFactory

        @JvmField
        val provideAuthRepositoryProvider: AuthApplicationModule.ProvideAuthRepositoryMetroFactory

        @JvmField
        val provideObserveAuthUserUpdatesLogicProvider: AuthApplicationModule.ProvideObserveAuthUserUpdatesLogicMetroFactory

        @JvmField
        val mapperProvider: UnknownDomain.Mapper.MetroFactory

        @JvmField
        val galroTroApiFailureMapperProvider: GalroTroApiFailureMapper.MetroFactory

        @JvmField
        val galroTroRestrictedApiFailureMapperProvider: GalroTroRestrictedApiFailureMapper.MetroFactory

        @JvmField
        val provideTwoFactorVerificationRepositoryProvider: DoubleCheck<*>

        /**
         * Memoized, so every consumer in the graph gets the same IO dispatcher instance.
         */
        @JvmField
        val providesIoDispatcherProvider: DoubleCheck<*>

        @JvmField
        val provideSessionIdProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideSessionIdMetroFactory

        @JvmField
        val provideAuthEffectsProvider: DoubleCheck<*>

        @JvmField
        val provideApplicationContextProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideApplicationContextMetroFactory

        @JvmField
        val provideBrowseBannerDismissalPersistenceProvider: DoubleCheck<*>

        @JvmField
        val provideLocationRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideObserveCityLocationUpdatesLogicProvider: DoubleCheck<*>

        @JvmField
        val provideBrowseCityLocationRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideBrowseDateFilterRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideBrowseFeedCacheProvider: DoubleCheck<*>

        @JvmField
        val provideResolvedCountryRepositoryProvider: DoubleCheck<*>

        @JvmField
        val providesBulkTicketSaleTutorialRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideDatadogClientTokenProvider: DoubleCheck<*>

        @JvmField
        val provideDeviceAttributionRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideGetDeviceUserIdLogicProvider: DoubleCheck<*>

        @JvmField
        val datadogStartupSettingsStoreProvider: DoubleCheck<*>

        @JvmField
        val provideExperimentOverridesDataStoreProvider: DoubleCheck<*>

        @JvmField
        val provideActionTrackerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideActionTrackerMetroFactory

        @JvmField
        val provideAnalyticsActionTrackerImplProvider: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory

        /**
         * Memoized, so the one client instance is shared by the experimentation repository and its
         * overrides providers. Replacing this with a plain factory would give each consumer its
         * own client.
         */
        @JvmField
        val provideEppoClientProvider: DoubleCheck<*>

        @JvmField
        val eppoVariantMapperProvider: EppoVariantMapper.MetroFactory

        @JvmField
        val providePersistentExperimentationOverridesRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideExperimentationOverridesRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideExperimentationRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideResolveExperimentVariantLogicProvider: DoubleCheck<*>

        @JvmField
        val provideFeatureFlagRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideIsFeatureFlagAvailableLogicProvider: DoubleCheck<*>

        @JvmField
        val providesAldabexIntegrationProvider: DoubleCheck<*>

        @JvmField
        val providesAldabexWebViewHelperProvider: DoubleCheck<*>

        @JvmField
        val implProvider: DoubleCheck<*>

        @JvmField
        val bindGooglePlacesRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideIsAddressAutocompleteAvailableLogicProvider: DoubleCheck<*>

        @JvmField
        val sierraAgentStoreProvider: DoubleCheck<*>

        @JvmField
        val provideAwaitExperimentAssignmentsLogicProvider: SgExperimentationApplicationModule.ProvideAwaitExperimentAssignmentsLogicMetroFactory

        @JvmField
        val sharedPreferencesIncentiveProgramFakeStoreProvider: SharedPreferencesIncentiveProgramFakeStore.MetroFactory

        /**
         * Memoized, so every consumer in the graph gets the same main dispatcher instance.
         */
        @JvmField
        val providesMainDispatcherProvider: DoubleCheck<*>

        @JvmField
        val defaultDateFactoryProvider: DefaultDateFactory.MetroFactory

        @JvmField
        val incentiveProgramRepositoryImplProvider: DoubleCheck<*>

        @JvmField
        val iterateSdkInitStateProvider: DoubleCheck<*>

        @JvmField
        val providesIterateSurveysProvider: DoubleCheck<*>

        @JvmField
        val providePricingPreferenceRepositoryProvider: LegacySingletonToApplicationScopeBridgeModule.ProvidePricingPreferenceRepositoryMetroFactory

        @JvmField
        val provideGetListingDisplayPriceForEventLogicProvider: DoubleCheck<*>

        @JvmField
        val provideListingsRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideQuantityFilterRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideMapsHttpCacheProvider: DoubleCheck<*>

        @JvmField
        val providesMapsApiProvider: DoubleCheck<*>

        @JvmField
        val provideMapCoordinatesApiFactorySpecProvider: DoubleCheck<*>

        @JvmField
        val provideRowLinesApiProvider: DoubleCheck<*>

        @JvmField
        val provideSeatsApiProvider: DoubleCheck<*>

        @JvmField
        val provideMapsRepositoryProvider: DoubleCheck<*>

        @JvmField
        val implProvider3: DoubleCheck<*>

        @JvmField
        val implProvider4: DoubleCheck<*>

        @JvmField
        val sharedPreferencesNotificationHubReceiptStoreProvider: DoubleCheck<*>

        @JvmField
        val iterableNotificationHubRepositoryProvider: DoubleCheck<*>

        @JvmField
        val providePanoramaHintRepositoryProvider: DoubleCheck<*>

        @JvmField
        val deviceLocaleProviderImplProvider: DeviceLocaleProviderImpl.MetroFactory

        @JvmField
        val priceDisplayHelperProvider: DoubleCheck<*>

        @JvmField
        val providePromoCodeRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideAddPromoCodeLogicProvider: DoubleCheck<*>

        @JvmField
        val provideGetClaimedPromoCodesLogicProvider: DoubleCheck<*>

        @JvmField
        val provideGetDiscountCodeCampaignsLogicProvider: DoubleCheck<*>

        @JvmField
        val providePromoCodeToastVisibilityRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideReviewPromptPreferencesProvider: DoubleCheck<*>

        @JvmField
        val provideIsReviewPrePromptEnabledLogicProvider: DoubleCheck<*>

        @JvmField
        val provideIsReviewPromptEnabledLogicProvider: DoubleCheck<*>

        @JvmField
        val bindFenbenorRepositoryProvider: DoubleCheck<*>

        @JvmField
        val providesSardineIntegrationProvider: DoubleCheck<*>

        @JvmField
        val provideTransfersRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideIsVerifiedByGalroTroEnabledProvider: DoubleCheck<*>

        /**
         * This is a bare factory, while providesParallelComputationDispatcherProvider is wrapped
         * in DoubleCheck. Nothing in this graph caches this dispatcher between calls, so two
         * callers may not share one instance.
         */
        @JvmField
        val providesNoParallelismComputationDispatcherProvider: CoroutinesModule.ProvidesNoParallelismComputationDispatcherMetroFactory

        @JvmField
        val providesIsHybridMapProvider: DoubleCheck<*>

        @JvmField
        val provideEventTicketsRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideObserveEventTicketsLogicProvider: DoubleCheck<*>

        @JvmField
        val provideRefreshEventTicketsLogicProvider: DoubleCheck<*>

        @JvmField
        val provideSortEventTicketMetaFieldsLogicProvider: DoubleCheck<*>

        @JvmField
        val providePostPurchaseAcknowledgementRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideMutableExperimentationOverridesRepositoryProvider: DoubleCheck<*>

        @JvmField
        val provideExperimentationConfigurationProvider: DoubleCheck<*>

        @JvmField
        val provideExperimentationAppFeatureProvider: DoubleCheck<*>

        @JvmField
        val provideListingDetailApiProvider: DoubleCheck<*>

        @JvmField
        val provideGetCurrentLocationLogicProvider: DoubleCheck<*>

        @JvmField
        val provideVideoPlayerRepositoryProvider: DoubleCheck<*>

        // Assigned after construction of the providers they depend on.
        lateinit var provideUploadApiFactoryFactoryProvider: DoubleCheck<*>

        /**
         * Like every lateinit provider in this block, reading it before it is assigned throws
         * UninitializedPropertyAccessException. A provider that captures one of these must read it
         * only inside its own get, not while the graph is being built.
         */
        lateinit var provideApplicationNewsRepositoryProvider: DoubleCheck<*>

        lateinit var provideNotificationPermissionsRepositoryProvider: DoubleCheck<*>

        lateinit var provideAreAllNotificationChannelsEnabledLogicProvider: DoubleCheck<*>

        lateinit var provideShouldUpdateDeviceLogicProvider: DoubleCheck<*>

        lateinit var provideObserveCoarseLocationUpdatesLogicProvider: DoubleCheck<*>

        lateinit var provideIsKnownNotificationChannelEnabledLogicProvider: DoubleCheck<*>

        lateinit var provideIsLiveUpdatesEnabledLogicProvider: DoubleCheck<*>

        lateinit var provideGetLiveUpdateRegistrationLogicProvider: DoubleCheck<*>

        lateinit var provideLinkedDevicesRepositoryProvider: DoubleCheck<*>

        lateinit var providePushRepositoryProvider: DoubleCheck<*>

        lateinit var provideDeviceSyncFeatureProvider: DoubleCheck<*>

        lateinit var provideAcknowledgeLiveUpdateLogicProvider: DoubleCheck<*>

        lateinit var provideLiveUpdateStoreProvider: DoubleCheck<*>

        lateinit var liveUpdateControllerProvider: DoubleCheck<*>

        lateinit var provideIsLocationPermissionGrantedLogicProvider: DoubleCheck<*>

        lateinit var provideLaunchCountPersistenceProvider: DoubleCheck<*>

        lateinit var provideNotificationPermissionPromptPersistenceProvider: DoubleCheck<*>

        lateinit var provideShouldShowNotificationPermissionPromptLogicProvider: DoubleCheck<*>

        lateinit var provideLocationPermissionPromptPersistenceProvider: DoubleCheck<*>

        @JvmField
        val provideWidgetsRepositoryProvider: DoubleCheck<*>

        /**
         * Because it is memoized, every consumer of this graph shares one in-memory record of sent
         * challenges. That record lasts only as long as this Impl instance.
         */
        @JvmField
        val provideInMemorySentTwoFactorVerificationChallengesRepositoryProvider: DoubleCheck<*>

        /**
         * Channels and channel groups come from two separate memoized providers, so each list is
         * built at most once per graph.
         */
        @JvmField
        val provideNotificationChannelsProvider: DoubleCheck<*>

        @JvmField
        val provideNotificationChannelGroupsProvider: DoubleCheck<*>
    }
}
