package com.galrotro.android.di.application

import com.galrotro.android.onboarding.di.OnboardingDagger_OnboardingScreen_ComposeFeatureDiscoveryModule_ProvideOnboardingScreenFeatureProviderFactory
import com.galrotro.android.onboarding.di.OnboardingDagger_OnboardingScreen_FeatureComponent
import com.galrotro.android.onboarding.di.OnboardingDagger_OnboardingScreen_FeatureComponentProvider
import com.galrotro.android.onboarding.di.OnboardingFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.android.onboarding.di.OnboardingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.android.onboarding.di.OnboardingFragmentDagger_FeatureDependencyGraphProviderModule
import com.galrotro.android.onboarding.di.OnboardingFragmentDagger_OnboardingFragment_FeatureComponent
import com.galrotro.android.onboarding.di.OnboardingFragmentDagger_OnboardingFragment_FeatureComponentProvider
import com.galrotro.android.onboarding.di.OnboardingFragment_FragmentFeatureProviderModule_ProvideOnboardingFragmentProviderFactory
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.event.di.EventDagger_QuantityUpfrontScreen_ComposeFeatureDiscoveryModule_ProvideQuantityUpfrontScreenFeatureProviderFactory
import com.galrotro.event.di.EventDagger_QuantityUpfrontScreen_FeatureComponent
import com.galrotro.event.di.EventDagger_QuantityUpfrontScreen_FeatureComponentProvider
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontEffects
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontPresentation
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontProvidedEffects
import com.galrotro.event.presentation.quantityupfront.Message as QuantityUpfrontMessage
import com.galrotro.event.presentation.quantityupfront.Model as QuantityUpfrontModel
import com.galrotro.event.presentation.quantityupfront.Props as QuantityUpfrontProps
import com.galrotro.event.core.domain.ConstructAvailableQuantitiesLogic
import com.galrotro.event.di.EventDagger_EventToolbarScreen_ComposeFeatureDiscoveryModule_ProvideEventToolbarScreenFeatureProviderFactory
import com.galrotro.event.di.EventDagger_EventToolbarScreen_FeatureComponent
import com.galrotro.event.di.EventDagger_EventToolbarScreen_FeatureComponentProvider
import com.galrotro.event.presentation.toolbar.EventToolbarEffects
import com.galrotro.event.presentation.toolbar.EventToolbarPresentation
import com.galrotro.event.presentation.toolbar.EventToolbarProvidedEffects
import com.galrotro.event.presentation.toolbar.Message as EventToolbarMessage
import com.galrotro.event.presentation.toolbar.Model as EventToolbarModel
import com.galrotro.event.presentation.toolbar.Props as EventToolbarProps
import com.galrotro.android.trustsignals.di.TrustSignalsDagger_VerifiedByGalroTroScreen_ComposeFeatureDiscoveryModule_ProvideVerifiedByGalroTroScreenFeatureProviderFactory
import com.galrotro.android.trustsignals.di.TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent
import com.galrotro.android.trustsignals.di.TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponentProvider
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroEffects
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroMessage
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroPresentation
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProvidedEffects
import com.galrotro.event.core.domain.IsAipViewsEnabledLogic
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic
import com.galrotro.event.di.MapboxUiEventFragment_FragmentFeatureProviderModule_ProvideMapboxUiEventFragmentProviderFactory
import com.galrotro.event.di.MapboxUiFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.event.di.MapboxUiFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.event.di.MapboxUiFragmentDagger_FeatureDependencyGraphProvider
import com.galrotro.event.di.MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent
import com.galrotro.event.di.MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponentProvider
import com.galrotro.android.onboarding.presentation.Message as OnboardingMessage
import com.galrotro.android.onboarding.presentation.Model as OnboardingModel
import com.galrotro.android.onboarding.presentation.OnboardingEffects
import com.galrotro.android.onboarding.presentation.OnboardingPresentation
import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import com.galrotro.android.onboarding.presentation.OnboardingTrackerEffects
import com.galrotro.android.onboarding.presentation.Props as OnboardingProps
import com.galrotro.android.onboarding.view.OnboardingFragment
import com.galrotro.java.tracker.OnUserOnboardingCloseActionEffectService
import com.galrotro.java.tracker.OnUserOnboardingCompleteActionEffectService
import com.galrotro.java.tracker.OnUserOnboardingNextActionEffectService
import com.galrotro.java.tracker.OnUserOnboardingShowActionEffectService
import com.galrotro.android.browse.data.repository.BrowseRepositoryImpl
import com.galrotro.android.browse.di.BrowseBindingModule
import com.galrotro.android.browse.di.BrowseDagger_BrowseListScreen_ComposeFeatureDiscoveryModule_ProvideBrowseListScreenFeatureProviderFactory
import com.galrotro.android.browse.di.BrowseDagger_BrowseListScreen_FeatureComponent
import com.galrotro.android.browse.di.BrowseDagger_BrowseListScreen_FeatureComponentProvider
import com.galrotro.android.browse.di.BrowseDagger_BrowseScreen_ComposeFeatureDiscoveryModule_ProvideBrowseScreenFeatureProviderFactory
import com.galrotro.android.browse.di.BrowseDagger_BrowseScreen_FeatureComponent
import com.galrotro.android.browse.di.BrowseDagger_BrowseScreen_FeatureComponentProvider
import com.galrotro.android.browse.di.BrowseModule
import com.galrotro.android.browse.presentation.BrowseDateFilterEffects
import com.galrotro.android.browse.presentation.BrowseEffects
import com.galrotro.android.browse.presentation.BrowseFilterTracker
import com.galrotro.android.browse.presentation.BrowseLocationEffects
import com.galrotro.android.browse.presentation.BrowseLocationPermissionEffects
import com.galrotro.android.browse.presentation.BrowseNotificationPermissionEffects
import com.galrotro.android.browse.presentation.BrowsePresentation
import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.android.browse.presentation.BrowseSectionShownTracker
import com.galrotro.android.browse.presentation.BrowseTrackToggleTracker
import com.galrotro.android.browse.presentation.BrowseTrackerEffects
import com.galrotro.android.browse.presentation.BrowseVenueClickTracker
import com.galrotro.android.browse.presentation.BrowseViewReducer
import com.galrotro.android.browse.presentation.Message as BrowseMessage
import com.galrotro.android.browse.presentation.Model as BrowseModel
import com.galrotro.android.browse.presentation.Props as BrowseProps
import com.galrotro.android.browse.presentation.list.BrowseListBannerEffects
import com.galrotro.android.browse.presentation.list.BrowseListEffects
import com.galrotro.android.browse.presentation.list.BrowseListPresentation
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.browse.presentation.list.BrowseListTrackerEffects
import com.galrotro.android.browse.presentation.list.BrowseListViewReducer
import com.galrotro.android.browse.presentation.list.Message as BrowseListMessage
import com.galrotro.android.browse.presentation.list.Model as BrowseListModel
import com.galrotro.android.browse.presentation.list.Props as BrowseListProps
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.android.onboarding.di.OnboardingRepositoryImpl
import com.galrotro.android.promocodes.core.repository.PromoCodeToastVisibilityRepository
import com.galrotro.java.tracker.OnBrowseFilterApplyActionEffectService
import com.galrotro.java.tracker.OnBrowseFilterClearActionEffectService
import com.galrotro.java.tracker.OnBrowseFilterShowActionEffectService
import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnExperimentParticipateActionEffectService
import com.galrotro.java.tracker.OnListShowActionEffectService
import com.galrotro.java.tracker.OnListViewClickActionEffectService
import com.galrotro.java.tracker.OnPerformerClickActionEffectService
import com.galrotro.java.tracker.OnPromotionClickActionEffectService
import com.galrotro.java.tracker.OnPromotionShowActionEffectService
import com.galrotro.java.tracker.OnUserEventTrackActionEffectService
import com.galrotro.java.tracker.OnUserEventUntrackActionEffectService
import com.galrotro.java.tracker.OnUserNotificationNagAcceptActionEffectService
import com.galrotro.java.tracker.OnUserNotificationNagDismissActionEffectService
import com.galrotro.java.tracker.OnUserNotificationNagShowActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.OnUserPromptAcceptActionEffectService
import com.galrotro.java.tracker.OnUserPromptShowActionEffectService
import com.galrotro.java.tracker.OnVenueClickActionEffectService
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.permissions.core.logic.IsLocationPermissionGrantedLogic
import com.galrotro.permissions.core.logic.ShouldShowNotificationPermissionPromptLogic
import com.galrotro.permissions.core.repository.LocationPermissionPromptPersistence
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.repository.GalroTroPerformerTrackingRepository
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import com.galrotro.tracking.di.TrackingBindingModule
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.dayofevent.ui.OverlayPresence
import com.galrotro.android.di.activity.GalroTroActivityGraph
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.feature.FeatureFragmentFactory
import com.galrotro.di.feature.FeatureScopingManager
import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.di.host.FeatureHostModule
import com.galrotro.di.host.`FeatureHostBindingModule$Companion$ProvideInstantiationCallbackMetroFactory`
import com.galrotro.di.host.HostActivityInitializable
import com.galrotro.di.host.activity.ActivityBound
import com.galrotro.di.host.activity.ActivityResultManagerOverride
import com.galrotro.di.host.activity.`ActivityResultRegistryModule$ProvideActivityBoundMetroFactory`
import com.galrotro.di.host.activity.`ActivityResultRegistryModule$ProvideActivityResultManagerMetroFactory`
import com.galrotro.di.host.activity.FeatureComponentProviderProvider
import com.galrotro.di.host.activity.`FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`
import com.galrotro.event.core.repository.EventListingsRepositoryLegacyAdapter
import com.galrotro.event.data.repository.LegacyAdaptingEventListingsRepository
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.DoubleCheck
import com.galrotro.notification.core.repository.NotificationChannelRepository
import com.galrotro.notification.core.repository.LinkedDevicesRepository
import com.galrotro.notification.core.repository.PushRepository
import com.galrotro.notification.core.logic.ShouldUpdateDeviceLogic
import com.galrotro.notification.core.repository.LiveUpdateStore
import com.galrotro.android.accountcredits.data.repository.AccountCreditRepositoryImpl
import com.galrotro.android.accountcredits.di.`AccountCreditsModule$Companion$ProvideAccountCreditsApiMetroFactory` as ProvideAccountCreditsApiMetroFactory
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.browse.data.repository.InMemoryBrowseCityLocationRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseDateFilterRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseFeedCache
import com.galrotro.android.browse.data.repository.InMemoryResolvedCountryRepository
import com.galrotro.android.browse.data.repository.SharedPreferencesBrowseBannerDismissalPersistence
import com.galrotro.android.browse.di.BrowseApplicationModule
import com.galrotro.android.browse.di.BrowseFragmentDagger_BrowseFragment_FeatureComponent
import com.galrotro.android.browse.di.BrowseFragmentDagger_BrowseFragment_FeatureComponentProvider
import com.galrotro.android.browse.di.BrowseFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.android.browse.di.BrowseFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.android.browse.di.BrowseFragmentDagger_FeatureDependencyGraphProvider
import com.galrotro.android.browse.di.BrowseFragment_FragmentFeatureProviderModule_ProvideBrowseFragmentProviderFactory
import com.galrotro.android.browse.view.BrowseFragment
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.promocodes.di.PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_ComposeFeatureDiscoveryModule_ProvideProvidePromoCodeToastScreenFeatureProviderFactory
import com.galrotro.android.promocodes.di.PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent
import com.galrotro.android.promocodes.di.PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponentProvider
import com.galrotro.android.promocodes.presentation.PromoCodeToastEffects
import com.galrotro.android.promocodes.presentation.PromoCodeToastMessage
import com.galrotro.android.promocodes.presentation.PromoCodeToastModel
import com.galrotro.android.promocodes.presentation.PromoCodeToastPresentation
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.android.bulkticketsale.di.BulkTicketSaleTutorialDataStoreModule
import com.galrotro.android.datadog.DatadogDecodingErrorReporter
import com.galrotro.android.datadog.DatadogStartupSettingsStore
import com.galrotro.android.datadog.di.SgDatadogModule.ProvideDatadogClientTokenMetroFactory
import com.galrotro.android.datadog.di.SgDatadogModule.ProvideDecodingErrorReporterMetroFactory
import com.galrotro.android.aldabex.AldabexIntegration
import com.galrotro.android.aldabex.di.AldabexModule
import com.galrotro.android.glowupticketscarousel.core.logic.ShouldShowTicketStackLogic
import com.galrotro.android.googleplaces.core.logic.IsAddressAutocompleteAvailableLogic
import com.galrotro.android.googleplaces.di.GooglePlacesModule
import com.galrotro.android.helpchat.view.SierraAgentStore
import com.galrotro.android.incentiveprogram.core.logic.IsIncentiveProgramEnabledLogic
import com.galrotro.android.incentiveprogram.data.api.FakeIncentiveProgramApi
import com.galrotro.android.incentiveprogram.data.repository.IncentiveProgramRepositoryImpl
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore
import com.galrotro.android.incentiveprogram.di.`IncentiveProgramModule$Companion$ProvideIncentiveProgramApiMetroFactory` as ProvideIncentiveProgramApiMetroFactory
import com.galrotro.android.iterate.di.IterateFeatureModule.ProvidesIterateSurveysMetroFactory
import com.galrotro.android.iterate.integration.IterateSdkInitState
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.data.repository.ListingsRepositoryImpl
import com.galrotro.android.listings.di.ListingsApplicationBindingModule
import com.galrotro.android.listings.di.`ListingsApplicationBindingModule$ProvideGetListingDisplayPriceForEventLogicMetroFactory`
import com.galrotro.android.listings.di.`ListingsApplicationBindingModule$ProvideListingsRepositoryMetroFactory`
import com.galrotro.android.listings.di.ListingsApplicationModule
import com.galrotro.android.maps.data.repository.MapsRepositoryImpl
import com.galrotro.android.maps.di.MapsModule
import com.galrotro.android.maps.di.`MapsModule$ProvidesMapsApiMetroFactory`
import com.galrotro.android.maps.di.`MapsModule$ProvideRowLinesApiMetroFactory`
import com.galrotro.android.maps.di.`MapsModule$ProvideSeatsApiMetroFactory`
import com.galrotro.android.maps.di.`MapsModule$ProvideVenueConfigApiMetroFactory`
import com.galrotro.android.maps.di.`MapsModule$ProvideMapsRepositoryMetroFactory`
import com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic
import com.galrotro.android.notificationhub.data.iterable.IterableAppVisibility
import com.galrotro.android.notificationhub.data.iterable.IterableIdentityController
import com.galrotro.android.notificationhub.data.iterable.IterableJwtAuthHandler
import com.galrotro.android.notificationhub.core.repository.NotificationHubRepository
import com.galrotro.android.notificationhub.data.repository.IterableNotificationHubRepository
import com.galrotro.android.notificationhub.data.store.SharedPreferencesNotificationHubReceiptStore
import com.galrotro.android.notificationhub.di.NotificationHubModule.Companion.ProvideIterableJwtApiMetroFactory
import com.galrotro.android.panorama.di.PanoramaModule
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import android.os.Parcelable
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.logic.GetClaimedPromoCodesLogic
import com.galrotro.android.promocodes.core.logic.GetDiscountCodeCampaignsLogic
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import com.galrotro.android.promocodes.di.PromoCodeApplicationBindingModule
import com.galrotro.android.reviewprompt.data.SharedPreferencesReviewPromptPreferences
import com.galrotro.android.fenbenor.data.repository.FenbenorRepositoryImpl
import com.galrotro.android.fenbenor.di.FenbenorModule
import com.galrotro.android.sardine.data.repository.SardineRepositoryImpl
import com.galrotro.android.sardine.di.SardineModule
import com.galrotro.android.transfers.data.repository.TransfersRepositoryImpl
import com.galrotro.android.transfers.feature.TransfersBindingModule
import com.galrotro.android.transfers.feature.TransfersModule
import com.galrotro.android.trustsignals.di.TrustSignalsBindingModule
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.event.di.IsHybridMapModule
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.eventtickets.data.repository.EventTicketsRepositoryImpl
import com.galrotro.eventtickets.di.EventTicketsApplicationBindingModule
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.logic.ResolveExperimentVariantLogic
import com.galrotro.experimentation.data.helper.EppoExperimentConfigurationHelper
import com.galrotro.experimentation.data.logger.ExperimentAssignmentLogger
import com.galrotro.experimentation.data.provider.SubjectAttributesProvider
import com.galrotro.experimentation.data.repository.AndroidDeviceAttributionRepository
import com.galrotro.experimentation.data.repository.DevelopmentFlagRepositoryImpl
import com.galrotro.experimentation.data.repository.EppoExperimentationRepository
import com.galrotro.experimentation.di.SgExperimentationApplicationBindingModule
import com.galrotro.experimentation.presentation.ExperimentationEffects
import com.galrotro.experimentation.presentation.ExperimentationPresentation
import com.galrotro.experimentation.view.ExperimentationAppFeature
import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import com.galrotro.listingdetail.di.ListingDetailModule
import com.galrotro.location.core.logic.GetCurrentLocationLogic
import com.galrotro.location.core.logic.ObserveCityLocationUpdatesLogic
import com.galrotro.location.core.logic.ObserveCoarseLocationUpdatesLogic
import com.galrotro.location.data.repository.LocationRepositoryImpl
import com.galrotro.media.data.ExoPlayerManager
import com.galrotro.media.data.VideoPlayerRepositoryImpl
import com.galrotro.media.feature.MediaModule
import com.galrotro.news.data.repository.ApplicationNewsRepositoryImpl
import com.galrotro.notification.core.logic.AcknowledgeLiveUpdateLogic
import com.galrotro.notification.core.logic.AreAllNotificationChannelsEnabledLogic
import com.galrotro.notification.core.logic.GetLiveUpdateRegistrationLogic
import com.galrotro.notification.core.logic.IsKnownNotificationChannelEnabledLogic
import com.galrotro.notification.core.logic.IsLiveUpdatesEnabledLogic
import com.galrotro.notification.core.logic.SyncDeviceAndNotificationSettingsLogic
import com.galrotro.notification.data.repository.AndroidNotificationChannelRepository
import com.galrotro.notification.data.repository.DataStoreLiveUpdateStore
import com.galrotro.notification.data.repository.FcmPushRepository
import com.galrotro.notification.data.repository.GalroTroApiLinkedDevicesRepository
import com.galrotro.notification.data.repository.GalroTroApiLiveUpdateAcknowledgementRepository
import com.galrotro.notification.presentation.DeviceSyncEffects
import com.galrotro.notification.presentation.DeviceSyncPresentation
import com.galrotro.notification.view.DeviceSyncAppFeature
import com.galrotro.notification.view.liveupdate.LiveUpdateController
import com.galrotro.notification.view.liveupdate.LiveUpdateNotifier
import com.galrotro.oolong.android.effects.AndroidApplicationForegroundBackgroundEffects
import com.galrotro.permissions.data.IsLocationPermissionGrantedLogicImpl
import com.galrotro.permissions.data.SharedPreferencesLaunchCountPersistence
import com.galrotro.permissions.data.SharedPreferencesLocationPermissionPromptPersistence
import com.galrotro.permissions.data.SharedPreferencesNotificationPermissionPromptPersistence
import com.galrotro.permissions.data.ShouldShowNotificationPermissionPromptLogicImpl
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import com.galrotro.rally.data.repository.WidgetsRepositoryImpl
import com.galrotro.rally.di.RallyApplicationBindingModule
import com.galrotro.rally.di.RallyApplicationModule
import com.galrotro.twofactor.data.repository.TwoFactorVerificationRepositoryImpl
import com.galrotro.twofactor.di.verification.TwoFactorVerificationApplicationBindingModule
import com.galrotro.twofactor.di.verification.`TwoFactorVerificationApplicationBindingModule$ProvideInMemorySentTwoFactorVerificationChallengesRepositoryMetroFactory`
import android.app.Application
import android.app.NotificationManager
import com.galrotro.android.auth.data.api.UserProfileApi
import com.galrotro.android.auth.data.repository.AccountRepositoryImpl
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.notification.view.liveupdate.LiveUpdateNotificationsHelper
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.rally.core.repository.WidgetsRepository
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import com.galrotro.twofactor.data.api.TwoFactorVerifiedEndpointInterceptor

// Application-level dependency graph: a builder and the implementation holding the
// wired application modules and their providers.

/**
 * The graph is wired entirely during construction. Field initializers and the init block run top
 * to bottom, and each provider captures the provider objects it is handed at that moment. A field
 * read before its own initializer has run is still null, so every provider must be built after
 * everything it passes along. Moving a declaration above one of its inputs breaks that wiring.
 * Constructor parameters without val (experimentationApplicationModule, aldabexModule,
 * googlePlacesModule, fenbenorModule, sardineModule) are reachable only from initializers and the
 * init block, so every provider that needs them has to be created there.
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

  /**
   * The builder takes only the experimentation module from outside. None of the other modules
   * held in Impl has a setter here.
   */
  public interface Builder {
    public fun withExperimentationModule(experimentationModule: ExperimentationApplicationModule): Builder

    public fun build(): Impl
  }

  /**
   * Implemented by the Application, which holds the graph once onCreate has built it.
   */
  interface Provider {
    val applicationGraph: GalroTroApplicationGraph?
  }

  // Creates the application modules and wires the application-scoped providers to their dependencies.
  @Deprecated("Internal graph implementation")
  class Impl(
    @JvmField
    val applicationGraphModuleInstance: ApplicationGraphModule,
    experimentationApplicationModule: ExperimentationApplicationModule,
    @JvmField
    val legacySingletonBridgeModuleInstance: LegacySingletonToApplicationScopeBridgeModule,
    @JvmField
    val authModuleInstance: AuthApplicationModule,
    aldabexModule: AldabexModule,
    googlePlacesModule: GooglePlacesModule,
    @JvmField
    val networkingModuleInstance: NetworkingApplicationModule,
    fenbenorModule: FenbenorModule,
    sardineModule: SardineModule,
    @JvmField
    val snapchatModuleInstance: SnapchatModule,
  ) : GalroTroApplicationGraph {

    /**
     * Modules with no constructor inputs are created here rather than passed in. Those exposed as
     * public ...Instance fields can be read from outside the graph. The private ones are reachable
     * only through the providers built below.
     */
    private val browseApplicationModule = BrowseApplicationModule()

    private val bulkTicketSaleTutorialDataStoreModule = BulkTicketSaleTutorialDataStoreModule()

    private val listingsApplicationBindingModule = ListingsApplicationBindingModule()

    private val listingsApplicationModule = ListingsApplicationModule()

    private val mapsModule = MapsModule()

    private val promoCodeApplicationBindingModule = PromoCodeApplicationBindingModule()

    @JvmField
    val reviewPromptApplicationModuleInstance = ReviewPromptApplicationModule()

    private val transfersBindingModule = TransfersBindingModule()

    private val transfersModule = TransfersModule()

    private val trustSignalsBindingModule = TrustSignalsBindingModule()

    @JvmField
    val venueAreasModuleInstance = VenueAreasModule()

    private val coroutinesModule = CoroutinesModule()

    private val isHybridMapModule = IsHybridMapModule()

    private val eventTicketsApplicationBindingModule = EventTicketsApplicationBindingModule()

    private val sgExperimentationApplicationBindingModule = SgExperimentationApplicationBindingModule

    private val sgExperimentationApplicationModule = SgExperimentationApplicationModule

    private val listingDetailModule = ListingDetailModule()

    @JvmField
    val locationApplicationModuleInstance = LocationApplicationModule()

    private val mediaModule = MediaModule()

    @JvmField
    val newsApplicationBindingModuleInstance = NewsApplicationBindingModule()

    @JvmField
    val notificationApplicationModuleInstance = NotificationApplicationModule()

    @JvmField
    val permissionsApplicationModuleInstance = PermissionsApplicationModule()

    private val rallyApplicationBindingModule = RallyApplicationBindingModule()

    private val rallyApplicationModule = RallyApplicationModule()

    private val twoFactorVerificationApplicationBindingModule = TwoFactorVerificationApplicationBindingModule()

    /**
     * Holds this graph as an ordinary value. It is assigned while construction is still running,
     * so a consumer that reads fields through it during construction sees only the fields
     * initialized so far.
     */
    @JvmField
    val thisGraphInstance: GalroTroApplicationGraph.Impl = this

    /**
     * Declared first because almost every later provider that needs the Application reads this
     * field. It is not wrapped in DoubleCheck, so each request calls into ApplicationGraphModule
     * again.
     */
    @JvmField
    val provideApplicationProvider: ApplicationGraphModule.ProvideApplicationMetroFactory = ApplicationGraphModule.ProvideApplicationMetroFactory(
      this@Impl.applicationGraphModuleInstance,
    )

    /**
     * DoubleCheck makes this a single instance: the first get() builds it and later calls return
     * the same object. It must precede the notification channel repository and LiveUpdateNotifier,
     * which both take it.
     */
    @JvmField
    val provideNotificationManagerProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideNotificationManagerMetroFactory(
    this@Impl.notificationApplicationModuleInstance,
    this@Impl.provideApplicationProvider,
    ))

    /**
     * Bridge providers like this one are not wrapped in DoubleCheck, so each request goes back to
     * LegacySingletonToApplicationScopeBridgeModule. This graph adds no caching of its own for
     * them.
     */
    @JvmField
    val provideLoggerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideLoggerMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideLoggerMetroFactory.create(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    @JvmField
    val provideRxSchedulerFactory2Provider: LegacySingletonToApplicationScopeBridgeModule.ProvideRxSchedulerFactory2MetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideRxSchedulerFactory2MetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    /**
     * The API environment comes from the bridge module and is then passed through
     * NetworkingApplicationModule. The GalroTro base URL, the Eppo base URL and both map specs
     * read it, so it has to exist before any of them.
     */
    @JvmField
    val provideApiEnvironmentProvider: NetworkingApplicationModule.ProvideApiEnvironmentMetroFactory = NetworkingApplicationModule.ProvideApiEnvironmentMetroFactory(
    this@Impl.networkingModuleInstance,
    LegacySingletonToApplicationScopeBridgeModule.ProvideApiEnvironmentProviderMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    ),
    )

    /**
     * Every spec built on a GalroTro base URL shares this provider, so a different environment
     * moves all of them together.
     */
    @JvmField
    val provideSgApiBaseHttpUrlProvider: NetworkingApplicationModule.ProvideSgApiBaseHttpUrlMetroFactory = NetworkingApplicationModule.ProvideSgApiBaseHttpUrlMetroFactory(
    this@Impl.networkingModuleInstance,
    this@Impl.provideApiEnvironmentProvider,
    )

    @JvmField
    val provideNullabilityAssessorProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideNullabilityAssessorMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideNullabilityAssessorMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    /**
     * Cached so the converter factories, the listings spec and the map tiles spec all get the same
     * dispatcher instance.
     */
    @JvmField
    val providesParallelComputationDispatcherProvider = DoubleCheck.provider(CoroutinesModule.ProvidesParallelComputationDispatcherMetroFactory())

    @JvmField
    val provideCrashReporterProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideCrashReporterMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideCrashReporterMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    @JvmField
    val provideGetExperimentAssignmentLogicProvider: SgExperimentationApplicationModule.ProvideGetExperimentAssignmentLogicMetroFactory = SgExperimentationApplicationModule.ProvideGetExperimentAssignmentLogicMetroFactory(
    this@Impl.sgExperimentationApplicationModule,
    )

    @JvmField
    val provideBuildVersionProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideBuildVersionMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideBuildVersionMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    /**
     * The inner DatadogDecodingErrorReporter factory is not cached, but the outer DoubleCheck
     * keeps the first result. One reporter therefore serves the lenient converter, the listings
     * spec and the map coordinates spec.
     */
    @JvmField
    val provideDecodingErrorReporterProvider = DoubleCheck.provider(ProvideDecodingErrorReporterMetroFactory(
    DatadogDecodingErrorReporter.MetroFactory(
    this@Impl.provideGetExperimentAssignmentLogicProvider,
    ),
    this@Impl.provideBuildVersionProvider,
    ))

    @JvmField
    val providePerformanceTrackerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvidePerformanceTrackerMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvidePerformanceTrackerMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    @JvmField
    val providesStandardJsonProvider: NetworkingApplicationModule.ProvidesStandardJsonMetroFactory = NetworkingApplicationModule.ProvidesStandardJsonMetroFactory(
    this@Impl.networkingModuleInstance,
    )

    /**
     * One lenient converter factory is shared by the GalroTro converter factories and the map
     * tiles spec. It depends on the decoding error reporter above, which must already be assigned.
     */
    @JvmField
    val provideLenientRetrofitConverterFactoryProvider = DoubleCheck.provider(NetworkingApplicationModule.ProvideLenientRetrofitConverterFactoryMetroFactory(
    this@Impl.networkingModuleInstance,
    this@Impl.providePerformanceTrackerProvider,
    this@Impl.provideCrashReporterProvider,
    this@Impl.provideDecodingErrorReporterProvider,
    this@Impl.providesStandardJsonProvider,
    ))

    /**
     * Not cached here, so each request calls the module again. The lenient converter factory and
     * dispatcher it receives are still the cached singletons above.
     */
    @JvmField
    val provideSgConverterFactoriesProvider: NetworkingApplicationModule.ProvideSgConverterFactoriesMetroFactory = NetworkingApplicationModule.ProvideSgConverterFactoriesMetroFactory(
    this@Impl.networkingModuleInstance,
    this@Impl.provideLenientRetrofitConverterFactoryProvider,
    this@Impl.provideNullabilityAssessorProvider,
    this@Impl.providesParallelComputationDispatcherProvider,
    )

    @JvmField
    val providesStandardOkHttpClientFactoryProvider: LegacySingletonToApplicationScopeBridgeModule.ProvidesStandardOkHttpClientFactoryMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvidesStandardOkHttpClientFactoryMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    /**
     * The standard spec feeds the Iterable JWT, account credits, incentive program, venue config,
     * promo code, devices and live-updates APIs. It takes the same five inputs as the essential
     * spec below. The two are separate cached objects, so APIs built from one never share the
     * other's instance.
     */
    @JvmField
    val provideStandardApiFactorySpecProvider = DoubleCheck.provider(NetworkingApplicationModule.ProvideStandardApiFactorySpecMetroFactory(
    this@Impl.networkingModuleInstance,
    this@Impl.provideSgApiBaseHttpUrlProvider,
    this@Impl.providesStandardOkHttpClientFactoryProvider,
    this@Impl.provideSgConverterFactoriesProvider,
    this@Impl.provideRxSchedulerFactory2Provider,
    ))

    /**
     * IterableAppVisibility has no inputs, so its factory is passed as an object rather than
     * constructed.
     */
    @JvmField
    val iterableAppVisibilityProvider: DoubleCheck<IterableAppVisibility> = DoubleCheck.provider(IterableAppVisibility.MetroFactory)

    /**
     * The JWT API factory nested here is not cached on its own. The handler is cached, so the API
     * is resolved once, when the handler is first built.
     */
    @JvmField
    val iterableJwtAuthHandlerProvider: DoubleCheck<IterableJwtAuthHandler> = DoubleCheck.provider(IterableJwtAuthHandler.MetroFactory(
    ProvideIterableJwtApiMetroFactory(
    this@Impl.provideStandardApiFactorySpecProvider,
    ),
    this@Impl.iterableAppVisibilityProvider,
    this@Impl.provideLoggerProvider,
    ))

    @JvmField
    val accountCreditRepositoryImplProvider: DoubleCheck<AccountCreditRepositoryImpl> = DoubleCheck.provider(AccountCreditRepositoryImpl.MetroFactory(
    ProvideAccountCreditsApiMetroFactory(
    this@Impl.provideStandardApiFactorySpecProvider,
    ),
    ))

    /**
     * The essential spec is used by the authentication, two-factor, transfers, listing detail and
     * widgets APIs. Its inputs are identical to the standard spec above.
     */
    @JvmField
    val provideEssentialApiFactorySpecProvider = DoubleCheck.provider(NetworkingApplicationModule.ProvideEssentialApiFactorySpecMetroFactory(
    this@Impl.networkingModuleInstance,
    this@Impl.provideSgApiBaseHttpUrlProvider,
    this@Impl.providesStandardOkHttpClientFactoryProvider,
    this@Impl.provideSgConverterFactoriesProvider,
    this@Impl.provideRxSchedulerFactory2Provider,
    ))

    /**
     * Private and uncached because it only feeds AuthRepositoryImpl. It must come after the
     * essential spec it captures.
     */
    private val authenticationApiFactory = AuthApplicationModule.ProvidesAuthenticationApiMetroFactory.create(
    this@Impl.authModuleInstance,
    this@Impl.provideEssentialApiFactorySpecProvider,
    )

    @JvmField
    val provideAuthControllerProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideAuthControllerMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideAuthControllerMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    /**
     * Not wrapped in DoubleCheck. The observe-auth logic, incentive program and Iterable identity
     * each get what the module returns per request, and no shared instance is enforced here.
     */
    @JvmField
    val provideAuthRepositoryProvider: AuthApplicationModule.ProvideAuthRepositoryMetroFactory = AuthApplicationModule.ProvideAuthRepositoryMetroFactory(
    this@Impl.authModuleInstance,
    AuthRepositoryImpl.MetroFactory(
    this@Impl.provideAuthControllerProvider,
    this@Impl.authenticationApiFactory,
    ),
    )

    /**
     * Built on the auth repository declared just above. The auth effects and Iterate surveys use
     * it.
     */
    @JvmField
    val provideObserveAuthUserUpdatesLogicProvider: AuthApplicationModule.ProvideObserveAuthUserUpdatesLogicMetroFactory = AuthApplicationModule.ProvideObserveAuthUserUpdatesLogicMetroFactory(
    this@Impl.authModuleInstance,
    ObserveAuthUserLogic.Impl.MetroFactory(
    this@Impl.provideAuthRepositoryProvider,
    ),
    )

    /**
     * This unknown-domain mapper is shared by both API failure mappers, device attribution, the
     * persistent experimentation overrides and the Eppo repository. None of these mappers is
     * cached.
     */
    @JvmField
    val mapperProvider: UnknownDomain.Mapper.MetroFactory = UnknownDomain.Mapper.MetroFactory.create()

    @JvmField
    val galroTroApiFailureMapperProvider: GalroTroApiFailureMapper.MetroFactory = GalroTroApiFailureMapper.MetroFactory.create(
    this@Impl.mapperProvider,
    )

    /**
     * Wraps the plain API failure mapper, so it must come after it. Two-factor, promo codes,
     * transfers, event tickets and widgets use this restricted variant. Listings, maps, devices,
     * device sync, and live-update acknowledgement use the plain one.
     */
    @JvmField
    val galroTroRestrictedApiFailureMapperProvider: GalroTroRestrictedApiFailureMapper.MetroFactory = GalroTroRestrictedApiFailureMapper.MetroFactory(
    this@Impl.galroTroApiFailureMapperProvider,
    )

    /**
     * The API factory is nested inside the repository factory, so it is created only when the
     * repository is first built. DoubleCheck then keeps that repository for the life of the graph.
     */
    @JvmField
    val provideTwoFactorVerificationRepositoryProvider = DoubleCheck.provider(TwoFactorVerificationApplicationBindingModule.ProvideTwoFactorVerificationRepositoryMetroFactory(
    this@Impl.twoFactorVerificationApplicationBindingModule,
    TwoFactorVerificationRepositoryImpl.MetroFactory(
    TwoFactorVerificationApplicationBindingModule.ProvidesTwoFactorVerificationApiMetroFactory(
    this@Impl.twoFactorVerificationApplicationBindingModule,
    this@Impl.provideEssentialApiFactorySpecProvider,
    ),
    this@Impl.galroTroRestrictedApiFailureMapperProvider,
    ),
    ))

    /**
     * Memoized, so every consumer in the graph gets the same IO dispatcher instance.
     */
    @JvmField
    val providesIoDispatcherProvider = DoubleCheck.provider(CoroutinesModule.ProvidesIoDispatcherMetroFactory())

    @JvmField
    val provideSessionIdProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideSessionIdMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideSessionIdMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    /**
     * Cached auth effects. The device sync feature reuses this same instance.
     */
    @JvmField
    val provideAuthEffectsProvider = DoubleCheck.provider(AuthApplicationModule.ProvideAuthEffectsMetroFactory(
    this@Impl.authModuleInstance,
    AuthUserEffects.Impl.MetroFactory(
    this@Impl.provideObserveAuthUserUpdatesLogicProvider,
    ),
    ))

    @JvmField
    val provideApplicationContextProvider: LegacySingletonToApplicationScopeBridgeModule.ProvideApplicationContextMetroFactory = LegacySingletonToApplicationScopeBridgeModule.ProvideApplicationContextMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    )

    @JvmField
    val provideBrowseBannerDismissalPersistenceProvider = DoubleCheck.provider(BrowseApplicationModule.ProvideBrowseBannerDismissalPersistenceMetroFactory(
    this@Impl.browseApplicationModule,
    SharedPreferencesBrowseBannerDismissalPersistence.MetroFactory(
    this@Impl.provideApplicationContextProvider,
    ),
    ))

    /**
     * The location controller comes from the bridge module. City, coarse and current-location
     * logic all share this one cached repository.
     */
    @JvmField
    val provideLocationRepositoryProvider = DoubleCheck.provider(LocationApplicationModule.ProvideLocationRepositoryMetroFactory(
    this@Impl.locationApplicationModuleInstance,
    LocationRepositoryImpl.MetroFactory(
    LegacySingletonToApplicationScopeBridgeModule.ProvideLocationControllerMetroFactory(
    this@Impl.legacySingletonBridgeModuleInstance,
    ),
    ),
    ))

    @JvmField
    val provideObserveCityLocationUpdatesLogicProvider = DoubleCheck.provider(LocationApplicationModule.ProvideObserveCityLocationUpdatesLogicMetroFactory(
    this@Impl.locationApplicationModuleInstance,
    ObserveCityLocationUpdatesLogic.Impl.MetroFactory(
    this@Impl.provideLocationRepositoryProvider,
    ),
    ))

    /**
     * Two cache layers: the inner DoubleCheck holds the single in-memory repository, and the outer
     * one holds what the module returns for it. The date filter, feed cache and resolved-country
     * repositories below follow the same pattern.
     */
    @JvmField
    val provideBrowseCityLocationRepositoryProvider = DoubleCheck.provider(BrowseApplicationModule.ProvideBrowseCityLocationRepositoryMetroFactory(
    this@Impl.browseApplicationModule,
    DoubleCheck.provider(InMemoryBrowseCityLocationRepository.MetroFactory(
        this@Impl.provideObserveCityLocationUpdatesLogicProvider,
        this@Impl.providesIoDispatcherProvider,
      )),
    ))

    @JvmField
    val provideBrowseDateFilterRepositoryProvider = DoubleCheck.provider(BrowseApplicationModule.ProvideBrowseDateFilterRepositoryMetroFactory(
    this@Impl.browseApplicationModule,
    DoubleCheck.provider(InMemoryBrowseDateFilterRepository.MetroFactory),
    ))

    @JvmField
    val provideBrowseFeedCacheProvider = DoubleCheck.provider(BrowseApplicationModule.ProvideBrowseFeedCacheMetroFactory(
    this@Impl.browseApplicationModule,
    DoubleCheck.provider(InMemoryBrowseFeedCache.MetroFactory),
    ))

    @JvmField
    val provideResolvedCountryRepositoryProvider = DoubleCheck.provider(BrowseApplicationModule.ProvideResolvedCountryRepositoryMetroFactory(
    this@Impl.browseApplicationModule,
    DoubleCheck.provider(InMemoryResolvedCountryRepository.MetroFactory),
    ))


    // Assigned in the init block below, in dependency order.
    @JvmField
    val providesBulkTicketSaleTutorialRepositoryProvider: DoubleCheck<*>
    @JvmField
    val provideDatadogClientTokenProvider: DoubleCheck<*>
    @JvmField
    val provideDeviceAttributionRepositoryProvider: DoubleCheck<com.galrotro.experimentation.core.repository.DeviceAttributionRepository>
    @JvmField
    val provideGetDeviceUserIdLogicProvider: DoubleCheck<GetDeviceUserIdLogic>
    @JvmField
    val datadogStartupSettingsStoreProvider: DoubleCheck<DatadogStartupSettingsStore>
    @JvmField
    val provideExperimentOverridesDataStoreProvider: DoubleCheck<com.galrotro.experimentation.data.datastore.ExperimentOverridesDataStore>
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
    val provideEppoClientProvider: DoubleCheck<cloud.brireto.android.EppoClient>
    @JvmField
    val eppoVariantMapperProvider: EppoVariantMapper.MetroFactory
    @JvmField
    val providePersistentExperimentationOverridesRepositoryProvider: DoubleCheck<com.galrotro.experimentation.data.repository.PersistentExperimentationOverridesRepository>
    @JvmField
    val provideExperimentationOverridesRepositoryProvider: DoubleCheck<com.galrotro.experimentation.core.repository.ExperimentationOverridesRepository>
    @JvmField
    val provideExperimentationRepositoryProvider: DoubleCheck<com.galrotro.experimentation.core.repository.ExperimentationRepository>
    @JvmField
    val provideResolveExperimentVariantLogicProvider: DoubleCheck<ResolveExperimentVariantLogic>
    @JvmField
    val provideFeatureFlagRepositoryProvider: DoubleCheck<com.galrotro.experimentation.core.repository.DevelopmentFlagRepository>
    @JvmField
    val provideIsFeatureFlagAvailableLogicProvider: DoubleCheck<IsDevelopmentFlagEnabledLogic>
    @JvmField
    val providesAldabexIntegrationProvider: DoubleCheck<*>
    @JvmField
    val providesAldabexWebViewHelperProvider: DoubleCheck<*>
    @JvmField
    val implProvider: DoubleCheck<ShouldShowTicketStackLogic.Impl>
    @JvmField
    val bindGooglePlacesRepositoryProvider: DoubleCheck<com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository>
    @JvmField
    val provideIsAddressAutocompleteAvailableLogicProvider: DoubleCheck<IsAddressAutocompleteAvailableLogic>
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
    val providesMainDispatcherProvider: DoubleCheck<MainDispatcher>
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
    val provideGetListingDisplayPriceForEventLogicProvider: DoubleCheck<GetListingDisplayPriceForEventLogic>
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
    val sharedPreferencesNotificationHubReceiptStoreProvider: DoubleCheck<SharedPreferencesNotificationHubReceiptStore>
    @JvmField
    val iterableNotificationHubRepositoryProvider: DoubleCheck<*>
    @JvmField
    val providePanoramaHintRepositoryProvider: DoubleCheck<*>
    @JvmField
    val deviceLocaleProviderImplProvider: DeviceLocaleProviderImpl.MetroFactory
    @JvmField
    val priceDisplayHelperProvider: DoubleCheck<PriceDisplayHelper>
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
    val provideReviewPromptPreferencesProvider: DoubleCheck<com.galrotro.android.reviewprompt.core.ReviewPromptPreferences>
    @JvmField
    val provideIsReviewPrePromptEnabledLogicProvider: DoubleCheck<com.galrotro.android.reviewprompt.core.IsReviewPrePromptEnabledLogic>
    @JvmField
    val provideIsReviewPromptEnabledLogicProvider: DoubleCheck<com.galrotro.android.reviewprompt.core.IsReviewPromptEnabledLogic>
    @JvmField
    val bindFenbenorRepositoryProvider: DoubleCheck<com.galrotro.android.fenbenor.core.repository.FenbenorRepository>
    @JvmField
    val providesSardineIntegrationProvider: DoubleCheck<com.galrotro.android.sardine.core.repository.SardineRepository>
    @JvmField
    val provideTransfersRepositoryProvider: DoubleCheck<*>
    @JvmField
    val provideIsVerifiedByGalroTroEnabledProvider: DoubleCheck<com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled>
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
    val provideMutableExperimentationOverridesRepositoryProvider: DoubleCheck<com.galrotro.experimentation.core.repository.MutableExperimentationOverridesRepository>
    @JvmField
    val provideExperimentationConfigurationProvider: DoubleCheck<com.galrotro.experimentation.presentation.ExperimentationFeatureConfiguration>
    @JvmField
    val provideExperimentationAppFeatureProvider: DoubleCheck<ExperimentationAppFeature>
    @JvmField
    val provideListingDetailApiProvider: DoubleCheck<*>
    @JvmField
    val provideGetCurrentLocationLogicProvider: DoubleCheck<*>
    @JvmField
    val provideVideoPlayerRepositoryProvider: DoubleCheck<com.galrotro.media.core.VideoPlayerRepository>
    lateinit var provideUploadApiFactoryFactoryProvider: DoubleCheck<*>
    /**
     * Like every lateinit provider in this block, reading it before it is assigned throws
     * UninitializedPropertyAccessException. A provider that captures one of these must read it
     * only inside its own get, not while the graph is being built.
     */
    lateinit var provideApplicationNewsRepositoryProvider: DoubleCheck<*>
    lateinit var provideNotificationPermissionsRepositoryProvider: DoubleCheck<NotificationChannelRepository>
    lateinit var provideAreAllNotificationChannelsEnabledLogicProvider: DoubleCheck<AreAllNotificationChannelsEnabledLogic>
    lateinit var provideShouldUpdateDeviceLogicProvider: DoubleCheck<ShouldUpdateDeviceLogic>
    lateinit var provideObserveCoarseLocationUpdatesLogicProvider: DoubleCheck<ObserveCoarseLocationUpdatesLogic>
    lateinit var provideIsKnownNotificationChannelEnabledLogicProvider: DoubleCheck<IsKnownNotificationChannelEnabledLogic>
    lateinit var provideIsLiveUpdatesEnabledLogicProvider: DoubleCheck<IsLiveUpdatesEnabledLogic>
    lateinit var provideGetLiveUpdateRegistrationLogicProvider: DoubleCheck<GetLiveUpdateRegistrationLogic>
    lateinit var provideLinkedDevicesRepositoryProvider: DoubleCheck<LinkedDevicesRepository>
    lateinit var providePushRepositoryProvider: DoubleCheck<PushRepository>
    lateinit var provideDeviceSyncFeatureProvider: DoubleCheck<*>
    lateinit var provideAcknowledgeLiveUpdateLogicProvider: DoubleCheck<AcknowledgeLiveUpdateLogic>
    lateinit var provideLiveUpdateStoreProvider: DoubleCheck<LiveUpdateStore>
    lateinit var liveUpdateControllerProvider: DoubleCheck<LiveUpdateController>
    lateinit var provideIsLocationPermissionGrantedLogicProvider: DoubleCheck<*>
    lateinit var provideLaunchCountPersistenceProvider: DoubleCheck<com.galrotro.permissions.core.repository.LaunchCountPersistence>
    lateinit var provideNotificationPermissionPromptPersistenceProvider: DoubleCheck<com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence>
    lateinit var provideShouldShowNotificationPermissionPromptLogicProvider: DoubleCheck<*>
    lateinit var provideLocationPermissionPromptPersistenceProvider: DoubleCheck<*>
    @JvmField
    val provideWidgetsRepositoryProvider: DoubleCheck<WidgetsRepository>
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

    /**
     * The init block continues wiring in dependency order. Locals declared here are reachable only
     * through the providers that capture them, so nothing else in the graph can share their
     * instances. These are the data stores, the configuration helper, the listings spec and API,
     * the venue config API, the device sync logic and the live-update acknowledgement repository.
     */
    init {
      val bulkTicketSaleTutorialDataStoreProvider = DoubleCheck.provider(BulkTicketSaleTutorialDataStoreModule.ProvidesBulkTicketSaleTutorialDataStoreMetroFactory(
      this@Impl.bulkTicketSaleTutorialDataStoreModule,
      this@Impl.provideApplicationProvider,
      ))

      providesBulkTicketSaleTutorialRepositoryProvider = DoubleCheck.provider(BulkTicketSaleTutorialDataStoreModule.ProvidesBulkTicketSaleTutorialRepositoryMetroFactory(
      this@Impl.bulkTicketSaleTutorialDataStoreModule,
      bulkTicketSaleTutorialDataStoreProvider,
      this@Impl.provideLoggerProvider,
      ))

      // The client-token factory is an object with no inputs. DoubleCheck means the token is
      // produced once.
      provideDatadogClientTokenProvider = DoubleCheck.provider(ProvideDatadogClientTokenMetroFactory)

      // Kept local so only AndroidDeviceAttributionRepository below uses this data store.
      val deviceAttributionPreferencesDataStoreProvider = DoubleCheck.provider(SgExperimentationApplicationModule.ProvideDeviceAttributionRepositoryPreferencesDataStoreMetroFactory(
      this@Impl.sgExperimentationApplicationModule,
      this@Impl.provideApplicationProvider,
      ))

      provideDeviceAttributionRepositoryProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideDeviceAttributionRepositoryMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      AndroidDeviceAttributionRepository.MetroFactory(
      this@Impl.provideApplicationProvider,
      deviceAttributionPreferencesDataStoreProvider,
      this@Impl.provideLoggerProvider,
      this@Impl.providesIoDispatcherProvider,
      this@Impl.mapperProvider,
      ),
      ))

      // Depends on the attribution repository assigned just above. Experimentation effects, device
      // sync logic and live-update acknowledgement reuse this one cached logic.
      provideGetDeviceUserIdLogicProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideGetDeviceUserIdLogicMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      GetDeviceUserIdLogic.Impl.MetroFactory(
      this@Impl.provideDeviceAttributionRepositoryProvider,
      ),
      ))

      datadogStartupSettingsStoreProvider = DoubleCheck.provider(DatadogStartupSettingsStore.MetroFactory(
      this@Impl.provideApplicationProvider,
      ))

      provideExperimentOverridesDataStoreProvider = DoubleCheck.provider(SgExperimentationApplicationModule.ProvideExperimentOverridesDataStoreMetroFactory(
      this@Impl.sgExperimentationApplicationModule,
      this@Impl.provideApplicationProvider,
      ))

      // Uncached. The analytics tracker below wraps it and must be assigned after it, and
      // LiveUpdateController also takes it directly.
      provideActionTrackerProvider = LegacySingletonToApplicationScopeBridgeModule.ProvideActionTrackerMetroFactory.create(
      this@Impl.legacySingletonBridgeModuleInstance,
      )

      // Not wrapped in DoubleCheck, so the experiment assignment logger and each Iterate argument
      // call the module factory again on every request.
      provideAnalyticsActionTrackerImplProvider = ProvideAnalyticsActionTrackerImplMetroFactory(
      this@Impl.provideActionTrackerProvider,
      )

      // Built from the constructor-only experimentationApplicationModule, which is why it lives in
      // init. The SDK key and base URL factories are nested, so they are resolved only when the
      // client is first built. The base URL reads the API environment, so the client follows
      // whatever environment the bridge module supplies.
      provideEppoClientProvider = DoubleCheck.provider(ExperimentationApplicationModule.ProvideEppoClientMetroFactory(
      experimentationApplicationModule,
      this@Impl.provideApplicationProvider,
      ExperimentationApplicationModule.ProvideEppoSdkKeyMetroFactory(
      experimentationApplicationModule,
      ),
      ExperimentationApplicationModule.ProvideEppoApiBaseUrlMetroFactory(
      experimentationApplicationModule,
      this@Impl.provideApiEnvironmentProvider,
      ),
      ExperimentAssignmentLogger.MetroFactory(
      this@Impl.provideAnalyticsActionTrackerImplProvider,
      this@Impl.provideLoggerProvider,
      ),
      ))

      // Uncached mapper shared by the configuration helper and the Eppo repository.
      eppoVariantMapperProvider = EppoVariantMapper.MetroFactory()

      // The helper and the Eppo repository below both receive the same cached Eppo client.
      val experimentConfigurationHelperProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideExperimentConfigurationHelperMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      EppoExperimentConfigurationHelper.MetroFactory(
        this@Impl.provideEppoClientProvider,
        this@Impl.providesStandardJsonProvider,
        this@Impl.eppoVariantMapperProvider,
      ),
      ))

      // One cached persistent overrides repository feeds both the read-only overrides binding
      // below and the mutable binding assigned later.
      providePersistentExperimentationOverridesRepositoryProvider = DoubleCheck.provider(SgExperimentationApplicationModule.ProvidePersistentExperimentationOverridesRepositoryMetroFactory(
      this@Impl.sgExperimentationApplicationModule,
      this@Impl.provideExperimentOverridesDataStoreProvider,
      this@Impl.mapperProvider,
      this@Impl.providesIoDispatcherProvider,
      this@Impl.providesStandardJsonProvider,
      experimentConfigurationHelperProvider,
      ))

      provideExperimentationOverridesRepositoryProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideExperimentationOverridesRepositoryMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      this@Impl.providePersistentExperimentationOverridesRepositoryProvider,
      ))

      // Subject attributes combine the build version and the auth controller. They are not cached
      // separately, so they are produced when this repository is first built.
      provideExperimentationRepositoryProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideExperimentationRepositoryMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      EppoExperimentationRepository.MetroFactory(
      this@Impl.provideEppoClientProvider,
      this@Impl.providesStandardJsonProvider,
      this@Impl.mapperProvider,
      this@Impl.eppoVariantMapperProvider,
      SubjectAttributesProvider.MetroFactory(
      this@Impl.provideBuildVersionProvider,
      this@Impl.provideAuthControllerProvider,
      ),
      this@Impl.provideCrashReporterProvider,
      ),
      ))

      // Reads the Eppo-backed repository and the overrides repository, both of which must be
      // assigned above this line.
      provideResolveExperimentVariantLogicProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideResolveExperimentVariantLogicMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      ResolveExperimentVariantLogic.Impl.MetroFactory(
      this@Impl.provideExperimentationRepositoryProvider,
      this@Impl.provideExperimentationOverridesRepositoryProvider,
      ),
      ))

      // Development flags come from the bridge module. The availability logic below reads this
      // cached repository, and the incentive program and widgets APIs use that logic.
      provideFeatureFlagRepositoryProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideFeatureFlagRepositoryMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      DevelopmentFlagRepositoryImpl.MetroFactory(
      LegacySingletonToApplicationScopeBridgeModule.ProvideDevelopmentFlagsMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      ),
      ))

      provideIsFeatureFlagAvailableLogicProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideIsFeatureFlagAvailableLogicMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      IsDevelopmentFlagEnabledLogic.Impl.MetroFactory(
      this@Impl.provideFeatureFlagRepositoryProvider,
      ),
      ))

      // The Aldabex, Google Places, Fenbenor and Sardine providers use constructor-only module
      // parameters, so they can only be built in init.
      providesAldabexIntegrationProvider = DoubleCheck.provider(AldabexModule.ProvidesAldabexIntegrationMetroFactory(
      aldabexModule,
      AldabexIntegration.Impl.MetroFactory(
      this@Impl.provideLoggerProvider,
      ),
      ))

      providesAldabexWebViewHelperProvider = DoubleCheck.provider(AldabexModule.ProvidesAldabexWebViewHelperMetroFactory(
      aldabexModule,
      ))

      // implProvider is the cached ShouldShowTicketStackLogic.Impl, backed by the bridge module's
      // day-of-event feature switch.
      implProvider = DoubleCheck.provider(ShouldShowTicketStackLogic.Impl.MetroFactory(
      LegacySingletonToApplicationScopeBridgeModule.ProvideDayOfEventFeatureSwitchMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      ))

      // Autocomplete availability below depends on this cached repository binding, so their order
      // is fixed.
      bindGooglePlacesRepositoryProvider = DoubleCheck.provider(GooglePlacesModule.BindGooglePlacesRepositoryMetroFactory(
      googlePlacesModule,
      ))

      provideIsAddressAutocompleteAvailableLogicProvider = DoubleCheck.provider(GooglePlacesModule.ProvideIsAddressAutocompleteAvailableLogicMetroFactory(
      googlePlacesModule,
      IsAddressAutocompleteAvailableLogic.Impl.MetroFactory(
      this@Impl.bindGooglePlacesRepositoryProvider,
      ),
      ))

      sierraAgentStoreProvider = DoubleCheck.provider(SierraAgentStore.MetroFactory)

      // Uncached. The incentive program, notification hub, review prompt and live-updates checks
      // each pair it with the experiment assignment logic.
      provideAwaitExperimentAssignmentsLogicProvider = SgExperimentationApplicationModule.ProvideAwaitExperimentAssignmentsLogicMetroFactory()

      // Uncached fake store, reached only through FakeIncentiveProgramApi below.
      sharedPreferencesIncentiveProgramFakeStoreProvider = SharedPreferencesIncentiveProgramFakeStore.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      )

      // Cached main dispatcher used by the incentive program, Iterable identity and video player
      // repository.
      providesMainDispatcherProvider = DoubleCheck.provider(CoroutinesModule.ProvidesMainDispatcherMetroFactory())

      defaultDateFactoryProvider = DefaultDateFactory.MetroFactory.create()

      // The API factory receives the standard spec, FakeIncentiveProgramApi and the feature-flag
      // check together, so all three must exist before this point. The status cache and snapshot
      // store are uncached and built only when this repository is first built, so they belong to
      // this one repository instance.
      incentiveProgramRepositoryImplProvider = DoubleCheck.provider(IncentiveProgramRepositoryImpl.MetroFactory(
      ProvideIncentiveProgramApiMetroFactory(
      this@Impl.provideStandardApiFactorySpecProvider,
      FakeIncentiveProgramApi.MetroFactory(
      this@Impl.sharedPreferencesIncentiveProgramFakeStoreProvider,
      ),
      this@Impl.provideIsFeatureFlagAvailableLogicProvider,
      ),
      IncentiveProgramStatusCache.SharedPreferencesImpl.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      this@Impl.providesStandardJsonProvider,
      ),
      IncentiveProgramStatusSnapshotStore.SharedPreferencesImpl.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ),
      this@Impl.provideAuthRepositoryProvider,
      IsIncentiveProgramEnabledLogic.Impl.MetroFactory(
      this@Impl.provideAwaitExperimentAssignmentsLogicProvider,
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      ),
      this@Impl.defaultDateFactoryProvider,
      this@Impl.providesIoDispatcherProvider,
      this@Impl.providesMainDispatcherProvider,
      ))

      iterateSdkInitStateProvider = DoubleCheck.provider(IterateSdkInitState.MetroFactory)

      // The same uncached analytics tracker provider is passed for three separate parameters, so
      // each parameter resolves through the module factory on its own.
      providesIterateSurveysProvider = DoubleCheck.provider(ProvidesIterateSurveysMetroFactory(
      this@Impl.provideApplicationProvider,
      this@Impl.provideObserveAuthUserUpdatesLogicProvider,
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      this@Impl.provideLoggerProvider,
      this@Impl.provideAnalyticsActionTrackerImplProvider,
      this@Impl.provideAnalyticsActionTrackerImplProvider,
      this@Impl.provideAnalyticsActionTrackerImplProvider,
      this@Impl.iterateSdkInitStateProvider,
      ))

      providePricingPreferenceRepositoryProvider = LegacySingletonToApplicationScopeBridgeModule.ProvidePricingPreferenceRepositoryMetroFactory.create(
      this@Impl.legacySingletonBridgeModuleInstance,
      )

      // Pricing preferences come from the bridge module. GetDisplayPriceLogic is nested, so it
      // exists only inside this cached listing price logic.
      provideGetListingDisplayPriceForEventLogicProvider = DoubleCheck.provider(`ListingsApplicationBindingModule$ProvideGetListingDisplayPriceForEventLogicMetroFactory`(
      this@Impl.listingsApplicationBindingModule,
      GetListingDisplayPriceForEventLogic.Impl.MetroFactory(
      GetDisplayPriceLogic.Impl.MetroFactory(
      this@Impl.providePricingPreferenceRepositoryProvider,
      ),
      ),
      ))

      // The listings spec receives the performance tracker, crash reporter, decoding error
      // reporter, nullability assessor and dispatcher directly. It does not receive the shared
      // lenient converter factory or provideSgConverterFactoriesProvider.
      val listingsApiFactorySpecProvider = DoubleCheck.provider(NetworkingApplicationModule.ProvideListingsApiFactorySpecMetroFactory(
      this@Impl.networkingModuleInstance,
      this@Impl.provideSgApiBaseHttpUrlProvider,
      this@Impl.provideRxSchedulerFactory2Provider,
      this@Impl.providesStandardOkHttpClientFactoryProvider,
      this@Impl.providePerformanceTrackerProvider,
      this@Impl.provideCrashReporterProvider,
      this@Impl.provideDecodingErrorReporterProvider,
      this@Impl.provideNullabilityAssessorProvider,
      this@Impl.providesParallelComputationDispatcherProvider,
      ))

      val listingsApiProvider = DoubleCheck.provider(ListingsApplicationModule.ProvidesListingsApiMetroFactory(
      this@Impl.listingsApplicationModule,
      listingsApiFactorySpecProvider,
      ))

      provideListingsRepositoryProvider = DoubleCheck.provider(`ListingsApplicationBindingModule$ProvideListingsRepositoryMetroFactory`(
      this@Impl.listingsApplicationBindingModule,
      dev.zacsweers.metro.Provider { ListingsRepositoryImpl(
      listingsApiProvider(),
      this@Impl.galroTroApiFailureMapperProvider(),
      this@Impl.providesIoDispatcherProvider(),
      ) },
      ))

      provideQuantityFilterRepositoryProvider = DoubleCheck.provider(ListingsApplicationModule.ProvideQuantityFilterRepositoryMetroFactory())

      // One maps HTTP cache, built on the standard OkHttp client factory, is shared by the map
      // tiles and map coordinates specs.
      provideMapsHttpCacheProvider = DoubleCheck.provider(NetworkingApplicationModule.ProvideMapsHttpCacheMetroFactory(
      this@Impl.networkingModuleInstance,
      this@Impl.providesStandardOkHttpClientFactoryProvider,
      ))

      // The tiles spec takes the API environment rather than the GalroTro base URL. It is nested,
      // so only the maps API holds it.
      providesMapsApiProvider = DoubleCheck.provider(`MapsModule$ProvidesMapsApiMetroFactory`(
      this@Impl.mapsModule,
      DoubleCheck.provider(NetworkingApplicationModule.ProvideMapTilesApiFactorySpecMetroFactory(
          this@Impl.networkingModuleInstance,
          this@Impl.provideApiEnvironmentProvider,
          this@Impl.provideRxSchedulerFactory2Provider,
          this@Impl.providesStandardOkHttpClientFactoryProvider,
          this@Impl.provideLenientRetrofitConverterFactoryProvider,
          this@Impl.provideNullabilityAssessorProvider,
          this@Impl.providesParallelComputationDispatcherProvider,
          this@Impl.provideMapsHttpCacheProvider,
        )),
      ))

      // Shared by the row lines and seats APIs below, so both must be built after it.
      provideMapCoordinatesApiFactorySpecProvider = DoubleCheck.provider(NetworkingApplicationModule.ProvideMapCoordinatesApiFactorySpecMetroFactory(
      this@Impl.networkingModuleInstance,
      this@Impl.provideApiEnvironmentProvider,
      this@Impl.provideRxSchedulerFactory2Provider,
      this@Impl.providesStandardOkHttpClientFactoryProvider,
      this@Impl.providePerformanceTrackerProvider,
      this@Impl.provideCrashReporterProvider,
      this@Impl.provideDecodingErrorReporterProvider,
      this@Impl.provideMapsHttpCacheProvider,
      ))

      provideRowLinesApiProvider = DoubleCheck.provider(`MapsModule$ProvideRowLinesApiMetroFactory`(
      this@Impl.mapsModule,
      this@Impl.provideMapCoordinatesApiFactorySpecProvider,
      ))

      provideSeatsApiProvider = DoubleCheck.provider(`MapsModule$ProvideSeatsApiMetroFactory`(
      this@Impl.mapsModule,
      this@Impl.provideMapCoordinatesApiFactorySpecProvider,
      ))

      // Venue config uses the standard spec, not a map spec. It is local and reaches only the maps
      // repository.
      val provideVenueConfigApiProvider = DoubleCheck.provider(`MapsModule$ProvideVenueConfigApiMetroFactory`(
      this@Impl.mapsModule,
      this@Impl.provideStandardApiFactorySpecProvider,
      ))

      // All four map APIs and the plain failure mapper must be assigned before this point.
      provideMapsRepositoryProvider = DoubleCheck.provider(`MapsModule$ProvideMapsRepositoryMetroFactory`(
      this@Impl.mapsModule,
      dev.zacsweers.metro.Provider { MapsRepositoryImpl(
      this@Impl.providesMapsApiProvider(),
      provideVenueConfigApiProvider(),
      this@Impl.provideRowLinesApiProvider(),
      this@Impl.provideSeatsApiProvider(),
      this@Impl.galroTroApiFailureMapperProvider(),
      ) },
      ))

      // implProvider3 is the cached IsNotificationHubEnabledLogic.Impl. implProvider4 takes it, so
      // it must be assigned first.
      implProvider3 = DoubleCheck.provider(IsNotificationHubEnabledLogic.Impl.MetroFactory(
      this@Impl.provideAwaitExperimentAssignmentsLogicProvider,
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      ))

      // implProvider4 is the cached IterableIdentityController.Impl. It combines the hub check
      // with the auth repository and the main dispatcher.
      implProvider4 = DoubleCheck.provider(IterableIdentityController.Impl.MetroFactory(
      this@Impl.implProvider3,
      this@Impl.provideAuthRepositoryProvider,
      this@Impl.provideLoggerProvider,
      this@Impl.providesMainDispatcherProvider,
      ))

      // The receipt store is its own cached field, and the notification hub repository below reads
      // it.
      sharedPreferencesNotificationHubReceiptStoreProvider = DoubleCheck.provider(SharedPreferencesNotificationHubReceiptStore.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ))

      iterableNotificationHubRepositoryProvider = DoubleCheck.provider(IterableNotificationHubRepository.MetroFactory(
      this@Impl.sharedPreferencesNotificationHubReceiptStoreProvider,
      ))

      providePanoramaHintRepositoryProvider = DoubleCheck.provider(PanoramaModule.ProvidePanoramaHintRepositoryMetroFactory())

      // Uncached locale provider read by both the price display helper and the widgets repository.
      deviceLocaleProviderImplProvider = DeviceLocaleProviderImpl.MetroFactory(
      this@Impl.provideApplicationProvider,
      )

      priceDisplayHelperProvider = DoubleCheck.provider(PriceDisplayHelper.MetroFactory(
      this@Impl.deviceLocaleProviderImplProvider,
      ))

      // One cached promo code repository backs the add, claimed and discount-campaign logic below,
      // so all three share the same instance. The promo API factory is nested and uncached, and it
      // is resolved only when the repository is first built.
      providePromoCodeRepositoryProvider = DoubleCheck.provider(PromoCodeApplicationBindingModule.ProvidePromoCodeRepositoryMetroFactory(
      this@Impl.promoCodeApplicationBindingModule,
      PromoCodeRepositoryImpl.MetroFactory(
      PromoCodeApplicationBindingModule.ProvidePromoCodeApiMetroFactory(
      this@Impl.promoCodeApplicationBindingModule,
      this@Impl.provideStandardApiFactorySpecProvider,
      ),
      this@Impl.galroTroRestrictedApiFailureMapperProvider,
      ),
      ))

      provideAddPromoCodeLogicProvider = DoubleCheck.provider(PromoCodeApplicationBindingModule.ProvideAddPromoCodeLogicMetroFactory(
      this@Impl.promoCodeApplicationBindingModule,
      AddPromoCodeLogic.Impl.MetroFactory(
      this@Impl.providePromoCodeRepositoryProvider,
      ),
      ))

      provideGetClaimedPromoCodesLogicProvider = DoubleCheck.provider(PromoCodeApplicationBindingModule.ProvideGetClaimedPromoCodesLogicMetroFactory(
      this@Impl.promoCodeApplicationBindingModule,
      GetClaimedPromoCodesLogic.Impl.MetroFactory(
      this@Impl.providePromoCodeRepositoryProvider,
      ),
      ))

      provideGetDiscountCodeCampaignsLogicProvider = DoubleCheck.provider(PromoCodeApplicationBindingModule.ProvideGetDiscountCodeCampaignsLogicMetroFactory(
      this@Impl.promoCodeApplicationBindingModule,
      GetDiscountCodeCampaignsLogic.Impl.MetroFactory(
      this@Impl.providePromoCodeRepositoryProvider,
      ),
      ))

      providePromoCodeToastVisibilityRepositoryProvider = DoubleCheck.provider(PromoCodeApplicationBindingModule.ProvidePromoCodeToastVisibilityRepositoryMetroFactory())

      // The review prompt checks below use the same await-and-get experiment pair as the other
      // experiment-gated checks.
      provideReviewPromptPreferencesProvider = DoubleCheck.provider(ReviewPromptApplicationModule.ProvideReviewPromptPreferencesMetroFactory(
      this@Impl.reviewPromptApplicationModuleInstance,
      SharedPreferencesReviewPromptPreferences.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ),
      ))

      provideIsReviewPrePromptEnabledLogicProvider = DoubleCheck.provider(ReviewPromptApplicationModule.ProvideIsReviewPrePromptEnabledLogicMetroFactory(
      this@Impl.reviewPromptApplicationModuleInstance,
      this@Impl.provideAwaitExperimentAssignmentsLogicProvider,
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      ))

      provideIsReviewPromptEnabledLogicProvider = DoubleCheck.provider(ReviewPromptApplicationModule.ProvideIsReviewPromptEnabledLogicMetroFactory(
      this@Impl.reviewPromptApplicationModuleInstance,
      this@Impl.provideAwaitExperimentAssignmentsLogicProvider,
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      ))

      // Fenbenor and Sardine both need the Application and the logger, and Fenbenor also takes
      // the session id.
      bindFenbenorRepositoryProvider = DoubleCheck.provider(FenbenorModule.BindFenbenorRepositoryMetroFactory(
      fenbenorModule,
      FenbenorRepositoryImpl.MetroFactory(
      this@Impl.provideSessionIdProvider,
      this@Impl.provideApplicationProvider,
      this@Impl.provideLoggerProvider,
      ),
      ))

      providesSardineIntegrationProvider = DoubleCheck.provider(SardineModule.ProvidesSardineIntegrationMetroFactory(
      sardineModule,
      SardineRepositoryImpl.MetroFactory(
      this@Impl.provideApplicationProvider,
      this@Impl.provideLoggerProvider,
      ),
      ))

      // The transfers API is cached inside the repository factory using the essential spec. It
      // exists once, and only this repository holds it.
      provideTransfersRepositoryProvider = DoubleCheck.provider(TransfersBindingModule.ProvideTransfersRepositoryMetroFactory(
      this@Impl.transfersBindingModule,
      TransfersRepositoryImpl.MetroFactory(
      DoubleCheck.provider(TransfersModule.ProvidesTransfersApiMetroFactory(
        this@Impl.transfersModule,
        this@Impl.provideEssentialApiFactorySpecProvider,
      )),
      this@Impl.galroTroRestrictedApiFailureMapperProvider,
      ),
      ))

      provideIsVerifiedByGalroTroEnabledProvider = DoubleCheck.provider(TrustSignalsBindingModule.ProvideIsVerifiedByGalroTroEnabledMetroFactory(
      this@Impl.trustSignalsBindingModule,
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      ))

      // Not cached. The experimentation and device sync features both take it.
      providesNoParallelismComputationDispatcherProvider = CoroutinesModule.ProvidesNoParallelismComputationDispatcherMetroFactory(
      this@Impl.coroutinesModule,
      )

      providesIsHybridMapProvider = DoubleCheck.provider(IsHybridMapModule.ProvidesIsHybridMapMetroFactory(
      this@Impl.isHybridMapModule,
      IsHybridMapsEnabledLogic.Impl.MetroFactory(
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      ),
      ))

      // Event ticket data comes from two bridge providers: the legacy repository and the API. The
      // observe and refresh logic below share this one cached repository.
      provideEventTicketsRepositoryProvider = DoubleCheck.provider(EventTicketsApplicationBindingModule.ProvideEventTicketsRepositoryMetroFactory(
      this@Impl.eventTicketsApplicationBindingModule,
      EventTicketsRepositoryImpl.MetroFactory(
      LegacySingletonToApplicationScopeBridgeModule.ProvideLegacyEventTicketsRepositoryMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      LegacySingletonToApplicationScopeBridgeModule.ProvideEventTicketsApiMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      this@Impl.galroTroRestrictedApiFailureMapperProvider,
      ),
      ))

      provideObserveEventTicketsLogicProvider = DoubleCheck.provider(EventTicketsApplicationBindingModule.ProvideObserveEventTicketsLogicMetroFactory(
      this@Impl.eventTicketsApplicationBindingModule,
      ObserveEventTicketsLogic.Impl.MetroFactory(
      this@Impl.provideEventTicketsRepositoryProvider,
      ),
      ))

      provideRefreshEventTicketsLogicProvider = DoubleCheck.provider(EventTicketsApplicationBindingModule.ProvideRefreshEventTicketsLogicMetroFactory(
      this@Impl.eventTicketsApplicationBindingModule,
      RefreshEventTicketsLogic.Impl.MetroFactory(
      this@Impl.provideEventTicketsRepositoryProvider,
      ),
      ))

      provideSortEventTicketMetaFieldsLogicProvider = DoubleCheck.provider(EventTicketsApplicationBindingModule.ProvideSortEventTicketMetaFieldsLogicMetroFactory())

      providePostPurchaseAcknowledgementRepositoryProvider = DoubleCheck.provider(EventTicketsApplicationBindingModule.ProvidePostPurchaseAcknowledgementRepositoryMetroFactory())

      // Built from the same persistent overrides repository as the read-only binding above.
      provideMutableExperimentationOverridesRepositoryProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideMutableExperimentationOverridesRepositoryMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      this@Impl.providePersistentExperimentationOverridesRepositoryProvider,
      ))

      provideExperimentationConfigurationProvider = DoubleCheck.provider(ExperimentationApplicationModule.ProvideExperimentationConfigurationMetroFactory(
      experimentationApplicationModule,
      ))

      // The presentation and effects are nested, so they are created only when the feature is
      // first built. Every input must already be assigned, including both overrides repositories
      // and the device user id logic.
      provideExperimentationAppFeatureProvider = DoubleCheck.provider(SgExperimentationApplicationBindingModule.ProvideExperimentationAppFeatureMetroFactory(
      this@Impl.sgExperimentationApplicationBindingModule,
      ExperimentationAppFeature.Impl.MetroFactory(
      ExperimentationPresentation.MetroFactory(
      ExperimentationEffects.MetroFactory(
      this@Impl.provideCrashReporterProvider,
      this@Impl.provideGetDeviceUserIdLogicProvider,
      this@Impl.provideExperimentationRepositoryProvider,
      this@Impl.provideExperimentationOverridesRepositoryProvider,
      ),
      AndroidApplicationForegroundBackgroundEffects.MetroFactory(
      this@Impl.provideApplicationProvider,
      ),
      this@Impl.provideResolveExperimentVariantLogicProvider,
      this@Impl.provideLoggerProvider,
      ),
      this@Impl.providesNoParallelismComputationDispatcherProvider,
      this@Impl.providesIoDispatcherProvider,
      this@Impl.provideExperimentationConfigurationProvider,
      ),
      ))

      provideListingDetailApiProvider = DoubleCheck.provider(ListingDetailModule.ProvideListingDetailApiMetroFactory(
      this@Impl.listingDetailModule,
      this@Impl.provideEssentialApiFactorySpecProvider,
      ))

      provideGetCurrentLocationLogicProvider = DoubleCheck.provider(LocationApplicationModule.ProvideGetCurrentLocationLogicMetroFactory(
      this@Impl.locationApplicationModuleInstance,
      GetCurrentLocationLogic.Impl.MetroFactory(
      this@Impl.provideLocationRepositoryProvider,
      ),
      ))

      provideVideoPlayerRepositoryProvider = DoubleCheck.provider(MediaModule.ProvideVideoPlayerRepositoryMetroFactory(
      this@Impl.mediaModule,
      VideoPlayerRepositoryImpl.MetroFactory(
      ExoPlayerManager.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ),
      this@Impl.providesMainDispatcherProvider,
      ),
      ))

      // Takes the same inputs as the standard and essential specs, but is a separate cached
      // object.
      provideUploadApiFactoryFactoryProvider = DoubleCheck.provider(NetworkingApplicationModule.ProvideUploadApiFactoryFactoryMetroFactory(
      this@Impl.networkingModuleInstance,
      this@Impl.provideSgApiBaseHttpUrlProvider,
      this@Impl.providesStandardOkHttpClientFactoryProvider,
      this@Impl.provideSgConverterFactoriesProvider,
      this@Impl.provideRxSchedulerFactory2Provider,
      ))

      // The news channel set comes from ApplicationGraphModule and is not cached, so the
      // repository keeps whichever set it received when first built.
      provideApplicationNewsRepositoryProvider = DoubleCheck.provider(NewsApplicationBindingModule.ProvideApplicationNewsRepositoryMetroFactory(
      this@Impl.newsApplicationBindingModuleInstance,
      ApplicationNewsRepositoryImpl.MetroFactory(
      ApplicationGraphModule.ProvideApplicationNewsChannelSetMetroFactory(
      this@Impl.applicationGraphModuleInstance,
      ),
      this@Impl.provideCrashReporterProvider,
      ),
      ))

      // This channel repository wraps the cached notification manager. The channel checks,
      // live-update registration and LiveUpdateNotifier all share this one instance.
      provideNotificationPermissionsRepositoryProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideNotificationPermissionsRepositoryMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      AndroidNotificationChannelRepository.MetroFactory(
      this@Impl.provideNotificationManagerProvider,
      ),
      ))

      provideAreAllNotificationChannelsEnabledLogicProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideAreAllNotificationChannelsEnabledLogicMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      AreAllNotificationChannelsEnabledLogic.Impl.MetroFactory(
      this@Impl.provideNotificationPermissionsRepositoryProvider,
      ),
      ))

      provideShouldUpdateDeviceLogicProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideShouldUpdateDeviceLogicMetroFactory())

      provideObserveCoarseLocationUpdatesLogicProvider = DoubleCheck.provider(LocationApplicationModule.ProvideObserveCoarseLocationUpdatesLogicMetroFactory(
      this@Impl.locationApplicationModuleInstance,
      ObserveCoarseLocationUpdatesLogic.Impl.MetroFactory(
      this@Impl.provideLocationRepositoryProvider,
      ),
      ))

      provideIsKnownNotificationChannelEnabledLogicProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideIsKnownNotificationChannelEnabledLogicMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      IsKnownNotificationChannelEnabledLogic.Impl.MetroFactory(
      this@Impl.provideNotificationPermissionsRepositoryProvider,
      ),
      ))

      provideIsLiveUpdatesEnabledLogicProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideIsLiveUpdatesEnabledLogicMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      IsLiveUpdatesEnabledLogic.Impl.MetroFactory(
      this@Impl.provideAwaitExperimentAssignmentsLogicProvider,
      this@Impl.provideGetExperimentAssignmentLogicProvider,
      ),
      ))

      // Depends on the live-updates check and the channel repository above, both already assigned.
      provideGetLiveUpdateRegistrationLogicProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideGetLiveUpdateRegistrationLogicMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      GetLiveUpdateRegistrationLogic.Impl.MetroFactory(
      this@Impl.provideIsLiveUpdatesEnabledLogicProvider,
      this@Impl.provideNotificationPermissionsRepositoryProvider,
      ),
      ))

      // The devices API is cached inside and reachable only through this repository. The
      // repository also takes the Iterable SDK version from the bridge module.
      provideLinkedDevicesRepositoryProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideLinkedDevicesRepositoryMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      GalroTroApiLinkedDevicesRepository.MetroFactory(
      DoubleCheck.provider(NotificationApplicationModule.ProvidesDevicesApiMetroFactory(
        this@Impl.notificationApplicationModuleInstance,
        this@Impl.provideStandardApiFactorySpecProvider,
      )),
      this@Impl.galroTroApiFailureMapperProvider,
      this@Impl.provideBuildVersionProvider,
      LegacySingletonToApplicationScopeBridgeModule.ProvideIterableSdkVersionProviderMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      ),
      ))

      providePushRepositoryProvider = DoubleCheck.provider(NotificationApplicationModule.ProvidePushRepositoryMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      FcmPushRepository.MetroFactory(
      LegacySingletonToApplicationScopeBridgeModule.ProvideCloudMessagingMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      ),
      ))

      // Local, so only the device sync feature below can reach this logic. It must follow every
      // provider it takes, including the linked devices and push repositories.
      val provideSyncDeviceAndMarketingDataLogicProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideSyncDeviceAndMarketingDataLogicMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      SyncDeviceAndNotificationSettingsLogic.Impl.MetroFactory(
      this@Impl.provideGetDeviceUserIdLogicProvider,
      this@Impl.provideIsKnownNotificationChannelEnabledLogicProvider,
      this@Impl.provideGetLiveUpdateRegistrationLogicProvider,
      this@Impl.provideDeviceAttributionRepositoryProvider,
      this@Impl.provideLinkedDevicesRepositoryProvider,
      this@Impl.providePushRepositoryProvider,
      this@Impl.galroTroApiFailureMapperProvider,
      ),
      ))

      provideDeviceSyncFeatureProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideDeviceSyncFeatureMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      DeviceSyncAppFeature.Impl.MetroFactory(
      DeviceSyncPresentation.MetroFactory(
      DeviceSyncEffects.MetroFactory(
      this@Impl.provideIsKnownNotificationChannelEnabledLogicProvider,
      provideSyncDeviceAndMarketingDataLogicProvider,
      this@Impl.provideObserveCoarseLocationUpdatesLogicProvider,
      ),
      this@Impl.provideAuthEffectsProvider,
      this@Impl.provideShouldUpdateDeviceLogicProvider,
      ),
      this@Impl.providesNoParallelismComputationDispatcherProvider,
      this@Impl.providesIoDispatcherProvider,
      ),
      ))

      // Local acknowledgement repository with its own cached live-updates API. Only the
      // acknowledge logic below reaches it.
      val liveUpdateAcknowledgementRepositoryProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideLiveUpdateAcknowledgementRepositoryMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      GalroTroApiLiveUpdateAcknowledgementRepository.MetroFactory(
      DoubleCheck.provider(NotificationApplicationModule.ProvidesLiveUpdatesApiMetroFactory(
        this@Impl.notificationApplicationModuleInstance,
        this@Impl.provideStandardApiFactorySpecProvider,
      )),
      this@Impl.galroTroApiFailureMapperProvider,
      ),
      ))

      provideAcknowledgeLiveUpdateLogicProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideAcknowledgeLiveUpdateLogicMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      AcknowledgeLiveUpdateLogic.Impl.MetroFactory(
      this@Impl.provideGetDeviceUserIdLogicProvider,
      this@Impl.provideDeviceAttributionRepositoryProvider,
      liveUpdateAcknowledgementRepositoryProvider,
      this@Impl.providePushRepositoryProvider,
      this@Impl.galroTroApiFailureMapperProvider,
      ),
      ))

      // The live-update data store is cached inside this factory, so only DataStoreLiveUpdateStore
      // holds it.
      provideLiveUpdateStoreProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideLiveUpdateStoreMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      DataStoreLiveUpdateStore.MetroFactory(
      DoubleCheck.provider(NotificationApplicationModule.ProvideLiveUpdateDataStoreMetroFactory(
          this@Impl.notificationApplicationModuleInstance,
          this@Impl.provideApplicationProvider,
        )),
      this@Impl.providesStandardJsonProvider,
      ),
      ))

      // LiveUpdateNotifier is not cached separately. It is built along with the controller and
      // belongs to that one controller. Every other input, including the acknowledge logic and the
      // live update store, must already be assigned.
      liveUpdateControllerProvider = DoubleCheck.provider(LiveUpdateController.MetroFactory(
      LiveUpdateNotifier.MetroFactory(
      this@Impl.provideApplicationProvider,
      this@Impl.provideNotificationManagerProvider,
      LegacySingletonToApplicationScopeBridgeModule.ProvideImageLoaderMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      this@Impl.provideNotificationPermissionsRepositoryProvider,
      LegacySingletonToApplicationScopeBridgeModule.ProvideLiveUpdateContentIntentFactoryMetroFactory(
      this@Impl.legacySingletonBridgeModuleInstance,
      ),
      this@Impl.provideLoggerProvider,
      ),
      this@Impl.provideLiveUpdateStoreProvider,
      this@Impl.provideAcknowledgeLiveUpdateLogicProvider,
      this@Impl.provideAuthControllerProvider,
      this@Impl.provideActionTrackerProvider,
      this@Impl.provideLoggerProvider,
      ))

      provideIsLocationPermissionGrantedLogicProvider = DoubleCheck.provider(PermissionsApplicationModule.ProvideIsLocationPermissionGrantedLogicMetroFactory(
      this@Impl.permissionsApplicationModuleInstance,
      IsLocationPermissionGrantedLogicImpl.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ),
      ))

      provideLaunchCountPersistenceProvider = DoubleCheck.provider(PermissionsApplicationModule.ProvideLaunchCountPersistenceMetroFactory(
      this@Impl.permissionsApplicationModuleInstance,
      SharedPreferencesLaunchCountPersistence.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ),
      ))

      provideNotificationPermissionPromptPersistenceProvider = DoubleCheck.provider(PermissionsApplicationModule.ProvideNotificationPermissionPromptPersistenceMetroFactory(
      this@Impl.permissionsApplicationModuleInstance,
      SharedPreferencesNotificationPermissionPromptPersistence.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ),
      ))

      // Reads both prompt persistences assigned just above, so it must stay after them.
      provideShouldShowNotificationPermissionPromptLogicProvider = DoubleCheck.provider(PermissionsApplicationModule.ProvideShouldShowNotificationPermissionPromptLogicMetroFactory(
      this@Impl.permissionsApplicationModuleInstance,
      ShouldShowNotificationPermissionPromptLogicImpl.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      this@Impl.provideNotificationPermissionPromptPersistenceProvider,
      this@Impl.provideLaunchCountPersistenceProvider,
      ),
      ))

      provideLocationPermissionPromptPersistenceProvider = DoubleCheck.provider(PermissionsApplicationModule.ProvideLocationPermissionPromptPersistenceMetroFactory(
      this@Impl.permissionsApplicationModuleInstance,
      SharedPreferencesLocationPermissionPromptPersistence.MetroFactory(
      this@Impl.provideApplicationContextProvider,
      ),
      ))

      // The widgets API gets the essential spec plus the feature-flag logic. The repository also
      // takes the cached price display helper and the uncached locale provider.
      provideWidgetsRepositoryProvider = DoubleCheck.provider(RallyApplicationBindingModule.ProvideWidgetsRepositoryMetroFactory(
      this@Impl.rallyApplicationBindingModule,
      WidgetsRepositoryImpl.MetroFactory(
      RallyApplicationModule.ProvidesWidgetsApiMetroFactory(
      this@Impl.rallyApplicationModule,
      this@Impl.provideEssentialApiFactorySpecProvider,
      this@Impl.provideIsFeatureFlagAvailableLogicProvider,
      ),
      this@Impl.galroTroRestrictedApiFailureMapperProvider,
      this@Impl.providesIoDispatcherProvider,
      this@Impl.priceDisplayHelperProvider,
      this@Impl.deviceLocaleProviderImplProvider,
      ),
      ))

      provideInMemorySentTwoFactorVerificationChallengesRepositoryProvider = DoubleCheck.provider(`TwoFactorVerificationApplicationBindingModule$ProvideInMemorySentTwoFactorVerificationChallengesRepositoryMetroFactory`(this@Impl.twoFactorVerificationApplicationBindingModule))

      // Channels and channel groups are cached separately, each built from the Application.
      provideNotificationChannelsProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideNotificationChannelsMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      this@Impl.provideApplicationProvider,
      ))

      provideNotificationChannelGroupsProvider = DoubleCheck.provider(NotificationApplicationModule.ProvideNotificationChannelGroupsMetroFactory(
      this@Impl.notificationApplicationModuleInstance,
      this@Impl.provideApplicationProvider,
      ))
    }

    private val browseModule = BrowseModule()

    private val browseBindingModule = BrowseBindingModule()

    private val trackingBindingModule = TrackingBindingModule()

    /** Both browse APIs come from the standard API factory's Retrofit, one instance each. */
    @JvmField
    val providesBrowseApiProvider = DoubleCheck.provider(dev.zacsweers.metro.Provider { browseModule.providesBrowseApi(standardApiFactory) })

    @JvmField
    internal val providesBrowseBffApiProvider = DoubleCheck.provider(dev.zacsweers.metro.Provider { browseModule.providesBrowseBffApi(standardApiFactory) })

    @JvmField
    val provideBrowseRepositoryProvider = DoubleCheck.provider(dev.zacsweers.metro.Provider {
      browseBindingModule.provideBrowseRepository(
        BrowseRepositoryImpl(
          providesBrowseApiProvider.value,
          providesBrowseBffApiProvider.value,
          provideResolvedCountryRepositoryProvider.value,
          galroTroApiFailureMapperProvider() as GalroTroApiFailureMapper,
        ),
      )
    })

    /**
     * One tracking service serves every tracking use case (TrackingBindingModule), over the
     * legacy tracking handler.
     */
    @JvmField
    val trackingServiceProvider = DoubleCheck.provider(dev.zacsweers.metro.Provider {
      val container = legacySingletonBridgeModuleInstance.container
      val handler = container.trackingHandler
      TrackingService(
        trackingBindingModule.providePerformerTrackingRepository(GalroTroPerformerTrackingRepository(handler, handler, container.crashReporter)),
        trackingBindingModule.provideVenueTrackingRepository(GalroTroVenueTrackingRepository(handler, container.crashReporter)),
        trackingBindingModule.provideEventTrackingRepository(GalroTroEventTrackingRepository(handler, container.crashReporter)),
      )
    })

    @JvmField
    val onboardingRepositoryProvider = DoubleCheck.provider(dev.zacsweers.metro.Provider { OnboardingRepositoryImpl(provideApplicationContextProvider()) })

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

    /**
     * One graph per activity, built by createActivityComponent from the application graph. The
     * feature component provider is reached through its provider-provider, which the activity
     * fills in only after this graph exists, so it is read inside invoke and never during
     * construction.
     */
    class GalroTroActivityGraphImpl(
      @JvmField
      val galroTroApplicationGraphImpl: Impl,
      featureComponentProviderProvider: FeatureComponentProviderProvider,
      activityResultManagerOverride: ActivityResultManagerOverride,
    ) : GalroTroActivityGraph,
      BrowseFragmentDagger_BrowseFragment_FeatureComponentProvider,
      BrowseFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent,
      PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponentProvider,
      BrowseDagger_BrowseScreen_FeatureComponentProvider,
      BrowseDagger_BrowseListScreen_FeatureComponentProvider,
      OnboardingFragmentDagger_OnboardingFragment_FeatureComponentProvider,
      OnboardingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent,
      OnboardingDagger_OnboardingScreen_FeatureComponentProvider,
      MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponentProvider,
      MapboxUiFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent,
      EventDagger_QuantityUpfrontScreen_FeatureComponentProvider,
      TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponentProvider,
      EventDagger_EventToolbarScreen_FeatureComponentProvider {
      @JvmField
      val featureComponentProviderProviderInstance = InstanceFactory(featureComponentProviderProvider)

      @JvmField
      val activityResultManagerOverrideInstance = InstanceFactory(activityResultManagerOverride)

      @JvmField
      val provideFeatureComponentProviderProvider =
        `FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`(featureComponentProviderProviderInstance)

      /**
       * One registry-backed manager per activity graph; the activity-bound hook and the result
       * manager binding share it.
       */
      @JvmField
      val activityResultRegistryActivityResultManagerProvider = DoubleCheck.provider(
        dev.zacsweers.metro.Provider { ActivityResultRegistryActivityResultManager(galroTroApplicationGraphImpl.provideLoggerProvider()) },
      )

      @JvmField
      val provideActivityResultManagerProvider = DoubleCheck.provider(
        `ActivityResultRegistryModule$ProvideActivityResultManagerMetroFactory`(
          activityResultRegistryActivityResultManagerProvider,
          activityResultManagerOverrideInstance,
        ),
      )

      @JvmField
      val provideActivityBoundProvider =
        `ActivityResultRegistryModule$ProvideActivityBoundMetroFactory`(activityResultRegistryActivityResultManagerProvider)

      @JvmField
      val featureScopingManagerProvider = DoubleCheck.provider(FeatureScopingManager.MetroFactory)

      @JvmField
      val provideInstantiationCallbackProvider =
        `FeatureHostBindingModule$Companion$ProvideInstantiationCallbackMetroFactory`(
          galroTroApplicationGraphImpl.providePerformanceTrackerProvider,
        )

      private val featureHostModule = FeatureHostModule()

      /**
       * The fragment and compose feature sets hold the contributions present in this build; a
       * feature joins them by contributing its provider.
       */
      @JvmField
      val providesFragmentFeatureProviderMapProvider = DoubleCheck.provider(
        FeatureHostModule.ProvidesFragmentFeatureProviderMapMetroFactory(
          featureHostModule,
          SetFactory<Any>(
            listOf(
              dev.zacsweers.metro.Provider { BrowseFragment_FragmentFeatureProviderModule_ProvideBrowseFragmentProviderFactory.provideBrowseFragmentProvider() },
              dev.zacsweers.metro.Provider { OnboardingFragment_FragmentFeatureProviderModule_ProvideOnboardingFragmentProviderFactory.provideOnboardingFragmentProvider() },
              dev.zacsweers.metro.Provider { MapboxUiEventFragment_FragmentFeatureProviderModule_ProvideMapboxUiEventFragmentProviderFactory.provideMapboxUiEventFragmentProvider() },
            ),
          ),
        ),
      )

      @JvmField
      val providesComposeFeatureProvisioningProvider = DoubleCheck.provider(
        FeatureHostModule.ProvidesComposeFeatureProvisioningMetroFactory(
          featureHostModule,
          provideFeatureComponentProviderProvider,
          SetFactory<Any>(
            listOf(
              dev.zacsweers.metro.Provider {
                PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_ComposeFeatureDiscoveryModule_ProvideProvidePromoCodeToastScreenFeatureProviderFactory
                  .provideProvidePromoCodeToastScreenFeatureProvider()
              },
              dev.zacsweers.metro.Provider {
                BrowseDagger_BrowseScreen_ComposeFeatureDiscoveryModule_ProvideBrowseScreenFeatureProviderFactory
                  .provideBrowseScreenFeatureProvider()
              },
              dev.zacsweers.metro.Provider {
                BrowseDagger_BrowseListScreen_ComposeFeatureDiscoveryModule_ProvideBrowseListScreenFeatureProviderFactory
                  .provideBrowseListScreenFeatureProvider()
              },
              dev.zacsweers.metro.Provider {
                OnboardingDagger_OnboardingScreen_ComposeFeatureDiscoveryModule_ProvideOnboardingScreenFeatureProviderFactory
                  .provideOnboardingScreenFeatureProvider()
              },
              dev.zacsweers.metro.Provider {
                EventDagger_QuantityUpfrontScreen_ComposeFeatureDiscoveryModule_ProvideQuantityUpfrontScreenFeatureProviderFactory
                  .provideQuantityUpfrontScreenFeatureProvider()
              },
              dev.zacsweers.metro.Provider {
                TrustSignalsDagger_VerifiedByGalroTroScreen_ComposeFeatureDiscoveryModule_ProvideVerifiedByGalroTroScreenFeatureProviderFactory
                  .provideVerifiedByGalroTroScreenFeatureProvider()
              },
              dev.zacsweers.metro.Provider {
                EventDagger_EventToolbarScreen_ComposeFeatureDiscoveryModule_ProvideEventToolbarScreenFeatureProviderFactory
                  .provideEventToolbarScreenFeatureProvider()
              },
            ),
          ),
        ),
      )

      @JvmField
      val fragmentFactoryProvider = DoubleCheck.provider(
        dev.zacsweers.metro.Provider {
          @Suppress("UNCHECKED_CAST")
          FeatureFragmentFactory(
            providesFragmentFeatureProviderMapProvider.value as Map<String, FragmentFeatureProvider<Fragment, Any, Any>>,
            featureScopingManagerProvider.value,
            provideInstantiationCallbackProvider() as FeatureFragmentFactory.InstantiationCallback,
          )
        },
      )

      @JvmField
      val overlayPresenceProvider = DoubleCheck.provider(dev.zacsweers.metro.Provider { OverlayPresence() })

      @JvmField
      val eventListingsRepositoryLegacyAdapterProvider = DoubleCheck.provider(
        dev.zacsweers.metro.Provider<EventListingsRepositoryLegacyAdapter> { LegacyAdaptingEventListingsRepository() },
      )

      override val fragmentFactory: FragmentFactory
        get() = fragmentFactoryProvider.value

      override val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<android.app.Activity>
        get() = galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container.legacyActivityNavigationQueue

      override val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<androidx.navigation.NavController>
        get() = galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container.navigationControllerNavigationQueue

      override val activityBound: Set<ActivityBound>
        get() = setOf(provideActivityBoundProvider() as ActivityBound)

      // No binding contributes a host-activity initializable, so the set is empty.
      override val hostActivityInitializables: Set<HostActivityInitializable>
        get() = emptySet()

      override val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter
        get() = eventListingsRepositoryLegacyAdapterProvider.value

      override val deepLinkListener: AppDeepLinkListener
        get() = galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container.deepLinkListener

      override val featureScopeProvisioning: FeatureScopeProvisioning
        get() = providesComposeFeatureProvisioningProvider.value as FeatureScopeProvisioning

      override val overlayPresence: OverlayPresence
        get() = overlayPresenceProvider.value

      /**
       * The promo-code toast over the home tab: its presentation runs on the app's dispatchers,
       * with effects over the app's auth, campaign and promo-code logic.
       */
      override fun providePromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent(): PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent {
        val app = galroTroApplicationGraphImpl
        return object : PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent {
          override val dependencies = PresentationRuntimeOnlyDependencies(
            OolongRuntimeHelper<PromoCodeToastMessage, PromoCodeToastModel, PromoCodeToastProps, Parcelable>(
              PromoCodeToastPresentation(
                PromoCodeToastEffects(
                  app.provideObserveAuthUserUpdatesLogicProvider(),
                  app.provideGetDiscountCodeCampaignsLogicProvider.value as GetDiscountCodeCampaignsLogic,
                  app.provideAddPromoCodeLogicProvider.value as AddPromoCodeLogic,
                  app.legacySingletonBridgeModuleInstance.provideActionTracker(),
                ),
              ),
              app.providesNoParallelismComputationDispatcherProvider(),
              app.mainDispatcher,
              app.ioDispatcher,
            ),
          )
        }
      }

      /**
       * A navigator that runs each destination on the activity the legacy queue holds, through the
       * app's navigator factory.
       */
      private fun activityNavigator() = ActivitySafeNavigator(
        { block -> legacyActivityNavigationQueue.post(block) },
        galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container.navigatorFactory,
      )

      /** The app's action tracker, which every feature's tracker effect services report to. */
      private fun appActionTracker() = galroTroApplicationGraphImpl.provideAnalyticsActionTrackerImplProvider()

      private fun browseSectionShownTracker() = BrowseSectionShownTracker(
        OnListShowActionEffectService(appActionTracker()),
        OnExperimentParticipateActionEffectService(appActionTracker()),
      )

      private fun browseFilterTracker() = BrowseFilterTracker(
        OnBrowseFilterShowActionEffectService(appActionTracker()),
        OnBrowseFilterApplyActionEffectService(appActionTracker()),
        OnBrowseFilterClearActionEffectService(appActionTracker()),
      )

      private fun browseTrackToggleTracker() = BrowseTrackToggleTracker(
        OnUserEventTrackActionEffectService(appActionTracker()),
        OnUserEventUntrackActionEffectService(appActionTracker()),
        OnUserPerformerTrackActionEffectService(appActionTracker()),
        OnUserPerformerUntrackActionEffectService(appActionTracker()),
      )

      private fun browseLocationEffects() = BrowseLocationEffects(
        galroTroApplicationGraphImpl.provideBrowseCityLocationRepositoryProvider.value,
      )

      private fun browseDateFilterEffects() = BrowseDateFilterEffects(
        galroTroApplicationGraphImpl.provideBrowseDateFilterRepositoryProvider.value,
      )

      /**
       * The home feed: its presentation runs on the app's dispatchers over the browse repository,
       * the tracking service and the app's notification hub, incentive program, promo-code toast
       * and pricing state; the effects the fragment provides are bound through the helper.
       */
      override fun provideBrowseDagger_BrowseScreen_FeatureComponent(): BrowseDagger_BrowseScreen_FeatureComponent {
        val app = galroTroApplicationGraphImpl
        val container = app.legacySingletonBridgeModuleInstance.container
        val tracking = app.trackingServiceProvider.value
        val helper = DefaultProvidedEffectsHelper(BrowseProvidedEffects::class.java, container.crashReporter, container.logger)
        val presentation = BrowsePresentation(
          BrowseEffects(
            app.provideBrowseRepositoryProvider.value,
            app.provideBrowseFeedCacheProvider.value,
            browseLocationEffects(),
            browseDateFilterEffects(),
            app.provideObserveAuthUserUpdatesLogicProvider(),
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            app.iterableNotificationHubRepositoryProvider.value as NotificationHubRepository,
            app.sharedPreferencesNotificationHubReceiptStoreProvider.value,
            app.incentiveProgramRepositoryImplProvider.value as IncentiveProgramRepository,
            app.providePromoCodeToastVisibilityRepositoryProvider.value as PromoCodeToastVisibilityRepository,
            container.pricingPreferenceRepository,
            container.reviewPromptRequester,
            helper,
          ),
          BrowseTrackerEffects(
            OnEventClickActionEffectService(appActionTracker()),
            OnListViewClickActionEffectService(appActionTracker()),
            browseSectionShownTracker(),
            browseFilterTracker(),
            OnPerformerClickActionEffectService(appActionTracker()),
            BrowseVenueClickTracker(OnVenueClickActionEffectService(appActionTracker())),
            OnUserPromptShowActionEffectService(appActionTracker()),
            OnPromotionShowActionEffectService(appActionTracker()),
            OnUserPromptAcceptActionEffectService(appActionTracker()),
            OnPromotionClickActionEffectService(appActionTracker()),
            browseTrackToggleTracker(),
            OnUserNotificationNagShowActionEffectService(appActionTracker()),
            OnUserNotificationNagDismissActionEffectService(appActionTracker()),
            OnUserNotificationNagAcceptActionEffectService(appActionTracker()),
          ),
          BrowseLocationPermissionEffects(
            app.onboardingRepositoryProvider.value,
            app.provideLocationPermissionPromptPersistenceProvider.value as LocationPermissionPromptPersistence,
            app.provideIsLocationPermissionGrantedLogicProvider.value as IsLocationPermissionGrantedLogic,
            app.provideGetCurrentLocationLogicProvider.value as GetCurrentLocationLogic,
            app.ioDispatcher,
          ),
          BrowseNotificationPermissionEffects(
            app.onboardingRepositoryProvider.value,
            app.provideNotificationPermissionPromptPersistenceProvider.value as NotificationPermissionPromptPersistence,
            app.provideShouldShowNotificationPermissionPromptLogicProvider.value as ShouldShowNotificationPermissionPromptLogic,
            app.ioDispatcher,
          ),
          BrowseViewReducer.Impl(app.priceDisplayHelper, GetDisplayPriceLogic.Impl(container.pricingPreferenceRepository)),
          IncentiveProgramAnalytics(),
        )
        return object : BrowseDagger_BrowseScreen_FeatureComponent {
          override val dependencies = PresentationDependencies<OolongRuntimeHelper<BrowseMessage, BrowseModel, BrowseProps, Parcelable>, BrowseProvidedEffects>(
            OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
            helper,
          )
        }
      }

      /** A browse list (a tag, category or deep-linked list), over the same state as the home feed. */
      override fun provideBrowseDagger_BrowseListScreen_FeatureComponent(): BrowseDagger_BrowseListScreen_FeatureComponent {
        val app = galroTroApplicationGraphImpl
        val container = app.legacySingletonBridgeModuleInstance.container
        val tracking = app.trackingServiceProvider.value
        val helper = DefaultProvidedEffectsHelper(BrowseListProvidedEffects::class.java, container.crashReporter, container.logger)
        val presentation = BrowseListPresentation(
          BrowseListEffects(
            app.provideBrowseRepositoryProvider.value,
            browseLocationEffects(),
            browseDateFilterEffects(),
            app.provideObserveAuthUserUpdatesLogicProvider(),
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            tracking,
            container.pricingPreferenceRepository,
            container.reviewPromptRequester,
            helper,
          ),
          BrowseListBannerEffects(app.provideBrowseBannerDismissalPersistenceProvider.value, app.ioDispatcher),
          BrowseListTrackerEffects(
            OnEventClickActionEffectService(appActionTracker()),
            OnListViewClickActionEffectService(appActionTracker()),
            OnPerformerClickActionEffectService(appActionTracker()),
            browseSectionShownTracker(),
            browseFilterTracker(),
            browseTrackToggleTracker(),
            BrowseVenueClickTracker(OnVenueClickActionEffectService(appActionTracker())),
          ),
          BrowseListViewReducer.Impl(app.priceDisplayHelper, GetDisplayPriceLogic.Impl(container.pricingPreferenceRepository)),
        )
        return object : BrowseDagger_BrowseListScreen_FeatureComponent {
          override val dependencies = PresentationDependencies<OolongRuntimeHelper<BrowseListMessage, BrowseListModel, BrowseListProps, Parcelable>, BrowseListProvidedEffects>(
            OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
            helper,
          )
        }
      }

      /** The first-run onboarding, a destination of the nav host. */
      override fun provideOnboardingFragmentDagger_OnboardingFragment_FeatureComponent(): OnboardingFragmentDagger_OnboardingFragment_FeatureComponent =
        object : OnboardingFragmentDagger_OnboardingFragment_FeatureComponent {
          override val fragment: OnboardingFragment = OnboardingFragment(
            OnboardingFragmentDagger_FeatureDependencyGraphProviderModule()
              .provideDependenciesFeatureDependencyGraphProvider(this@GalroTroActivityGraphImpl),
          )
        }

      override fun provideOnboardingFragmentDagger_FeatureDependencyGraphComponent(): OnboardingFragmentDagger_FeatureDependencyGraphComponent {
        return object : OnboardingFragmentDagger_FeatureDependencyGraphComponent {
          override val dependencies: Any = OnboardingFragment.Dependencies(
            featureScopeProvisioning = featureScopeProvisioning,
            navigator = activityNavigator(),
          )
        }
      }

      /** The onboarding pages: their presentation marks the onboarding seen and tracks each page. */
      override fun provideOnboardingDagger_OnboardingScreen_FeatureComponent(): OnboardingDagger_OnboardingScreen_FeatureComponent {
        val app = galroTroApplicationGraphImpl
        val container = app.legacySingletonBridgeModuleInstance.container
        val helper = DefaultProvidedEffectsHelper(OnboardingProvidedEffects::class.java, container.crashReporter, container.logger)
        val presentation = OnboardingPresentation(
          OnboardingEffects(helper, app.onboardingRepositoryProvider.value),
          OnboardingTrackerEffects(
            OnUserOnboardingShowActionEffectService(appActionTracker()),
            OnUserOnboardingNextActionEffectService(appActionTracker()),
            OnUserOnboardingCloseActionEffectService(appActionTracker()),
            OnUserOnboardingCompleteActionEffectService(appActionTracker()),
          ),
        )
        return object : OnboardingDagger_OnboardingScreen_FeatureComponent {
          override val dependencies = PresentationDependencies<OolongRuntimeHelper<OnboardingMessage, OnboardingModel, OnboardingProps, Parcelable>, OnboardingProvidedEffects>(
            OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
            helper,
          )
        }
      }

      /**
       * The event page's quantity-upfront sheet: its presentation reads the event's listings from
       * the page's listings repository and keeps the chosen quantity in the app's quantity filter.
       */
      override fun provideEventDagger_QuantityUpfrontScreen_FeatureComponent(): EventDagger_QuantityUpfrontScreen_FeatureComponent {
        val app = galroTroApplicationGraphImpl
        val container = app.legacySingletonBridgeModuleInstance.container
        val helper = DefaultProvidedEffectsHelper(QuantityUpfrontProvidedEffects::class.java, container.crashReporter, container.logger)
        val presentation = QuantityUpfrontPresentation(
          QuantityUpfrontEffects(
            container.crashReporter,
            app.provideQuantityFilterRepositoryProvider.value as QuantityFilterRepository,
            eventListingsRepositoryLegacyAdapterProvider.value,
            helper,
          ),
          ConstructAvailableQuantitiesLogic.Impl(),
          app.getDefaultPricingOptionLogic,
          app.provideIsVerifiedByGalroTroEnabledProvider.value,
          IsAipViewsEnabledLogic.Impl(SgExperimentation),
        )
        return object : EventDagger_QuantityUpfrontScreen_FeatureComponent {
          override val dependencies = PresentationDependencies<OolongRuntimeHelper<QuantityUpfrontMessage, QuantityUpfrontModel, QuantityUpfrontProps, Parcelable>, QuantityUpfrontProvidedEffects>(
            OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
            helper,
          )
        }
      }

      /** The "verified by GalroTro" sheet, whose effects track through the app's action tracker. */
      override fun provideTrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent(): TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent {
        val container = galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container
        val helper = DefaultProvidedEffectsHelper(VerifiedByGalroTroProvidedEffects::class.java, container.crashReporter, container.logger)
        val presentation = VerifiedByGalroTroPresentation(VerifiedByGalroTroEffects(helper, galroTroApplicationGraphImpl.provideActionTrackerProvider()))
        return object : TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent {
          override val dependencies = PresentationDependencies<OolongRuntimeHelper<VerifiedByGalroTroMessage, VerifiedByGalroTroModel, VerifiedByGalroTroProps, Parcelable>, VerifiedByGalroTroProvidedEffects>(
            OolongRuntimeHelper(
              presentation,
              galroTroApplicationGraphImpl.providesNoParallelismComputationDispatcherProvider(),
              galroTroApplicationGraphImpl.mainDispatcher,
              galroTroApplicationGraphImpl.ioDispatcher,
            ),
            helper,
          )
        }
      }

      /** The event page's toolbar, over the app's pricing preference and default pricing option. */
      override fun provideEventDagger_EventToolbarScreen_FeatureComponent(): EventDagger_EventToolbarScreen_FeatureComponent {
        val app = galroTroApplicationGraphImpl
        val container = app.legacySingletonBridgeModuleInstance.container
        val helper = DefaultProvidedEffectsHelper(EventToolbarProvidedEffects::class.java, container.crashReporter, container.logger)
        val presentation = EventToolbarPresentation(
          IsAipViewsEnabledLogic.Impl(SgExperimentation),
          EventToolbarEffects(helper, app.providePricingPreferenceRepositoryProvider(), app.getDefaultPricingOptionLogic),
        )
        return object : EventDagger_EventToolbarScreen_FeatureComponent {
          override val dependencies = PresentationDependencies<OolongRuntimeHelper<EventToolbarMessage, EventToolbarModel, EventToolbarProps, Parcelable>, EventToolbarProvidedEffects>(
            OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
            helper,
          )
        }
      }

      /** The event page, which the event host activity shows for a link to an event. */
      override fun provideMapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent(): MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent =
        object : MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent {
          override val fragment: MapboxUiEventFragment =
            MapboxUiEventFragment(MapboxUiFragmentDagger_FeatureDependencyGraphProvider(this@GalroTroActivityGraphImpl))
        }

      override fun provideMapboxUiFragmentDagger_FeatureDependencyGraphComponent(): MapboxUiFragmentDagger_FeatureDependencyGraphComponent {
        val app = galroTroApplicationGraphImpl
        val container = app.legacySingletonBridgeModuleInstance.container
        return object : MapboxUiFragmentDagger_FeatureDependencyGraphComponent {
          override val dependencies: Any = MapboxUiEventFragment.Dependencies(
            analytics = app.provideActionTrackerProvider(),
            crashReporter = container.crashReporter,
            computationDispatcher = app.providesParallelComputationDispatcherProvider.value,
            markersDispatcher = app.providesNoParallelismComputationDispatcherProvider(),
            mainDispatcher = app.mainDispatcher,
            navigator = activityNavigator(),
            eventListingsRepositoryLegacyAdapter = eventListingsRepositoryLegacyAdapterProvider.value,
            provisioning = featureScopeProvisioning,
            priceDisplayHelper = app.priceDisplayHelper,
            determineMarketIntelBadgesLogic = DetermineMarketIntelBadgesLogic(),
          )
        }
      }

      /** The home tab, built over this activity graph's dependencies. */
      override fun provideBrowseFragmentDagger_BrowseFragment_FeatureComponent(): BrowseFragmentDagger_BrowseFragment_FeatureComponent =
        object : BrowseFragmentDagger_BrowseFragment_FeatureComponent {
          override val fragment: BrowseFragment =
            BrowseFragment(BrowseFragmentDagger_FeatureDependencyGraphProvider(this@GalroTroActivityGraphImpl))
        }

      /**
       * The home tab's dependencies: its navigator runs each destination on the activity that the
       * legacy queue holds, through the app's navigator factory.
       */
      override fun provideBrowseFragmentDagger_FeatureDependencyGraphComponent(): BrowseFragmentDagger_FeatureDependencyGraphComponent {
        val container = galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container
        return object : BrowseFragmentDagger_FeatureDependencyGraphComponent {
          override val dependencies: Any = BrowseFragment.Dependencies(
            featureScopeProvisioning = featureScopeProvisioning,
            navigator = activityNavigator(),
            eventShareNavigable = container.eventShareNavigable,
            performerShareNavigable = container.performerShareNavigable,
            legacyActivityNavigationQueue = legacyActivityNavigationQueue,
            isNotificationHubEnabledLogic = galroTroApplicationGraphImpl.implProvider3.value as IsNotificationHubEnabledLogic,
          )
        }
      }
    }
  }
}
