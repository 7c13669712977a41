/*
 * Builds and holds the release app's root dependency graph. It keeps the module instances and the
 * application graph passed to it, exposes each app-wide binding as a Provider field or lazy
 * property, and implements the inject methods of activities, fragments, workers, services and
 * receivers. Most providers are SwitchingProvider instances whose get() picks what to build by an
 * integer id. DoubleCheck wrapping makes the first get() build the instance and later calls return
 * it, while unwrapped providers build anew each time. Injecting the application reads the app
 * initializer, whose provideOrderedInitializables call builds most scoped bindings at start.
 */
package com.galrotro.android.dagger

import com.galrotro.notification.view.DeviceSyncAppFeature
import com.galrotro.advertising.AdvertisingModule
import com.galrotro.advertising.AndroidAdvertisingModule
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.analytics.AnalyticsTrackerModule
import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.analytics.MParticleDeeplinkRegistryImpl
import com.galrotro.android.analytics.DelegatedAttributionListener
import com.mparticle.MParticleOptions
import com.galrotro.android.analytics.ReleaseAnalyticsTrackerModule
import com.galrotro.android.androidid.ReleaseAndroidIdControllerModule
import com.galrotro.android.auth.ReleaseAuthModule
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.modules.ApiModule
import com.galrotro.android.dagger.modules.BackupManagerModule
import com.galrotro.android.dagger.modules.CrashReporterModule
import com.galrotro.android.dagger.modules.DevelopmentFlagsModule
import com.galrotro.android.dagger.modules.GalroTroApplicationModule
import com.galrotro.android.dagger.modules.IxbeNiaSdkModule
import com.galrotro.android.dagger.modules.MapDebugModule
import com.galrotro.android.dagger.modules.PreferencesModule
import com.galrotro.android.dagger.modules.ReleaseApiModule
import com.galrotro.android.dagger.modules.ReleaseCrashReporterModule
import com.galrotro.android.dagger.modules.ReleaseIxbeNiaInterceptorsModule
import com.galrotro.android.dagger.modules.ReleasePrimaryMarketDisplayNameProviderModule
import com.galrotro.android.dagger.modules.SgNotificationsModule
import com.galrotro.android.dagger.modules.StateStoreModule
import com.galrotro.android.dagger.modules.TransfersListenerModule
import com.galrotro.android.dagger.modules.UserPreferencesModule
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.dayofevent.AndroidDayOfEventFileManagerModule
import com.galrotro.android.dayofevent.DayOfEventAndroidModule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule
import com.galrotro.android.dayofevent.repository.DayOfEventCacheModule
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApiModule
import com.galrotro.android.db.history.LocalHistoryDatabaseModule
import com.galrotro.android.db.tracking.TrackingDatabaseModule
import com.galrotro.android.db.tracking.TrackingDatabaseSchedulingModule
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.di.application.authLoginRepository
import com.galrotro.android.image.ImageLoadingModule
import com.galrotro.android.legacy.checkout.payment.RxPaymentMethodsStoreModule
import com.galrotro.android.legacy.checkout.payment.`RxPaymentMethodsStoreModule_ProvidePaymentMethods$android_app_galrotro_android_releaseFactory`
import com.galrotro.android.R
import com.galrotro.android.debug.NoopDebugController
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl
import com.galrotro.android.payment.vault.RxPaymentCardVault_Factory
import com.galrotro.android.payment.vault.spreedly.SpreedlyPaymentCardVault_Factory
import com.galrotro.spreedly.DefaultBase64Converter
import com.galrotro.spreedly.Spreedly
import com.galrotro.spreedly.http.OkHttpSpreedlyClient
import com.galrotro.android.legacy.checkout.shipping.ShippingAddressStoreModule
import com.galrotro.android.location.countrydeterminer.CountryDeterminerModule
import com.galrotro.android.location.dagger.LocationControllerModule
import com.galrotro.android.location.dagger.LocationModule
import com.galrotro.android.log.GalroTroAppLogger
import com.galrotro.android.log.ReleaseLoggerModule
import com.galrotro.android.messaging.notification.ReleaseCloudMessagingModule
import com.galrotro.android.payout.PayoutModule
import com.galrotro.android.profiling.PerformanceModule
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.reviewprompt.core.ReviewPromptPreferences
import com.galrotro.android.rx.binder.RxBinderModule
import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule
import com.galrotro.android.rx.scheduler.SgSchedulers2
import com.galrotro.android.shortcuts.AppShortcutsModule
import com.galrotro.android.social.contacts.ContactsModule
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.android.debug.ConfigFeatureProvider
import com.galrotro.android.debug.ExperimentsConfigFeatureProvider
import com.galrotro.android.debug.FeatureFlagsConfigFeatureProvider
import com.galrotro.android.legacy.checkout.shipping.NetworkShippingAddressStore
import com.galrotro.android.shippingaddress.core.RxShippingAddressStore
import com.galrotro.android.shippingaddress.data.RxShippingAddressStoreImpl
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepository
import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsApiImpl
import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsRepository
import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsRepositoryImpl
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsPersistenceImpl
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCacheImpl
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApiImpl
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl
import com.galrotro.android.support.AppSupportInfoApi
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.support.api.SupportInfoRetrofitRepository
import com.galrotro.barcode.dagger.BarcodeModule
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegateModule
import com.galrotro.android.messaging.SgFcmMessagingServiceInjectionTarget
import com.galrotro.android.state.StateStore
import com.galrotro.android.state.StateStoreIdProvider
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.android.utilities.preferences.Preferences
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.android.analytics.MParticleRetryWorker
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.receiver.shareapp.ShareAppFinishedReceiver
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.FirebaseAndroidTracker
import com.galrotro.android.analytics.GoogleAnalyticsProductTracker
import com.galrotro.android.analytics.MParticleTrackerImpl
import com.galrotro.android.analytics.ObservabilityTracker
import com.galrotro.android.tracker.DefaultSessionTracker
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.playstoreprompt.PlayStoreReviewControllerImpl
import com.galrotro.android.playstoreprompt.PlayStoreReviewPreferencesImpl
import com.galrotro.android.playstoreprompt.analytics.PlayStoreReviewAnalyticsImpl
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.controller.LocationPreferences
import com.galrotro.android.location.controller.NoGeocoderLocationControllerImpl
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapperImpl
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.android.ui.advertising.AdvertisingInfoControllerImpl
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver
import com.galrotro.android.deeplink.iterable.IterableThirdPartyDeeplinkResolver
import com.galrotro.networking.di.factory.GalroTroOkHttpClientFactory
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiImpl
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiService
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import okhttp3.brotli.BrotliInterceptor
import java.io.File
import com.galrotro.android.dagger.modules.ReleaseApiModule_ProvideApiEnvironmentProviderFactory
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridge
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.android.dagger.modules.AppNullabilityReporter
import com.galrotro.android.googlepay.view.legacy.GooglePayEnv
import com.galrotro.android.legacy.checkout.vault.PaymentCardVaultModule_Companion_ProvideGooglePayEnvironmentFactory
import com.galrotro.android.profiling.NullabilityAssessor
import com.galrotro.android.profiling.NullabilityAssessorImpl
import android.app.Activity
import android.app.backup.BackupManager
import android.content.Context
import androidx.navigation.NavController
import androidx.work.WorkManager
import com.galrotro.android.AppUpgradeManager
import com.galrotro.android.AppUpgradeManagerImpl
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.analytics.MParticleWrapperImpl
import com.galrotro.android.app.AppLaunchTracker
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.AuthCredentialsStoreImpl
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.listings.core.EventUserPreferences
import com.galrotro.android.navigation.AppEventNavigable
import com.galrotro.android.navigation.AppGoBackNavigable
import com.galrotro.android.navigation.AppNavigatorFactory
import com.galrotro.android.navigation.AppSearchDiscoveryNavigable
import com.galrotro.android.navigation.AppShareNavigable
import com.galrotro.android.navigation.CustomTabsImpl
import com.galrotro.android.reviewprompt.core.DetermineReviewPromptEligibilityLogic
import com.galrotro.android.reviewprompt.view.PlayCoreReviewLauncher
import com.galrotro.android.reviewprompt.view.ReviewPromptAnalytics
import com.galrotro.android.userpreferences.OnboardingPreferences
import com.galrotro.android.userpreferences.UserPreferences
import com.galrotro.android.userpreferences.UserPreferencesImpl
import com.galrotro.android.utilities.EventSharingHelper
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.ResourcesHelperImpl
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.mparticle.MParticle
import com.galrotro.event.data.api.galrotro.EventApi
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dagger.internal.Preconditions
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import com.galrotro.android.androidid.AndroidIdCallable
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.androidid.AndroidIdControllerImpl
import com.galrotro.android.dagger.modules.DevelopmentFlagsModule_ProvideDevelopmentFlagsFactory
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.debug.AppConfigPreferences
import com.galrotro.android.device.DeviceInfoImpl
import com.galrotro.android.messaging.CloudMessagingImpl
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.messaging.MessagingRouterImpl
import com.galrotro.android.messaging.notification.CloudMessaging
import com.galrotro.android.notification.LiveUpdateContentIntentFactoryImpl
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.domain.common.constraint.DeviceInfo
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import coil.ImageLoader
import com.galrotro.android.image.CoilLoggerAdapter
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.android.contract.AppInitializablePriorityComparator
import com.galrotro.android.contract.initializable.AppInitializer
import com.galrotro.android.dagger.modules.ReleaseAppInitializableModule_ProvideVariantInitializersFactory
import com.galrotro.android.rx.RxJavaErrorHandlerAppInitializer
import com.galrotro.android.rx.RxDogTagAppInitializer
import com.galrotro.android.work.WorkManagerInitializer
import com.galrotro.android.log.ActivityLifecycleLoggerInitializer
import com.galrotro.android.log.FragmentLifecycleLoggerInitializer
import com.galrotro.android.epoxy.GalroTroEpoxyInitializer
import com.galrotro.android.app.ShakeDetectorInitializer
import com.galrotro.api.evreren.EvreRenInitializer
import com.galrotro.android.iterate.IterateStaleFragmentCleanupInitializer
import com.galrotro.android.iterate.integration.IterateSdkInitState
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.broadcast.BroadcastObservable
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.reactivex.Observable
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.analytics.DeviceInfoHandlerImpl
import com.galrotro.android.analytics.DeviceInfoHandlerInitializer
import com.galrotro.api.contract.GalroTroApiServices
import androidx.fragment.app.FragmentActivity
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerActivityCallbacks
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerInitializer
import com.galrotro.android.db.history.LocalHistoryDB
import com.galrotro.android.db.history.search.RecentsDtoStore
import com.galrotro.android.db.history.search.RecentsDtoStoreSqldelightImpl
import com.galrotro.android.db.history.search.RecentSearchesDTOStoreSqldelightImpl
import com.galrotro.android.history.search.RecentSearchesStore
import com.galrotro.android.history.search.RecentSearchesStoreImpl
import com.galrotro.android.location.countrydeterminer.AppCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.BaseCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.location.geocoder.GeocodeMapper
import android.app.NotificationManager
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.galrotro.android.auth.AccountAuthenticator
import com.galrotro.android.auth.AccountAuthenticator_MembersInjector
import com.galrotro.android.auth.AuthLoginControllerImpl
import com.galrotro.android.auth.data.api.AuthApi
import com.galrotro.android.auth.data.repository.AuthLoginRepositoryImpl
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.db.tracking.DateTimeInMillisColumnAdapter
import com.galrotro.android.db.tracking.JsonColumnAdapter
import com.galrotro.android.db.tracking.TrackingDB
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.db.tracking.TrackingDatabaseSqldelightImpl
import com.galrotro.android.db.tracking.Tracked_events
import com.galrotro.android.db.tracking.Tracked_performers
import com.galrotro.android.db.tracking.Tracked_venues
import com.galrotro.android.db.tracking.dbtracking.TrackingDBImpl
import com.galrotro.android.db.tracking.dbtracking.newInstance
import com.galrotro.android.localization.ChangeBroadcastReceiver
import com.galrotro.android.localization.LocalizationChangeBroadcastReceiversAppInitializable
import com.galrotro.android.tracking.LocaleChangeListenerRegistry
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.tracking.TrackedVenues
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.android.tracking.TrackingModule
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.tracking.TrackingSyncControllerImpl
import com.galrotro.android.tracking.TrackingSyncGuard
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import com.galrotro.data.mapper.error.AuthHttpExceptionMapper
import com.galrotro.data.mapper.error.GalroTroAuthApiFailureMapper
import com.galrotro.tracking.core.domain.SyncTracking
import com.galrotro.tracking.data.bridging.TrackingHandler
import java.util.Locale
import java.util.concurrent.Executors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiImpl
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiService
import com.galrotro.android.dayofevent.eventtickets.api.GoogleWalletApiImpl
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApiImpl
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfCacheImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImpl
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.payout.RxPayoutMethodStoreImpl
import com.galrotro.android.social.contacts.AndroidContactsDatabase
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.ingestion.PerformerIngestionManagerImpl
import com.galrotro.android.ingestion.PerformerIngestionSyncWorker
import com.galrotro.android.tracking.DefaultTrackedEventChangedListener
import com.galrotro.android.tracking.LoggedOutTrackingImpl
import com.galrotro.android.tracking.TrackingSyncWorker
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.VerifyPhoneLogic
import com.galrotro.android.transfers.TransferAcceptWorker
import com.galrotro.android.transfers.TransferDeclineWorker
import com.galrotro.android.transfers.TransferNotifier
import com.galrotro.android.transfers.TransferNotifierImpl
import com.galrotro.android.transfers.TransfersController
import com.galrotro.android.transfers.TransfersControllerImpl
import com.galrotro.android.utilities.SharedPrefsIdProvider
import com.galrotro.android.notification.SgNotificationsImpl
import com.galrotro.android.notification.PartiesNotificationsHelper
import com.galrotro.android.notification.NiF2fFulfillmentNotificationsHelper
import com.galrotro.notification.view.liveupdate.LiveUpdateNotificationsHelper
import com.galrotro.android.messaging.notification.SgNotifications
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import com.galrotro.android.receiver.TrackBroadcastReceiver
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.AndroidPayoutMethodUiAnalytics
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.history.location.RecentLocationsStore
import com.galrotro.android.history.location.RecentLocationsStoreImpl
import com.galrotro.android.db.history.location.RecentLocationsDtoStoreSqldelightImpl
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.TransfersListenerImpl
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.android.analytics.attribution.AttributionParamsConverter
import com.galrotro.android.listings.core.PromoCodeEligiblePinningControllerImpl
import com.galrotro.pricegraph.HistogramHelper
import com.galrotro.android.ui.advertising.LatestAdvertisingInfoProviderImpl
import com.galrotro.android.ui.advertising.LatestAdvertisingInfoProviderImplInitializer
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.rally.view.legacy.widgets.weather.WeatherAttribution
import com.galrotro.android.ingestion.SpotifyIngestionSourceImpl
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsPersistenceImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DefaultEventTicketScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsPersistenceImpl
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepositoryImpl
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.database.geofencing.GeofencingDatabaseImpl
import com.galrotro.android.geofencing.database.geofencing.newInstance
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl
import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.identifying.IdFactory
import com.google.android.gms.location.LocationServices
import io.reactivex.schedulers.Schedulers
import com.galrotro.android.support.AppSupportEmailTransformer
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsCache
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl
import com.google.common.collect.ImmutableSet
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import io.reactivex.Scheduler
import java.util.UUID

/**
 * The root component the builder creates. Modules arrive in the builder's constructor-argument
 * order and are kept as fields, because the child components read some of them directly. Scoped
 * bindings are DoubleCheck-wrapped SwitchingProviders keyed by id, so nothing is built until a
 * binding is first requested, and each is built once per component.
 *
 * Bindings whose implementation class is still outside the build are not declared here yet (see
 * the list at the end of the class); the child components that read them fail to compile until
 * they are added.
 */
internal class `DaggerReleaseMainComponent$ReleaseMainComponentImpl`(
    @JvmField val releaseAnalyticsTrackerModule: ReleaseAnalyticsTrackerModule,
    @JvmField val analyticsTrackerModule: AnalyticsTrackerModule,
    @JvmField val releaseAndroidIdControllerModule: ReleaseAndroidIdControllerModule,
    @JvmField val releaseApiModule: ReleaseApiModule,
    @JvmField val releaseAuthModule: ReleaseAuthModule,
    @JvmField val releaseCloudMessagingModule: ReleaseCloudMessagingModule,
    @JvmField val releaseCrashReporterModule: ReleaseCrashReporterModule,
    @JvmField val releaseIxbeNiaInterceptorsModule: ReleaseIxbeNiaInterceptorsModule,
    @JvmField val releaseLoggerModule: ReleaseLoggerModule,
    @JvmField val releasePrimaryMarketDisplayNameProviderModule: ReleasePrimaryMarketDisplayNameProviderModule,
    @JvmField val advertisingModule: AdvertisingModule,
    @JvmField val androidAdvertisingModule: AndroidAdvertisingModule,
    @JvmField val androidDayOfEventFileManagerModule: AndroidDayOfEventFileManagerModule,
    @JvmField val apiModule: ApiModule,
    @JvmField val transfersListenerModule: TransfersListenerModule,
    @JvmField val appShortcutsModule: AppShortcutsModule,
    @JvmField val ixbeNiaSdkModule: IxbeNiaSdkModule,
    @JvmField val dayOfEventRepositoryModule: DayOfEventRepositoryModule,
    @JvmField val dayOfEventCacheModule: DayOfEventCacheModule,
    @JvmField val eventTicketsApiModule: EventTicketsApiModule,
    @JvmField val eventVenueLinkApiModule: EventVenueLinkApiModule,
    @JvmField val locationControllerModule: LocationControllerModule,
    @JvmField val locationModule: LocationModule,
    @JvmField val mapDebugModule: MapDebugModule,
    @JvmField val myTicketsApiModule: MyTicketsApiModule,
    @JvmField val preferencesModule: PreferencesModule,
    @JvmField val rxSchedulerFactoryModule: RxSchedulerFactoryModule,
    @JvmField val rxBroadcastModule: RxBroadcastModule,
    @JvmField val backupManagerModule: BackupManagerModule,
    @JvmField val contactsModule: ContactsModule,
    @JvmField val countryDeterminerModule: CountryDeterminerModule,
    @JvmField val dayOfEventAndroidModule: DayOfEventAndroidModule,
    @JvmField val imageLoadingModule: ImageLoadingModule,
    @JvmField val iso8601Module: Iso8601Module,
    @JvmField val localHistoryDatabaseModule: LocalHistoryDatabaseModule,
    @JvmField val myTicketsFeatureDelegateModule: MyTicketsFeatureDelegateModule,
    @JvmField val payoutModule: PayoutModule,
    @JvmField val performanceModule: PerformanceModule,
    @JvmField val rxBinderModule: RxBinderModule,
    @JvmField val rxPaymentMethodsStoreModule: RxPaymentMethodsStoreModule,
    @JvmField val galroTroApplicationModule: GalroTroApplicationModule,
    @JvmField val sgNotificationsModule: SgNotificationsModule,
    @JvmField val shippingAddressStoreModule: ShippingAddressStoreModule,
    @JvmField val stateStoreModule: StateStoreModule,
    @JvmField val barcodeModule: BarcodeModule,
    @JvmField val trackingDatabaseModule: TrackingDatabaseModule,
    @JvmField val developmentFlagsModule: DevelopmentFlagsModule,
    @JvmField val trackingDatabaseSchedulingModule: TrackingDatabaseSchedulingModule,
    @JvmField val userPreferencesModule: UserPreferencesModule,
    @JvmField val galroTroApplicationGraph: GalroTroApplicationGraph,
) : ReleaseMainComponent, com.galrotro.android.ui.activities.AuthDeeplinkReceiverActivity.Injector,
    com.galrotro.android.ui.activities.OAuthActivity.Injector,
    com.galrotro.android.buyer_guarantee.BuyerGuaranteeExplainerFragment.AnalyticsProvider,
    com.galrotro.android.nfl_authenticated.NflAuthenticatedExplainerFragment.AnalyticsProvider,
    com.galrotro.venue.commerce.android.di.worker.VenueCommerceWorkerInjector,
    com.galrotro.venue.commerce.android.di.root.CommerceRootMenuViewModelDependencyContainer {

    /** The explainer fragments cast the main component to their AnalyticsProvider. */
    override val buyerGuaranteeAnalytics: com.galrotro.android.nfl_authenticated.di.BuyerGuaranteeAnalytics
        get() = com.galrotro.android.nfl_authenticated.di.BuyerGuaranteeAnalytics(actionTracker)

    // Each read builds a new wrapper over actionTracker, which is the one shared Analytics. The
    // buyer-guarantee getter returns the same type over the same tracker, so the two explainer
    // fragments differ only in the wrapper object they receive.
    override val nflAuthenticatedAnalytics: com.galrotro.android.nfl_authenticated.di.BuyerGuaranteeAnalytics
        get() = com.galrotro.android.nfl_authenticated.di.BuyerGuaranteeAnalytics(actionTracker)

    /** One store for the OAuth session context: DataStore allows a single instance per file. */
    val oAuthSessionContextRepository: com.galrotro.android.auth.core.repository.OAuthSessionContextRepository by lazy {
        // Kotlin's default lazy is synchronized, so even concurrent first reads create a single
        // repository and therefore a single DataStore. OAuthActivity injection passes this one
        // instance both to the activity and to its new-session logic.
        com.galrotro.android.auth.data.repository.OAuthSessionContextRepositoryImpl(
            com.galrotro.android.auth.di.OAuthSessionContextModule_Companion_ProvideOAuthSessionContextDataStoreFactory.provideOAuthSessionContextDataStore(galroTroApplicationGraph.application),
        )
    }

    /** The live chat controller, one for the app, built on first use. */
    val liveChatControllerImpl: com.galrotro.android.support.chat.LiveChatControllerImpl by lazy {
        // Everything in this block runs once, on the first read of liveChatControllerImpl. That
        // read happens either in the live-chat injection or when provideOrderedInitializables
        // builds the live chat initializer.
        val context = galroTroApplicationGraph.application
        // One delegate is passed both to the controller and to the day-of-event chat router, and
        // the live-chat injection reads it back from the controller, so all three places share the
        // same user info object.
        val chatUserInfoDelegate = com.galrotro.android.livechat.AppSupportModule.provideUserInfoDelegate(authController)
        // The token updates come from the scoped cloud messaging binding, cast to
        // CloudMessagingImpl. Binding 39 builds exactly that class, so the cast holds as long as
        // that binding keeps building it; otherwise the first read of this lazy throws
        // ClassCastException.
        com.galrotro.android.livechat.AppSupportModule.provideLiveChatControllerImpl(
            com.galrotro.android.livechat.AppSupportModule.provideZendeskConfig(context),
            chatUserInfoDelegate,
            com.galrotro.android.livechat.AppSupportModule.provideNotificationsLiveChatListener(
                context,
                com.galrotro.android.dayofevent.AppDayOfEventChatRouter(
                    chatUserInfoDelegate,
                    rxSchedulerFactory2,
                    com.galrotro.android.support.chat.ZendeskChatFactoryImpl,
                ),
            ),
            rxSchedulerFactory2,
            (provideCloudMessagingProvider.get() as CloudMessagingImpl).fcmTokenUpdates,
        )
    }

    // Builds the live chat controller here if nothing has read it yet. Analytics and the crash
    // reporter are read from scoped providers, so the activity shares them with the rest of the
    // app.
    override fun inject(target: com.galrotro.android.livechat.LiveChatActivityInjectionTarget) {
        target.chatUserInfoDelegate = liveChatControllerImpl.chatUserInfoDelegate
        target.liveChatController = liveChatControllerImpl
        target.analytics = analyticsProvider.get()
        target.rxSchedulerFactory2 = rxSchedulerFactory2
        target.crashReporter = provideCrashReporterProvider.get()
    }

    // navigator() builds a new navigator over the shared activity queue on each injection, and
    // apiEnvironment() always returns ApiEnvironment.Prod.
    override fun inject(app: com.galrotro.android.ui.activities.OAuthActivity) {
        app.analytics = analyticsProvider.get()
        app.androidIdController = provideAndroidIdControllerProvider.get()
        app.apiEnvironment = apiEnvironment()
        app.customTabs = provideCustomTabsProvider.get()
        app.navigator = navigator()
        app.oAuthSessionContextRepository = oAuthSessionContextRepository
        // The new-session logic is built anew on each injection, but over the same session-context
        // repository the activity gets, so the logic and the activity work on one repository.
        app.newAuthenticationSessionLogic = com.galrotro.android.auth.core.logic.NewAuthenticationSessionLogic.Impl(oAuthSessionContextRepository)
        // The session id comes from the application graph's provider. The cast throws
        // ClassCastException if that graph is another implementation.
        app.sessionId = (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideSessionIdProvider()
    }

    override fun inject(activity: com.galrotro.android.ui.activities.AuthDeeplinkReceiverActivity) {
        // All four dispatcher and repository fields come from the application graph's Impl. The
        // cast throws ClassCastException for any other implementation.
        val graph = galroTroApplicationGraph as GalroTroApplicationGraph.Impl
        activity.navigator = navigator()
        activity.mainDispatcher = graph.mainDispatcher
        activity.ioDispatcher = graph.ioDispatcher
        activity.oneTimePasswordSessionContextRepository = graph.provideOneTimePasswordSessionContextRepository
        // Each injection builds a new login repository over an authentication API that the auth
        // module builds from the essential API factory spec. The spec's lazy value is cast to
        // SgApiFactory.Essential, so a spec of another kind throws ClassCastException here.
        activity.authLoginRepository = graph.authLoginRepository(
            graph.authModuleInstance.providesAuthenticationApi(graph.provideEssentialApiFactorySpecProvider.value as com.galrotro.networking.di.constraint.SgApiFactory.Essential),
        )
    }

    /**
     * Handed to child components so they reach the root bindings.
     */
    @JvmField
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl` = this

    // One scheduler per kind for the whole component; the single-threaded kinds would otherwise
    // start a new thread on every request.
    @JvmField
    val provideIoScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 0))

    // Id 1 returns SgSchedulers2.computation(). Like the other scheduler bindings it is scoped,
    // and it fills the second constructor argument of the scheduler factory that id 7 builds.
    @JvmField
    val provideComputationsScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 1))

    // Id 2 returns SgSchedulers2.main(). Besides feeding the scheduler factory, this provider is
    // read directly by the deeplink registry (id 18) and by the auth expiration handler in the
    // initializer list.
    @JvmField
    val provideMainScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 2))

    // Id 3 returns SgSchedulers2.api(), the fourth argument of the scheduler factory.
    @JvmField
    val provideApiScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 3))

    // Id 4 returns SgSchedulers2.notification(), the fifth argument of the scheduler factory.
    @JvmField
    val provideNotificationScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 4))

    // Id 5 returns SgSchedulers2.stateWrite(), the sixth argument of the scheduler factory.
    @JvmField
    val provideStateWriteScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 5))

    // Id 6 returns SgSchedulers2.trampoline(), the seventh and last argument of the scheduler
    // factory.
    @JvmField
    val provideTrampolineScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 6))

    /**
     * Built from the seven scheduler bindings above, so every consumer of the factory shares the
     * same schedulers.
     */
    @JvmField
    val rxSchedulerFactory2ImplProvider: Provider<RxSchedulerFactory2> = DoubleCheck.provider<RxSchedulerFactory2>(SwitchingProvider<RxSchedulerFactory2>(this, 7))

    /**
     * The application sets the static holder before it builds this component, so the binding
     * hands out that same forwarding reporter.
     */
    @JvmField
    val provideCrashReporterProvider: Provider<CrashReporter> = DoubleCheck.provider<CrashReporter>(SwitchingProvider<CrashReporter>(this, 8))

    // Id 9 builds GalroTroAppLogger over the crash reporter binding, so the first get() of the
    // logger also runs id 8's check. It throws IllegalStateException if
    // CrashReporterModule.crashReporter is still unset. Many bindings ask for the logger while
    // being built, so that holder must be set before any of them is requested, not only before the
    // crash reporter itself.
    @JvmField
    val provideLoggerProvider: Provider<Logger> = DoubleCheck.provider<Logger>(SwitchingProvider<Logger>(this, 9))

    // Unscoped because id 10 only casts the application graph's application, so there is nothing
    // to memoize. The cast throws ClassCastException if the running application is not a
    // GalroTroApplication.
    @JvmField
    val provideGalroTroApplicationProvider: Provider<GalroTroApplication> = SwitchingProvider<GalroTroApplication>(this, 10)

    // Unscoped because id 11 returns the tracker the performance module already holds, so every
    // get() yields that module's object.
    @JvmField
    val providePerformanceTrackerProvider: Provider<PerformanceTracker> = SwitchingProvider<PerformanceTracker>(this, 11)

    /**
     * Unscoped, as the module declares: each request builds a new file manager.
     */
    @JvmField
    val provideDayOfEventRepositoryFileManagerProvider: Provider<DayOfEventRepositoryFileManager> = SwitchingProvider<DayOfEventRepositoryFileManager>(this, 12)

    /**
     * The review prompt preferences are an application-graph binding; this reads the graph's
     * memoized instance.
     */
    @JvmField
    val provideReviewPromptPreferencesProvider: Provider<ReviewPromptPreferences> = SwitchingProvider<ReviewPromptPreferences>(this, 13)

    // Unscoped: id 14 calls PreferenceManager.getDefaultSharedPreferences on each get(). The
    // scoped default AppPreferences (id 15) reads it once when that is built, and several bindings
    // read it directly: the upgrade manager, unavailable listings, the ingestion manager and the
    // notifier id providers.
    @JvmField
    val provideDefaultSharedPreferencesProvider: Provider<SharedPreferences> = SwitchingProvider<SharedPreferences>(this, 14)

    /**
     * The default preferences are one store over the default shared preferences; the Preferences
     * binding hands out that same instance.
     */
    @JvmField
    val provideDefaultPreferencesProvider: Provider<AppPreferences> = DoubleCheck.provider<AppPreferences>(SwitchingProvider<AppPreferences>(this, 15))

    // An alias that copies the provider reference when the component is constructed, so it must
    // stay declared after provideDefaultPreferencesProvider. Consumers that cast its value to
    // Preferences, AppPreferences or LocationPreferences all get the one default instance through
    // it.
    @JvmField
    val bindsDefaultPreferencesProvider: Provider<AppPreferences> = provideDefaultPreferencesProvider

    /**
     * One state saver for the app, so every activity shares the same in-memory cache.
     */
    @JvmField
    val provideStateSaverProvider: Provider<StateStore> = DoubleCheck.provider<StateStore>(SwitchingProvider<StateStore>(this, 16))

    /**
     * Unscoped: each request wraps the default preferences, which hold the last state-store id.
     */
    @JvmField
    val provideStateStoreIndexProvider: Provider<StateStoreIdProvider> = SwitchingProvider<StateStoreIdProvider>(this, 17)

    /**
     * One registry for the app: attribution results reach every handler registered with it, on
     * the main scheduler.
     */
    @JvmField
    val provideMParticleDeeplinkRegistryProvider: Provider<MParticleDeeplinkRegistry> = DoubleCheck.provider<MParticleDeeplinkRegistry>(SwitchingProvider<MParticleDeeplinkRegistry>(this, 18))

    /**
     * The user preferences kept in the store that Android backs up; the backup agent helper
     * registers this same file name.
     */
    @JvmField
    val provideBackupSharedPreferencesProvider: Provider<SharedPreferences> = SwitchingProvider<SharedPreferences>(this, 19)

    // Id 20 wraps the backup shared preferences (id 19) in one AppPreferences. The backup
    // UserPreferencesImpl (id 23) is built over it.
    @JvmField
    val provideBackupPreferencesProvider: Provider<AppPreferences> = DoubleCheck.provider<AppPreferences>(SwitchingProvider<AppPreferences>(this, 20))

    // Id 21 builds one BackupManager over the application. Both user-preference implementations,
    // ids 22 and 23, receive this same manager.
    @JvmField
    val provideBackupManagerProvider: Provider<BackupManager> = DoubleCheck.provider<BackupManager>(SwitchingProvider<BackupManager>(this, 21))

    /**
     * One implementation serves the user, onboarding, calendar and event preferences; the default
     * and backup bindings differ only in the store they write to.
     */
    @JvmField
    val provideDefaultUserPreferencesProvider: Provider<UserPreferencesImpl> = DoubleCheck.provider<UserPreferencesImpl>(SwitchingProvider<UserPreferencesImpl>(this, 22))

    // Id 23 is the same class as the default binding, built over the backup AppPreferences (id 20)
    // instead of the default one. The backup user, event, onboarding and calendar getters all cast
    // this one object to the interface they expose.
    @JvmField
    val provideBackupUserPreferencesProvider: Provider<UserPreferencesImpl> = DoubleCheck.provider<UserPreferencesImpl>(SwitchingProvider<UserPreferencesImpl>(this, 23))

    // Id 24 builds one ResourcesHelperImpl over the application. The notifications handler (id 73)
    // reads it.
    @JvmField
    val provideResourcesHelperProvider: Provider<ResourcesHelper> = DoubleCheck.provider<ResourcesHelper>(SwitchingProvider<ResourcesHelper>(this, 24))

    /**
     * The activity queue is bound by the resumed host activity; navigation posted before that
     * waits in the queue.
     */
    @JvmField
    val legacyActivityNavigationQueueImplProvider: Provider<DependencyFunctionCallingQueue<Activity>> = DoubleCheck.provider<DependencyFunctionCallingQueue<Activity>>(SwitchingProvider<DependencyFunctionCallingQueue<Activity>>(this, 25))

    // Id 26 builds an empty anonymous subclass of the queue, one for the app. The go-back
    // navigable posts to both this queue and the activity queue.
    @JvmField
    val navigationControllerNavigationQueueImplProvider: Provider<DependencyFunctionCallingQueue<NavController>> =
        DoubleCheck.provider<DependencyFunctionCallingQueue<NavController>>(SwitchingProvider<DependencyFunctionCallingQueue<NavController>>(this, 26))

    // Id 27 builds CustomTabsImpl over the application's lifecycle callback registrar and the
    // crash reporter. The navigator factory (id 29) and the OAuth injection share this instance.
    @JvmField
    val provideCustomTabsProvider: Provider<CustomTabs> = DoubleCheck.provider<CustomTabs>(SwitchingProvider<CustomTabs>(this, 27))

    /**
     * One trigger serves as review-prompt requester and sign-in observer.
     */
    @JvmField
    val reviewPromptTriggerInitializerProvider: Provider<ReviewPromptTriggerInitializer> = DoubleCheck.provider<ReviewPromptTriggerInitializer>(SwitchingProvider<ReviewPromptTriggerInitializer>(this, 28))

    // Id 29 builds a factory that targets GalroTroActivity and holds the shared custom tabs,
    // logger and review-prompt trigger. Every navigator() call reuses this one factory and only
    // wraps it anew.
    @JvmField
    val appNavigatorFactoryProvider: Provider<AppNavigatorFactory> = DoubleCheck.provider<AppNavigatorFactory>(SwitchingProvider<AppNavigatorFactory>(this, 29))

    // Id 30 starts the mParticle SDK inside its first get(). The mParticle wrapper, and through it
    // the auth controller, reads this provider, and so do the third-party deeplink resolvers.
    // Whichever of them is read first triggers the start.
    @JvmField
    val provideMParticleProvider: Provider<MParticle> = DoubleCheck.provider<MParticle>(SwitchingProvider<MParticle>(this, 30))

    // Id 31 wraps WorkManager.getInstance for the application together with the logger. The
    // mParticle wrapper, the auth synchronizer, the tracking and day-of-event repositories, the
    // notification work repository and the venue commerce work schedulers all take this one
    // wrapper.
    @JvmField
    val galroTroWorkManagerImplProvider: Provider<GalroTroWorkManagerImpl> = DoubleCheck.provider<GalroTroWorkManagerImpl>(SwitchingProvider<GalroTroWorkManagerImpl>(this, 31))

    // Id 32 builds AuthControllerImpl over a new credentials store and the mParticleWrapper lazy.
    // So the first read of the auth controller can build, in order: the crash reporter, logger and
    // work manager wrapper, the main scheduler, the deeplink registry and the started MParticle.
    @JvmField
    val provideAuthControllerProvider: Provider<AuthController> = DoubleCheck.provider<AuthController>(SwitchingProvider<AuthController>(this, 32))

    // Id 33 builds Onboarding over the auth controller, the default user preferences cast to
    // OnboardingPreferences, and the default Preferences.
    @JvmField
    val provideOnboardingProvider: Provider<Onboarding> = DoubleCheck.provider<Onboarding>(SwitchingProvider<Onboarding>(this, 33))

    // Id 34 hands the upgrade manager the default shared preferences, the crash reporter, the
    // logger and the shared appLaunchTracker lazy.
    @JvmField
    val provideAppUpgradeManagerProvider: Provider<AppUpgradeManager> = DoubleCheck.provider<AppUpgradeManager>(SwitchingProvider<AppUpgradeManager>(this, 34))

    // Id 35 builds the share navigable over the activity queue, a production EventSharingHelper
    // and the review-prompt trigger. Both the event and performer share getters return this one
    // instance.
    @JvmField
    val appShareNavigableProvider: Provider<AppShareNavigable> = DoubleCheck.provider<AppShareNavigable>(SwitchingProvider<AppShareNavigable>(this, 35))

    /**
     * One Coil loader for the app, so its memory and disk caches are shared; its log lines go to
     * the app logger.
     */
    @JvmField
    val provideImageLoaderProvider: Provider<ImageLoader> = DoubleCheck.provider<ImageLoader>(SwitchingProvider<ImageLoader>(this, 36))

    // Id 37 wraps the one Coil loader (id 36) for the application. The imageLoader getter and the
    // day-of-event and screenshot aliases all return this instance.
    @JvmField
    val provideSgImageLoaderProvider: Provider<SgImageLoader> =
        DoubleCheck.provider<SgImageLoader>(SwitchingProvider<SgImageLoader>(this, 37))

    // Id 38 builds one MessagingRouterImpl over the logger. The marketplace, sales, transfers,
    // tickets, ticket-notification and notifications bindings, and the FCM delegate, all take this
    // single router.
    @JvmField
    val messagingRouterImplProvider: Provider<MessagingRouter> =
        DoubleCheck.provider<MessagingRouter>(SwitchingProvider<MessagingRouter>(this, 38))

    // Id 39 builds CloudMessagingImpl over the crash reporter. The live chat controller casts this
    // provider's value back to CloudMessagingImpl to read its FCM token updates, and the login
    // controller takes it through the cloudMessaging getter.
    @JvmField
    val provideCloudMessagingProvider: Provider<CloudMessaging> =
        DoubleCheck.provider<CloudMessaging>(SwitchingProvider<CloudMessaging>(this, 39))

    // Id 40 builds one LiveUpdateContentIntentFactoryImpl over the application.
    @JvmField
    val liveUpdateContentIntentFactoryImplProvider: Provider<LiveUpdateContentIntentFactoryImpl> =
        DoubleCheck.provider<LiveUpdateContentIntentFactoryImpl>(SwitchingProvider<LiveUpdateContentIntentFactoryImpl>(this, 40))

    /**
     * Reads the default event preferences, so the pricing choice persists with them.
     */
    @JvmField
    val bindPricingPreferenceRepositoryProvider: Provider<PricingPreferenceRepository> =
        DoubleCheck.provider<PricingPreferenceRepository>(SwitchingProvider<PricingPreferenceRepository>(this, 41))

    /**
     * Unscoped: the flags are read again, from the config preferences, on each request.
     */
    @JvmField
    val provideDevelopmentFlagsProvider: Provider<Set<Any>> = SwitchingProvider<Set<Any>>(this, 42)

    // Id 43 builds AndroidIdControllerImpl over an AndroidIdCallable for the application. The
    // device-info handler (id 53) casts this value back to AndroidIdControllerImpl, so the binding
    // has to keep building that class.
    @JvmField
    val provideAndroidIdControllerProvider: Provider<AndroidIdController> =
        DoubleCheck.provider<AndroidIdController>(SwitchingProvider<AndroidIdController>(this, 43))

    // Id 44 passes the application graph's experiment-assignment logic to the day-of-event module.
    // The switch is scoped, so the module is asked once and later reads reuse its result.
    @JvmField
    val `provideDayOfEventFeatureSwitch$android_app_galrotro_android_releaseProvider`: Provider<DayOfEventFeatureSwitch> =
        DoubleCheck.provider<DayOfEventFeatureSwitch>(SwitchingProvider<DayOfEventFeatureSwitch>(this, 44))

    /**
     * One v2 client for the app, over the application graph's standard Retrofit (the same one the
     * event api uses); the core api binding hands out that same client.
     */
    @JvmField
    val `provideApiV2$android_app_galrotro_android_releaseProvider`: Provider<GalroTroApiV2> =
        DoubleCheck.provider<GalroTroApiV2>(SwitchingProvider<GalroTroApiV2>(this, 45))

    // Id 46 builds the core API from the scoped v2 client (id 45), so building it also builds that
    // client. The PDF, Google Wallet, membership cards and payment bindings, and the auth user
    // sync worker, use it.
    @JvmField
    val provideCoreGalroTroApiProvider: Provider<CoreGalroTroApi> =
        DoubleCheck.provider<CoreGalroTroApi>(SwitchingProvider<CoreGalroTroApi>(this, 46))

    /**
     * The release build's location controller keeps the city without reverse geocoding; one
     * instance, so every screen sees the same current location.
     */
    @JvmField
    val `provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`: Provider<LegacyLocationController> =
        DoubleCheck.provider<LegacyLocationController>(SwitchingProvider<LegacyLocationController>(this, 48))

    /**
     * One Analytics for the app: it fans each action out to Google Analytics, mParticle and the
     * Android trackers (Firebase and observability) under one session id.
     */
    @JvmField
    val analyticsProvider: Provider<Analytics> = DoubleCheck.provider<Analytics>(SwitchingProvider<Analytics>(this, 49))

    /**
     * One review-prompt controller for the app: the activities report their screens and actions
     * to it, and it decides when the review dialog is due.
     */
    @JvmField
    val playStoreReviewControllerProvider: Provider<PlayStoreReviewController> = DoubleCheck.provider<PlayStoreReviewController>(
        dagger.internal.Provider {
            // Built by a plain lambda rather than a SwitchingProvider, but still scoped by
            // DoubleCheck. It gets its own DefaultSessionTracker and auto-dispose wrapper,
            // separate from the ones Analytics and the promo code presenter hold. Its preferences
            // and analytics wrappers are new objects over the default shared preferences and
            // actionTracker.
            PlayStoreReviewControllerImpl(
                DefaultGalroTroAutoDispose(galroTroApplicationGraph.application as GalroTroApplication),
                DefaultSessionTracker(),
                provideAuthControllerProvider.get(),
                provideLoggerProvider.get(),
                PlayStoreReviewPreferencesImpl(provideDefaultSharedPreferencesProvider.get()),
                PlayStoreReviewAnalyticsImpl(actionTracker),
            )
        },
    )

    /**
     * One launch tracker for the process, so the launch count it reads and increments once is the
     * same for the analytics initializer and the upgrade manager.
     */
    val appLaunchTracker: AppLaunchTracker by lazy {
        // The default AppPreferences binding is cast to Preferences. Reading this lazy builds
        // those preferences if nothing has yet, and both the upgrade manager and the analytics
        // initializer receive this one tracker.
        AppLaunchTracker(bindsDefaultPreferencesProvider.get() as Preferences)
    }

    /**
     * The wrapper over the one mParticle instance, shared by the auth controller and the mParticle
     * tracker.
     */
    val mParticleWrapper: MParticleWrapperImpl by lazy {
        // Reading this wrapper requests MParticle (id 30) and so starts the SDK on first use. The
        // auth controller (id 32), the login controller (id 65), the mParticle tracker inside
        // Analytics and the retry worker all receive this one wrapper.
        MParticleWrapperImpl(
            provideMParticleProvider.get() as MParticle,
            galroTroWorkManagerImplProvider.get() as GalroTroWorkManagerImpl,
            provideCrashReporterProvider.get() as CrashReporter,
        )
    }

    /**
     * One notifier for the app, so every listener hears the updates any repository posts.
     */
    @JvmField
    val provideDayOfEventUpdateNotifierProvider: Provider<DayOfEventUpdateNotifier> =
        DoubleCheck.provider<DayOfEventUpdateNotifier>(SwitchingProvider<DayOfEventUpdateNotifier>(this, 50))

    /**
     * One paging controller for the my-tickets feed, over the standard Retrofit of the
     * application graph.
     */
    @JvmField
    val provideMyTicketsBuzzfeedControllerProvider: Provider<MyTicketsBuzzfeedController> =
        DoubleCheck.provider<MyTicketsBuzzfeedController>(SwitchingProvider<MyTicketsBuzzfeedController>(this, 51))

    /**
     * One connectivity service for the app, over the system connectivity manager and the
     * connectivity-change broadcasts.
     */
    @JvmField
    val provideNetworkStatusServiceProvider: Provider<NetworkStatusService> =
        DoubleCheck.provider<NetworkStatusService>(SwitchingProvider<NetworkStatusService>(this, 52))

    /**
     * One device-info handler: it registers the device once on cold start and hands the ids to the
     * screens that send them with their requests.
     */
    @JvmField
    val provideDeviceInfoHandlerProvider: Provider<DeviceInfoHandler> =
        DoubleCheck.provider<DeviceInfoHandler>(SwitchingProvider<DeviceInfoHandler>(this, 53))

    /**
     * One open local-history database for the app (recent searches, recently viewed, filters).
     */
    @JvmField
    val provideLocalHistoryDbProvider: Provider<LocalHistoryDB> =
        DoubleCheck.provider<LocalHistoryDB>(SwitchingProvider<LocalHistoryDB>(this, 54))

    // Id 55 wraps a SqlDelight DTO store over the one local-history database (id 54) and the
    // shared scheduler factory.
    @JvmField
    val provideRecentSearchesStoreProvider: Provider<RecentSearchesStore> =
        DoubleCheck.provider<RecentSearchesStore>(SwitchingProvider<RecentSearchesStore>(this, 55))

    // Id 56 builds the recents DTO store over the same local-history database as the recent
    // searches store.
    @JvmField
    val provideRecentsDtoStoreProvider: Provider<RecentsDtoStore> =
        DoubleCheck.provider<RecentsDtoStore>(SwitchingProvider<RecentsDtoStore>(this, 56))

    /**
     * One country determiner for the app: the system locale, then the location and the profile
     * country, whichever came last.
     */
    @JvmField
    val `provideAppCountryDeterminer$android_app_galrotro_android_releaseProvider`: Provider<CountryDeterminer> =
        DoubleCheck.provider<CountryDeterminer>(SwitchingProvider<CountryDeterminer>(this, 57))

    /**
     * The tracked events, performers and venues kept in the local tracking database; one database
     * and one set of stores for the app, so every screen sees the same tracking state.
     */
    @JvmField
    val provideTrackingDatabaseProvider: Provider<TrackingDatabase> =
        DoubleCheck.provider<TrackingDatabase>(SwitchingProvider<TrackingDatabase>(this, 58))

    // Id 59 builds one guard over the crash reporter and scheduler factory, and passes it to all
    // three tracked stores (ids 60 to 62).
    @JvmField
    val provideTrackingSyncGuardProvider: Provider<TrackingSyncGuard> =
        DoubleCheck.provider<TrackingSyncGuard>(SwitchingProvider<TrackingSyncGuard>(this, 59))

    // Id 60 builds the events store. Unlike the performer and venue stores, it also takes the
    // scheduler factory. All three take the one tracking database, v2 client, auth controller,
    // sync guard and locale registry, so the first of them built also builds those.
    @JvmField
    val trackedEventsProvider: Provider<TrackedEvents> =
        DoubleCheck.provider<TrackedEvents>(SwitchingProvider<TrackedEvents>(this, 60))

    // Id 61 builds the performers store over the same database, client, auth controller, guard and
    // locale registry as the events store.
    @JvmField
    val trackedPerformersProvider: Provider<TrackedPerformers> =
        DoubleCheck.provider<TrackedPerformers>(SwitchingProvider<TrackedPerformers>(this, 61))

    // Id 62 builds the venues store the same way as the performers store.
    @JvmField
    val trackedVenuesProvider: Provider<TrackedVenues> =
        DoubleCheck.provider<TrackedVenues>(SwitchingProvider<TrackedVenues>(this, 62))

    // Id 63 joins the tracking database and the three tracked stores with the event API from
    // eventApi() and new performer and venue services. The day-of-event tracking provider hands
    // out this same instance.
    @JvmField
    val trackingHandlerImplProvider: Provider<TrackingHandlerImpl> =
        DoubleCheck.provider<TrackingHandlerImpl>(SwitchingProvider<TrackingHandlerImpl>(this, 63))

    // Id 64 syncs the three tracked stores. syncTracking, the tracking sync worker, two start-up
    // initializers, the unauthenticated tracking handler and the tracked-event app shortcut all
    // read this one controller.
    @JvmField
    val provideTrackingSyncControllerProvider: Provider<TrackingSyncControllerImpl> =
        DoubleCheck.provider<TrackingSyncControllerImpl>(SwitchingProvider<TrackingSyncControllerImpl>(this, 64))

    /**
     * One controller logs the user in and out; the login and logout bindings hand out the same
     * instance.
     */
    @JvmField
    val authLoginControllerImplProvider: Provider<AuthLoginControllerImpl> =
        DoubleCheck.provider<AuthLoginControllerImpl>(SwitchingProvider<AuthLoginControllerImpl>(this, 65))

    // A plain lambda without DoubleCheck is enough here, because it returns the scoped controller.
    // So login, logout and single-use-token consumers all receive one object, and the
    // AccountAuthenticator takes this provider.
    @JvmField
    val provideAuthLoginControllerProvider: Provider<AuthLoginController> =
        Provider<AuthLoginController> { authLoginControllerImplProvider.get() }

    // Delegates the same way. The base activity fields, phone verification, the tracking receiver
    // and the tracking sync controller all log out through this one controller.
    @JvmField
    val provideAuthLogoutControllerProvider: Provider<AuthLogoutController> =
        Provider<AuthLogoutController> { authLoginControllerImplProvider.get() }

    @JvmField
    val provideAuthSingleUseTokenControllerProvider: Provider<AuthSingleUseTokenController> =
        Provider<AuthSingleUseTokenController> { authLoginControllerImplProvider.get() }

    /**
     * The legacy (RxJava 1) com.galrotro.android.auth.AuthController, over the current auth state.
     */
    @JvmField
    val legacyAuthControllerProvider: Provider<com.galrotro.android.auth.AuthController> =
        DoubleCheck.provider<com.galrotro.android.auth.AuthController>(Provider<com.galrotro.android.auth.AuthController> {
            // One legacy adapter for the app. The same login controller instance fills both its
            // second and third parameters, and the v2 client and navigator factory are the shared
            // ones. The legacy payout store, ticket stores and auth sync job take this adapter.
            com.galrotro.android.auth.LegacyAuthControllerAdapter(
                provideAuthControllerProvider.get(),
                authLoginControllerImplProvider.get(),
                authLoginControllerImplProvider.get(),
                `provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                appNavigatorFactoryProvider.get(),
            )
        })

    /**
     * The legacy (RxJava 1) payout method store, on the legacy auth controller.
     */
    @JvmField
    val legacyPayoutMethodStoreProvider: Provider<com.galrotro.android.payout.PayoutMethodStore> =
        DoubleCheck.provider<com.galrotro.android.payout.PayoutMethodStore>(Provider<com.galrotro.android.payout.PayoutMethodStore> {
            // The payout module gets a new com.galrotro.android.network.NetworkStatusServiceImpl
            // over the application and the SgSchedulers object. It does not use the scoped network
            // status service (id 52) or the scheduler factory; only the v2 client and legacy auth
            // controller are shared.
            payoutModule.providePayoutMethodStore(
                `provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                legacyAuthControllerProvider.get(),
                com.galrotro.android.network.NetworkStatusServiceImpl(galroTroApplicationGraph.application),
                com.galrotro.android.rx.scheduler.SgSchedulers,
            )
        })

    /**
     * Re-reads the default locale on each locale-change broadcast; the tracking stores register
     * with it to clear their locale-specific rows.
     */
    val localeChangeReceiver: ChangeBroadcastReceiver<Locale> by lazy {
        // The lambda runs each time the receiver reports a change, so the value it gives is the
        // default locale at that moment. The receiver goes into the initializer list through
        // LocalizationChangeBroadcastReceiversAppInitializable.
        ChangeBroadcastReceiver<Locale> { Locale.getDefault() }
    }

    // Built from the receiver's registry, so the first read also builds the receiver. The three
    // tracked stores take this registry when they are built.
    val localeChangeListenerRegistry: LocaleChangeListenerRegistry by lazy {
        TrackingModule.provideLocaleChangeListenerRegistry(localeChangeReceiver.registry)
    }

    /**
     * One payout-method store for the app, so the payout screens share the loaded method.
     */
    @JvmField
    val providePayoutMethodStoreProvider: Provider<RxPayoutMethodStore> =
        DoubleCheck.provider<RxPayoutMethodStore>(SwitchingProvider<RxPayoutMethodStore>(this, 66))

    // Id 67 builds the PDF repository over the core API and a PDF cache. That cache holds its own
    // new file manager. The my-tickets prefetch manager lists this repository among the caches it
    // purges.
    @JvmField
    val providePdfRepositoryProvider: Provider<PdfRepository> =
        DoubleCheck.provider<PdfRepository>(SwitchingProvider<PdfRepository>(this, 67))

    // Id 68 builds the Google Wallet repository over a wallet API on the core API, with the
    // scheduler factory.
    @JvmField
    val provideGoogleWalletRepositoryProvider: Provider<GoogleWalletRepositoryImpl> =
        DoubleCheck.provider<GoogleWalletRepositoryImpl>(SwitchingProvider<GoogleWalletRepositoryImpl>(this, 68))

    // Id 69 creates the event tickets service from the application graph's standard Retrofit. The
    // event tickets repository and the event-ticket notification source both take this one API.
    @JvmField
    val provideEventTicketsApiProvider: Provider<EventTicketsApi> =
        DoubleCheck.provider<EventTicketsApi>(SwitchingProvider<EventTicketsApi>(this, 69))

    /**
     * One ingestion manager for the app, so the connected-services screens and the sync worker see
     * the same connection state.
     */
    @JvmField
    val providePerformerIngestionManagerImplProvider: Provider<PerformerIngestionManagerImpl> =
        DoubleCheck.provider<PerformerIngestionManagerImpl>(SwitchingProvider<PerformerIngestionManagerImpl>(this, 70))

    /**
     * One transfers controller and notifier, so transfer notifications take ids from one counter.
     */
    @JvmField
    val provideTransferNotifierProvider: Provider<TransferNotifier> =
        DoubleCheck.provider<TransferNotifier>(SwitchingProvider<TransferNotifier>(this, 71))

    // Id 72 builds the transfers controller over the v2 client, auth controller, network status
    // service, router, transfer notifier, day-of-event notifier and logger. Both transfer workers
    // and its start-up initializer take it; the initializer casts it to TransfersControllerImpl.
    @JvmField
    val provideTransfersControllerProvider: Provider<TransfersController> =
        DoubleCheck.provider<TransfersController>(SwitchingProvider<TransfersController>(this, 72))

    /**
     * One notifications handler for the app, so every notification takes its id from one counter.
     */
    @JvmField
    val sgNotificationsImplProvider: Provider<SgNotificationsImpl> =
        DoubleCheck.provider<SgNotificationsImpl>(SwitchingProvider<SgNotificationsImpl>(this, 73))

    /**
     * One Picasso for the app, over its own OkHttp client, without debug indicators or logging.
     */
    val picasso: Picasso by lazy {
        // Picasso gets its own downloader over a new OkHttpClient rather than a client from
        // clientFactory, so its requests carry neither the access-token interceptor nor that HTTP
        // cache.
        Picasso.Builder(galroTroApplicationGraph.application)
            .downloader(OkHttp3Downloader(OkHttpClient()))
            .build()
            .apply {
                // Both switches are set after build(), on the one instance. The notifications
                // handler (id 73) is built with this Picasso.
                setIndicatorsEnabled(false)
                setLoggingEnabled(false)
            }
    }

    /**
     * The day-of-event screens track through the app's one tracking handler.
     */
    @JvmField
    val provideDayOfEventTrackingProvider: Provider<DayOfEventTracking> =
        Provider<DayOfEventTracking> { trackingHandlerImplProvider.get() }

    /**
     * Unscoped: each event screen starts from its own sort options.
     */
    @JvmField
    val listingSortOptionsProvider: Provider<ListingSortOptions> = Provider<ListingSortOptions> { ListingSortOptions() }

    /**
     * The recently picked locations, in the local-history database.
     */
    @JvmField
    val provideRecentLocationsStoreProvider2: Provider<RecentLocationsStore> =
        DoubleCheck.provider<RecentLocationsStore>(SwitchingProvider<RecentLocationsStore>(this, 74))

    // Each of these three getters returns the scoped store, so callers share the instances that
    // the tracking handler, the login controller and the sync controller use.
    fun getTrackedEvents(): TrackedEvents = trackedEventsProvider.get()

    fun getTrackedPerformers(): TrackedPerformers = trackedPerformersProvider.get()

    fun getTrackedVenues(): TrackedVenues = trackedVenuesProvider.get()

    /**
     * Unscoped: each payout screen gets its own analytics over the app's one Analytics.
     */
    fun payoutMethodUiAnalytics(): AndroidPayoutMethodUiAnalytics = AndroidPayoutMethodUiAnalytics(analyticsProvider.get())

    /**
     * One listener for the app: a change of transfers asks the day-of-event data for a refresh.
     */
    @JvmField
    val transfersListenerProvider: Provider<TransfersListener> =
        DoubleCheck.provider<TransfersListener>(SwitchingProvider<TransfersListener>(this, 75))

    /**
     * One debug controller, so the debug switches apply to every map.
     */
    @JvmField
    val provideMapDataDebugControllerProvider: Provider<MapDataDebugController> =
        DoubleCheck.provider<MapDataDebugController>(SwitchingProvider<MapDataDebugController>(this, 76))

    // Id 77 builds the repository over the default shared preferences; scoped, so every listing
    // screen gets the same one.
    @JvmField
    val unavailableListingsRepositoryImplProvider: Provider<UnavailableListingsRepositoryImpl> =
        DoubleCheck.provider<UnavailableListingsRepositoryImpl>(SwitchingProvider<UnavailableListingsRepositoryImpl>(this, 77))

    /**
     * Unscoped: each converter reads the attribution of the app's one deeplink registry.
     */
    @JvmField
    val provideAttributionParamsConverterProvider: Provider<AttributionParamsConverter> =
        Provider<AttributionParamsConverter> { AttributionParamsConverter(provideMParticleDeeplinkRegistryProvider.get()) }

    // Id 78 builds the pinning controller over the auth controller. The referral-apply component
    // casts it to the PromoCodeEligiblePinningController interface.
    @JvmField
    val promoCodeEligiblePinningControllerImplProvider: Provider<PromoCodeEligiblePinningControllerImpl> =
        DoubleCheck.provider<PromoCodeEligiblePinningControllerImpl>(SwitchingProvider<PromoCodeEligiblePinningControllerImpl>(this, 78))

    // HistogramHelper is an object, so this unscoped provider returns the same singleton on every
    // get().
    @JvmField
    val provideHistogramHelperProvider: Provider<HistogramHelper> = Provider<HistogramHelper> { HistogramHelper }

    /**
     * One holder of the last advertising info read at start, for the screens that send it along.
     */
    @JvmField
    val provideLatestAdvertisingInfoProvider: Provider<LatestAdvertisingInfoProviderImpl> =
        DoubleCheck.provider<LatestAdvertisingInfoProviderImpl>(SwitchingProvider<LatestAdvertisingInfoProviderImpl>(this, 79))

    /**
     * One support-email transformer, bound as the address, subject and body transformer alike; the
     * body carries the device details and the latest advertising id.
     */
    @JvmField
    val provideSupportEmailTransformerProvider: Provider<AppSupportEmailTransformer> =
        DoubleCheck.provider<AppSupportEmailTransformer>(Provider<AppSupportEmailTransformer> {
            // The transformer reads the latest advertising info holder (id 79), which has its own
            // start-up initializer in the list. supportInfoApi passes this one transformer in all
            // three transformer positions.
            AppSupportEmailTransformer(galroTroApplicationGraph.application, provideLatestAdvertisingInfoProvider.get())
        })

    /**
     * Unscoped, as the module declares: each request gets a new router and attribution.
     */
    @JvmField
    val `provideCalendarRouter$android_app_galrotro_android_releaseProvider`: Provider<CalendarRouter> =
        Provider<CalendarRouter> { dayOfEventAndroidModule.provideCalendarRouter() }

    // Unscoped like the calendar router: each get() calls the day-of-event module again.
    @JvmField
    val `provideWeatherAttribution$android_app_galrotro_android_releaseProvider`: Provider<WeatherAttribution> =
        Provider<WeatherAttribution> { dayOfEventAndroidModule.provideWeatherAttribution() }

    /**
     * One Spotify source for the app, over the shared ingestion manager.
     */
    @JvmField
    val provideSpotifyServiceProvider: Provider<SpotifyIngestionSourceImpl> =
        DoubleCheck.provider<SpotifyIngestionSourceImpl>(SwitchingProvider<SpotifyIngestionSourceImpl>(this, 80))

    /**
     * Unscoped: each screen registers and unregisters its own helper.
     */
    @JvmField
    val provideEventTicketsScreenshotHelperProvider: Provider<EventTicketsScreenshotHelper> =
        Provider<EventTicketsScreenshotHelper> { EventTicketsScreenshotHelper() }

    /**
     * Day-of-event screens and the ticket screenshots load through the app's one image loader.
     */
    val `provideDayOfEventImageLoader$android_app_galrotro_android_releaseProvider`: Provider<SgImageLoader> =
        provideSgImageLoaderProvider

    // A second alias of the Coil-backed loader. The screenshot store of id 81 reads it, so
    // screenshots use the same memory and disk caches as the rest of the app.
    val `provideScreenshotImageLoader$android_app_galrotro_android_releaseProvider`: Provider<SgImageLoader> =
        provideSgImageLoaderProvider

    /**
     * One screenshot cache for the app: the tickets repository prefetches into it and the
     * screenshot screen reads from it.
     */
    @JvmField
    val eventTicketsImageCacheProvider: Provider<ScreenshotImageCache> =
        DoubleCheck.provider<ScreenshotImageCache>(SwitchingProvider<ScreenshotImageCache>(this, 81))

    /**
     * One event-tickets repository for the app, so the fetch worker, the tickets screens and the
     * carousel share its in-memory cache and refetch schedule.
     */
    @JvmField
    val provideEventTicketsRepositoryProvider: Provider<EventTicketsRepository> =
        DoubleCheck.provider<EventTicketsRepository>(SwitchingProvider<EventTicketsRepository>(this, 82))

    /**
     * Unscoped, as the module provides it: each ticket view gets a loader over a renderer as wide as
     * the screen.
     */
    val `provideBarcodeRequestHandler$com_galrotro_barcode_barcode_releaseProvider`: Provider<BarcodeImageLoader> =
        Provider<BarcodeImageLoader> {
            // Each get() builds a renderer over the application and crash reporter, then a request
            // handler over that renderer. Nothing here is cached between requests.
            BarcodeModule.provideBarcodeRequestHandler(
                BarcodeModule.provideBarcodeRenderer(galroTroApplicationGraph.application, provideCrashReporterProvider.get()),
            )
        }

    /**
     * One calendar-select notifier for the app, so the screen that picks a calendar and the event
     * tickets screens waiting on it share its relay.
     */
    @JvmField
    val provideCalendarSelectNotifierProvider: Provider<CalendarSelectNotifier> =
        DoubleCheck.provider<CalendarSelectNotifier>(Provider<CalendarSelectNotifier> { CalendarSelectNotifier() })

    /**
     * One Snapchat disk cache for the app, over the day-of-event file manager.
     */
    @JvmField
    val provideSnapchatDiskCacheProvider: Provider<SnapchatDiskCache> =
        DoubleCheck.provider<SnapchatDiskCache>(Provider<SnapchatDiskCache> {
            // The file manager binding is unscoped, so this cache receives its own new file
            // manager when it is built.
            SnapchatDiskCacheImpl(provideDayOfEventRepositoryFileManagerProvider.get())
        })

    /**
     * Unscoped: each event tickets screen gets a venue-link repository over the venue-link service
     * of the standard Retrofit.
     */
    @JvmField
    val provideEventTicketsVenueApiRepositoryProvider: Provider<EventVenueLinkRepository> =
        Provider<EventVenueLinkRepository> {
            // This cast and the Retrofit cast below throw ClassCastException if the application
            // graph or its default factory is another implementation.
            val graph = galroTroApplicationGraph as GalroTroApplicationGraph.Impl
            val retrofit = (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
            // Each get() builds a new repository, API wrapper, service and failure mapper. Only
            // the standard Retrofit and the scheduler factory are shared.
            EventVenueLinkRepositoryImpl(
                EventVenueLinkApiImpl(ApiModule.provideEventVenueLinkApiService(retrofit)),
                rxSchedulerFactory2,
                graph.galroTroApiFailureMapperProvider.invoke(),
            )
        }

    /**
     * One marketplace controller for the app, over the app's one messaging router; listing changes
     * it hears refresh the day-of-event data.
     */
    @JvmField
    val marketplaceControllerImplProvider: Provider<MarketplaceControllerImpl> =
        DoubleCheck.provider<MarketplaceControllerImpl>(Provider<MarketplaceControllerImpl> {
            // The sdk.sale controller, scoped, over the shared logger, router, network status
            // service, scheduler factory, core API and day-of-event notifier.
            MarketplaceControllerImpl(
                logger,
                messagingRouterImplProvider.get(),
                provideNetworkStatusServiceProvider.get(),
                rxSchedulerFactory2,
                provideCoreGalroTroApiProvider.get(),
                dayOfEventUpdateNotifier,
            )
        })

    /**
     * The sales marketplace controller: posts a notification for each marketplace sale push,
     * refreshes the day-of-event data on sale and listing pushes, and runs the listing calls.
     */
    @JvmField
    val salesMarketplaceControllerImplProvider: Provider<com.galrotro.android.sales.MarketplaceController> =
        DoubleCheck.provider<com.galrotro.android.sales.MarketplaceController>(Provider<com.galrotro.android.sales.MarketplaceController> {
            // Scoped, with its notifier built once here over the system NotificationManager.
            // provideOrderedInitializables puts this controller itself in the initializer list, so
            // app start builds it along with the auth controller, router and v2 client it needs.
            com.galrotro.android.sales.MarketplaceControllerImpl(
                authController,
                logger,
                com.galrotro.android.sales.MarketplaceNotifierImpl(
                    galroTroApplicationGraph.application,
                    galroTroApplicationGraph.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                ),
                messagingRouterImplProvider.get(),
                provideNetworkStatusServiceProvider.get(),
                com.galrotro.android.rx.scheduler.SgSchedulers,
                `provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                dayOfEventUpdateNotifier,
            )
        })

    /**
     * One shipping-address store for the app, over the v2 client, so the address list and the
     * detail screens share it.
     */
    @JvmField
    val provideRxShippingAddressStoreProvider: Provider<RxShippingAddressStore> =
        DoubleCheck.provider<RxShippingAddressStore>(Provider<RxShippingAddressStore> {
            // A network-backed address store over the v2 client, wrapped once in the Rx store, so
            // every caller of this provider shares both objects.
            RxShippingAddressStoreImpl(
                NetworkShippingAddressStore(`provideApiV2$android_app_galrotro_android_releaseProvider`.get()),
            )
        })

    /**
     * One payment-methods store for the app: cards are vaulted with Spreedly, then saved through
     * the v2 client. The release debug controller keeps the checkout sandbox off.
     */
    @JvmField
    val `providePaymentMethods$android_app_galrotro_android_releaseProvider`: Provider<RxPaymentMethodsStoreImpl> =
        DoubleCheck.provider<RxPaymentMethodsStoreImpl>(SwitchingProvider<RxPaymentMethodsStoreImpl>(this, 88))

    /**
     * The config screen's features: the development flag and remote experiment overrides, and the
     * feature flag overrides, kept in the debug config preferences.
     */
    @JvmField
    val provideConfigFeaturesProvider: Provider<Set<ConfigFeatureProvider>> =
        Provider<Set<ConfigFeatureProvider>> {
            // Unscoped: every get() builds new config preferences and two new feature providers
            // over them.
            val configPreferences = AppConfigPreferences(galroTroApplicationGraph.application)
            // setOf keeps insertion order, so iterating the set always yields the experiments
            // provider before the feature flags provider.
            setOf(
                ExperimentsConfigFeatureProvider(
                    configPreferences,
                    (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideMutableExperimentationOverridesRepositoryProvider.invoke(),
                ),
                FeatureFlagsConfigFeatureProvider(configPreferences),
            )
        }

    /**
     * One legacy widgets repository for the app, so the event tickets screens share its in-memory
     * cache; widgets come from the rally widgets repository and are cached per event id.
     */
    @JvmField
    val provideLegacyWidgetsRepositoryProvider: Provider<LegacyWidgetsRepository> =
        DoubleCheck.provider<LegacyWidgetsRepository>(SwitchingProvider<LegacyWidgetsRepository>(this, 89))

    // Id 83 builds the membership cards repository over the core API, with responses cached as
    // JSON files under filesDir. The my-tickets prefetch manager lists it among the caches it
    // purges.
    @JvmField
    val provideMembershipCardsRepositoryProvider: Provider<MembershipCardsRepository> =
        DoubleCheck.provider<MembershipCardsRepository>(SwitchingProvider<MembershipCardsRepository>(this, 83))

    /**
     * One geofencing database for the app; the data repositories built over it share its driver.
     */
    /**
     * One my-tickets repository for the app, over the file cache, the buzzfeed controller and a
     * prefetch manager that purges the day-of-event caches it knows.
     */
    @JvmField
    val provideMyTicketsRepositoryProvider: Provider<MyTicketsRepositoryImpl> =
        DoubleCheck.provider<MyTicketsRepositoryImpl>(SwitchingProvider<MyTicketsRepositoryImpl>(this, 87))

    // Returns the scoped repository; the my-tickets fetch worker takes it through this method.
    fun myTicketsRepository(): MyTicketsRepositoryImpl = provideMyTicketsRepositoryProvider.get()

    // Id 84 opens geofencing.db through an AndroidSqliteDriver with the geofencing schema. Every
    // data repository built by geofencingDataRepository() shares this one database.
    @JvmField
    val provideGeofencingDatabaseProvider: Provider<GeofencingDatabase> =
        DoubleCheck.provider<GeofencingDatabase>(SwitchingProvider<GeofencingDatabase>(this, 84))

    /**
     * Geofencing and local notifications each keep their own counter, in their own preferences file.
     */
    @JvmField
    val provideGeofencingCountingRepositoryProvider: Provider<CountingRepository> =
        DoubleCheck.provider<CountingRepository>(SwitchingProvider<CountingRepository>(this, 85))

    // Id 86 counts in its own preferences file, separate from id 85's, so geofence and
    // notification counters never read or write each other's values.
    @JvmField
    val provideNotificationsCountingRepositoryProvider: Provider<CountingRepository> =
        DoubleCheck.provider<CountingRepository>(SwitchingProvider<CountingRepository>(this, 86))

    /**
     * Unscoped: each caller gets a repository over the shared geofencing client, counter and
     * database.
     */
    fun geofencingPlatformRepository(): GeofencingPlatformRepository.Impl {
        // Each call builds a new repository and asks LocationServices for a geofencing client. The
        // geofencing counter (id 85), the scheduler factory and the logger are the shared pieces.
        val application = galroTroApplicationGraph.application
        return GeofencingPlatformRepository.Impl(
            application,
            LocationServices.getGeofencingClient(application),
            rxSchedulerFactory2,
            provideGeofencingCountingRepositoryProvider.get(),
            logger,
        )
    }

    // Each call builds three new mappers and a new repository over the one geofencing database (id
    // 84).
    fun geofencingDataRepository(): SqlDelightGeofencingDataRepository = SqlDelightGeofencingDataRepository(
        rxSchedulerFactory2,
        SelectGeofencesByTagModelMapper(),
        GeofenceModelMapper(),
        TagModelMapper(),
        provideGeofencingDatabaseProvider.get(),
    )

    // Each call builds a fresh platform repository and data repository. So the removal controllers
    // made for the notification initializer, the geofenced receiver and the notification worker
    // are separate objects over shared storage.
    fun geofenceRemovalController(): GeofenceRemovalControllerImpl =
        GeofenceRemovalControllerImpl(geofencingPlatformRepository(), geofencingDataRepository(), rxSchedulerFactory2)

    // Each call builds a new repository over the shared work manager wrapper. The notification
    // initializer calls this several times, so its filter, cleanup, scheduling and cancel
    // controllers each hold their own instance.
    fun notificationWorkRepository(): NotificationWorkRepositoryImpl =
        NotificationWorkRepositoryImpl(galroTroWorkManagerImplProvider.get(), rxSchedulerFactory2)

    /**
     * The one advertising-info controller: it reads the id once and caches it for every consumer.
     */
    val advertisingInfoController: AdvertisingInfoControllerImpl by lazy {
        // Reading this lazy builds one controller over a Google advertising-info provider for the
        // application. Analytics, the device-info handler, the latest-info holder and the review
        // dialog share it.
        AdvertisingInfoControllerImpl(
            com.galrotro.android.advertising.GoogleAdvertisingInfoProvider(galroTroApplicationGraph.application),
            rxSchedulerFactory2ImplProvider.get(),
        )
    }

    /**
     * The one Optimizely flagging for the app: the Android id as its user id, the config screen's
     * stored overrides as its variation overrider, decisions reported through the analytics.
     */
    val optimizelyFlagging: com.galrotro.android.experimentation.optimizely.OptimizelyFlagging by lazy {
        // Built once, on first read. The factory gets the Android id as the user id, an override
        // repository over new config preferences, the shared auth controller and analytics, and
        // the application graph's IO dispatcher.
        com.galrotro.android.dagger.modules.ExperimentationModule_Companion_ProvideOptimizelyFlaggingFactory.provideOptimizelyFlagging(
            galroTroApplicationGraph.application,
            provideLoggerProvider.get(),
            com.galrotro.android.experimentation.optimizely.AndroidIdExperimentationUserIdProvider(provideAndroidIdControllerProvider.get()),
            provideCrashReporterProvider.get(),
            analyticsProvider.get(),
            com.galrotro.android.debug.OptimizelyOverrideRepository(AppConfigPreferences(galroTroApplicationGraph.application)),
            provideAuthControllerProvider.get(),
            com.galrotro.android.experimentation.optimizely.OptimizelyDataFileManager(),
            galroTroApplicationGraph.ioDispatcher,
        )
    }

    /**
     * The one feature flag repository for the app: the flags overridden on the config screen (the
     * preferences FeatureFlagsConfigFeatureProvider writes); any other id reads its default.
     */
    val featureFlagRepository: com.galrotro.featureflag.data.repository.FeatureFlagRepositoryImpl by lazy {
        // Read once, at first access. Overrides saved on the config screen after that are not in
        // this set until the process restarts and the lazy runs again.
        val configPreferences = AppConfigPreferences(galroTroApplicationGraph.application)
        // Each FeatureFlag.Id is looked up in turn, and ids whose override is null are dropped.
        // For ids A, B and C where only B has an override v, the repository gets the one-element
        // set {FeatureFlag(B, v)}.
        com.galrotro.featureflag.data.repository.FeatureFlagRepositoryImpl(
            com.galrotro.domain.common.constraint.FeatureFlag.Id.entries.mapNotNull { id ->
                configPreferences.getFeatureFlagOverride(id)?.let { com.galrotro.domain.common.constraint.FeatureFlag(id, it) }
            }.toSet(),
        )
    }

    /**
     * The pool of created activities the global scheduler runs navigation on; the initializer's
     * activity callbacks fill it.
     */
    val globalContextPool: ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> by lazy {
        // Created empty on first read. The global scheduler
        // (globalContextPoolLifecycleAwareScheduler) and the activity callbacks in the initializer
        // list both receive this one pool.
        ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>()
    }

    // Unscoped, but buildVersion is a lazy property, so every get() returns the same BuildVersion.
    @JvmField
    val provideBuildVersionProvider: Provider<BuildVersion> = Provider<BuildVersion> { buildVersion }

    /**
     * The application graph's prompt persistence, so the legacy screens and the graph's prompt
     * logic count the same prompts.
     */
    @JvmField
    val provideNotificationPermissionPromptPersistenceProvider: Provider<NotificationPermissionPromptPersistence> =
        Provider<NotificationPermissionPromptPersistence> {
            (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideNotificationPermissionPromptPersistenceProvider.value
        }

    /**
     * The initializers the application runs once at start, in priority order (see
     * [provideOrderedInitializables]).
     */
    @JvmField
    val provideAppInitializerProvider: Provider<AppInitializer> =
        DoubleCheck.provider<AppInitializer>(SwitchingProvider<AppInitializer>(this, 47))

    /**
     * The app's one sevenpack client for the start-up initializers: it refreshes the experiment
     * buckets into its preferences and holds the buckets forced by broadcast.
     */
    val sevenpackClient: com.galrotro.android.experimentation.sevenpack.SevenpackClient by lazy {
        // This cast and the Retrofit cast below throw ClassCastException if the application graph
        // or its default factory is another implementation.
        val graph = galroTroApplicationGraph as GalroTroApplicationGraph.Impl
        // The client id comes from the shared Android id controller, cast to its interface.
        val clientIdProvider = com.galrotro.android.sevenpack.AndroidIdSevenpackClientIdProvider(provideAndroidIdControllerProvider.get() as AndroidIdController)
        com.galrotro.android.experimentation.sevenpack.SevenpackClientImpl(
            (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
                .create(com.galrotro.android.experimentation.sevenpack.SevenpackApiService::class.java),
            object : com.galrotro.android.experimentation.sevenpack.SevenpackClientIdProvider {
                // The sevenpack client takes a SevenpackClientIdProvider, so this object forwards
                // each call to the Android-id provider built above.
                override fun provideClientId() = clientIdProvider.provideClientId()
            },
            provideNetworkStatusServiceProvider.get() as NetworkStatusService,
            rxSchedulerFactory2ImplProvider.get(),
            crashReporter,
            logger,
            analyticsProvider.get(),
            com.galrotro.android.experimentation.sevenpack.SevenpackPreferencesImpl(graph.application),
        )
    }

    /**
     * The one calendar integration controller: it clears the app's calendar events at sign-out.
     */
    val calendarIntegrationController: com.galrotro.android.calendarintegration.CalendarIntegrationControllerImpl by lazy {
        // Built once, on first read, which provideOrderedInitializables does. The calendar store
        // receives defaultCalendarPreferences, which is the same default user preferences object
        // passed as the last argument.
        com.galrotro.android.calendarintegration.CalendarIntegrationControllerImpl(
            galroTroApplicationGraph.application,
            authController,
            com.galrotro.android.rx.scheduler.SgSchedulers,
            logger,
            crashReporter,
            com.galrotro.android.calendarintegration.CalendarStoreImpl(
                galroTroApplicationGraph.application,
                com.galrotro.android.rx.scheduler.SgSchedulers,
                defaultCalendarPreferences,
                crashReporter,
            ),
            provideDefaultUserPreferencesProvider.get(),
        )
    }

    /**
     * The app's one Firebase remote config; its initializer starts the fetch at start.
     */
    val sgFirebaseRemoteConfig: com.galrotro.android.configuration.SgFirebaseRemoteConfig by lazy {
        // One instance with a new Gson. The share-app component's feature controller and the
        // remote config initializer both take this object, so reads on the share screen use the
        // fetch the initializer started.
        com.galrotro.android.configuration.SgFirebaseRemoteConfig(logger, crashReporter, com.google.gson.Gson())
    }

    /**
     * The app's initializers in the order they are written: the RxJava error handler and its
     * assembly tracking come first, so errors raised by any later initializer are already routed
     * to the crash reporter; then WorkManager, the lifecycle loggers (registered before any
     * activity starts), the UI defaults and the SDKs. A stable sort by [AppInitializablePriority]
     * moves annotated ones ahead without changing the written order of the rest; the variant's own
     * initializers follow.
     */
    fun provideOrderedInitializables(): LinkedHashSet<Any> {
        // The registrar comes from the application binding, cast to GalroTroApplication. The
        // lifecycle loggers, device-info handler, auth synchronizer, launch tracker and other
        // initializers below receive it.
        val registrar = (provideGalroTroApplicationProvider.get() as GalroTroApplication).activityLifecycleCallbackRegistrar
        // The cast throws ClassCastException for any other application graph. Most of the SDK
        // initializers below read their providers from this Impl.
        val graph = galroTroApplicationGraph as GalroTroApplicationGraph.Impl
        // Building this list resolves each argument at once, so one call creates or reads nearly
        // every app-wide binding. Binding 47 is scoped, so in the app this runs once per
        // component. A second direct call would build new initializer objects over the same scoped
        // dependencies.
        val initializables: List<Any> = listOf(
            RxJavaErrorHandlerAppInitializer(crashReporter),
            RxDogTagAppInitializer(),
            WorkManagerInitializer(),
            ActivityLifecycleLoggerInitializer(registrar, logger),
            FragmentLifecycleLoggerInitializer(registrar, logger),
            GalroTroEpoxyInitializer(),
            ShakeDetectorInitializer(),
            // The release build always talks to production (see apiEnvironment).
            EvreRenInitializer(com.galrotro.api.ApiEnvironment.Prod),
            IterateStaleFragmentCleanupInitializer(graph.iterateSdkInitStateProvider.value as IterateSdkInitState, logger),
            MapboxInitializer(),
            // Sets up the Places SDK with the app's key and hands its client to the address lookups.
            com.galrotro.android.googleplaces.GooglePlacesAppInitializer(graph.bindGooglePlacesRepositoryProvider.value),
            // Queues a performer-ingestion sync on each cold start and, on each auth user update, a
            // sync and a refresh of the server statuses.
            com.galrotro.android.ingestion.PerformerIngestionManagerImplInitializer(providePerformerIngestionManagerImplProvider.get()),
            // Deletes the app's calendar events when the user signs out (calendar permissions granted).
            calendarIntegrationController,
            reviewPromptTriggerInitializerProvider.get() as ReviewPromptTriggerInitializer,
            // Registers its activity callbacks before the first activity is created, so every
            // activity joins the global context pool.
            GlobalContextPoolSchedulerInitializer(GlobalContextPoolSchedulerActivityCallbacks(globalContextPool)),
            DeviceInfoHandlerInitializer(registrar, deviceInfoHandler),
            // Shows the session-expired snackbar (with a log-in action) on the resumed activity, or
            // on the next resume when none is in the foreground.
            com.galrotro.android.auth.AuthExpirationHandlerInitializer(
                com.galrotro.android.auth.AuthModule_ProvideAuthExpirationHandlerFactory.create(
                    object : com.galrotro.android.auth.AuthModule() {},
                    javax.inject.Provider<android.app.Application> { galroTroApplicationGraph.application },
                    javax.inject.Provider { authController },
                    javax.inject.Provider { navigator() },
                    javax.inject.Provider { provideMainScheduler2Provider.get() },
                ).get(),
            ),
            // Refreshes the signed-in user (AuthUserSyncWorker) on the cold start and on each return after
            // a 30-minute pause.
            com.galrotro.android.auth.AuthSynchronizerInitializer(authController, galroTroWorkManagerImplProvider.get(), crashReporter, registrar),
            // Reloads the my-tickets feed once, on the cold start, for a signed-in user.
            com.galrotro.android.ticket.TicketsModule_Companion_ProvideMyTicketsSynchronizerFactory.create(
                { registrar },
                { provideMyTicketsBuzzfeedControllerProvider.get() },
            ).get(),
            // Forces a sync of what the user tracks on the cold start.
            com.galrotro.android.tracking.initializer.TrackingSynchronizerInitializer_Factory.create(
                { registrar },
                { provideTrackingSyncControllerProvider.get() },
            ).get(),
            // Counts this launch (the app's one launch tracker) on the cold start.
            com.galrotro.android.app.LaunchTrackerInitializer(registrar, appLaunchTracker),
            // Hands the location to mParticle from the first foreground on, tracks the install and
            // each cold start's entrance, and uploads mParticle's events when the app backgrounds.
            analyticsProvider.get().let { analytics ->
                com.galrotro.android.analytics.AnalyticsInitializer(analytics, appLaunchTracker, logger, analytics.mParticleTracker, registrar)
            },
            LocalizationChangeBroadcastReceiversAppInitializable(listOf(localeChangeReceiver)),
            LatestAdvertisingInfoProviderImplInitializer(provideLatestAdvertisingInfoProvider.get()),
            // Creates the notification channels and turns the router's reminder, mobile entry,
            // marketing, new event, parties, NI F2F and live update messages into notifications.
            com.galrotro.android.notification.SgNotificationsImplInitializer_Factory.newInstance(sgNotificationsImplProvider.get()),
            // Starts the Iterable SDK (auth and in-app storage when the notification hub is on) and
            // keeps its identity in step with the signed-in user.
            com.galrotro.android.notification.IterableAppInitializable_Factory(
                javax.inject.Provider { graph.implProvider3.value as com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic },
                javax.inject.Provider { graph.iterableJwtAuthHandlerProvider.value },
                javax.inject.Provider { graph.implProvider4.value as com.galrotro.android.notificationhub.data.iterable.IterableIdentityController },
                javax.inject.Provider { graph.iterableAppVisibilityProvider.value },
                javax.inject.Provider { graph.mainDispatcher },
            ).get(),
            // Blanks the web views' access token cookie on each change of the signed-in user.
            com.galrotro.listingdetail.view.WebViewSignOutAppInitializable_Factory(
                provideAuthControllerProvider,
                javax.inject.Provider { apiEnvironment() },
                javax.inject.Provider { graph.mainDispatcher },
                javax.inject.Provider { graph.providesParallelComputationDispatcherProvider.value },
                provideLoggerProvider,
            ).get(),
            // The application graph hands its experimentation feature to this set through the
            // legacy bridge; it publishes the assignments that SgExperimentation reads.
            graph.provideExperimentationAppFeatureProvider.value,
            // Syncs the device's push and marketing data when the app comes to the foreground.
            graph.provideDeviceSyncFeatureProvider.value as DeviceSyncAppFeature,
            // Keeps the stored my-tickets feed (disk copy first) in step with the buzzfeed and the user.
            com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImplInitializer(provideMyTicketsRepositoryProvider.get()),
            // Hands the transfer pushes of the messaging router to the transfers controller.
            com.galrotro.android.transfers.TransfersControllerImplInitializer(provideTransfersControllerProvider.get() as TransfersControllerImpl),
            // Registers the force-experiment-bucket receiver while the app is in the foreground.
            com.galrotro.android.experimentation.sevenpack.BaseSevenpackModule_ProvideSevenpackExperimentReceiverFactory.create({ registrar }, { logger }, { sevenpackClient }).get(),
            // Refreshes the sevenpack experiment buckets on each cold start.
            com.galrotro.android.experimentation.sevenpack.BaseSevenpackModule_ProvideSevenpackBucketRefresherFactory.create({ registrar }, { sevenpackClient }).get(),
            // Starts the remote config fetch; reads wait until it activates.
            com.galrotro.android.configuration.SgFirebaseRemoteConfigInitializer(sgFirebaseRemoteConfig),
            // Starts Datadog logs (and RUM, tracing and session replay when the saved settings turn
            // them on); saves the next start's settings each time the app stops.
            com.galrotro.android.datadog.DatadogAppInitializer_Factory.create(
                { graph.provideDatadogClientTokenProvider.value as com.galrotro.android.datadog.DatadogClientToken },
                { graph.datadogStartupSettingsStoreProvider.value },
                {
                    // A new saver each time the factory asks for it. It shares the startup
                    // settings store with the provider above.
                    com.galrotro.android.datadog.DatadogStartupSettingsSaver(
                        graph.provideGetDeviceUserIdLogicProvider.value,
                        graph.provideResolveExperimentVariantLogicProvider.value,
                        graph.datadogStartupSettingsStoreProvider.value,
                        graph.providesIoDispatcherProvider.value,
                    )
                },
                { graph.isDevelopmentFlagEnabledLogic() },
                {
                    // The session context combines the auth-user update logic and the device user
                    // id, on the IO dispatcher.
                    com.galrotro.android.datadog.DatadogSessionContext(
                        graph.provideObserveAuthUserUpdatesLogicProvider.invoke(),
                        graph.provideGetDeviceUserIdLogicProvider.value,
                        graph.providesIoDispatcherProvider.value,
                    )
                },
                { com.galrotro.android.datadog.DatadogCrashlyticsSessionListener(crashReporter) },
                { buildVersion },
            ).get(),
            // Clears the ticket-ingestion notification on each new day-of-event update.
            com.galrotro.android.ticket.TicketIngestionControllerImplInitializer(ticketIngestionControllerImpl),
            // The legacy tickets controller starts itself: ticket pushes refresh the ticket groups.
            com.galrotro.android.ticket.TicketsModule.provideTicketsControllerAppInitializable(legacyTicketsController),
            // Posts marketplace sale notifications and refreshes day-of-event data on sale and listing pushes.
            salesMarketplaceControllerImplProvider.get(),
            // Refreshes day-of-event data on ticket pushes and posts the tickets-available notification.
            com.galrotro.android.ticket.TicketsNotificationControllerImplInitializer(
                com.galrotro.android.ticket.TicketsNotificationControllerImpl(
                    messagingRouterImplProvider.get(),
                    galroTroApplicationGraph.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                    rxSchedulerFactory2,
                    dayOfEventUpdateNotifier,
                ),
            ),
            // Schedules the notifications that the event tickets carry (a geofenced one as its
            // venue's geofence), cancels them on sign-out and, on entering a geofence, shows its
            // notification (GeofencedNotificationsTransitionReceiver, for the relay's local broadcast).
            com.galrotro.android.localnotifications.NotificationsApplicationInitializer(
                com.galrotro.android.localnotifications.LogoutNotificationsControllerImpl(
                    authController,
                    CancelUnfinishedNotificationsByTagControllerImpl(geofenceRemovalController(), notificationWorkRepository(), rxSchedulerFactory2),
                    crashReporter,
                ),
                com.galrotro.android.localnotifications.logic.NotificationSourcesObservingControllerImpl(
                    com.galrotro.android.localnotifications.logic.IngestNotificationGroupControllerImpl(
                        com.galrotro.android.localnotifications.logic.FilterAlreadyScheduledNotificationsControllerImpl(notificationWorkRepository(), rxSchedulerFactory2),
                        com.galrotro.android.localnotifications.logic.CleanupUnusedGroupArtifactsImpl(geofenceRemovalController(), notificationWorkRepository(), rxSchedulerFactory2),
                        com.galrotro.android.localnotifications.logic.NotificationSchedulingControllerImpl(notificationWorkRepository()),
                        rxSchedulerFactory2,
                    ),
                    setOf(
                        com.galrotro.android.dayofevent.notifications.logic.EventTicketNotificationSource(
                            provideEventTicketsApiProvider.get(),
                            rxSchedulerFactory2,
                            com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapperImpl(com.galrotro.android.utilities.DateFactoryImpl()),
                            crashReporter,
                            com.galrotro.android.dayofevent.notifications.dagger.DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory().get(),
                            com.galrotro.android.dayofevent.notifications.dagger.DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory().get(),
                        ),
                    ),
                    rxSchedulerFactory2,
                    crashReporter,
                ),
            ),
            // Syncs what the user tracks at start and every 24 hours after (TrackingSyncWorker).
            com.galrotro.android.tracking.initializer.TrackingSyncWorkerInitializer(galroTroWorkManagerImplProvider.get(), crashReporter),
            // From the first cold start on, a login forces a tracking sync.
            com.galrotro.android.tracking.initializer.UnauthenticatedTrackingInitializer(
                registrar,
                com.galrotro.android.tracking.UnauthedTrackingHandlerImpl(authController, provideTrackingSyncControllerProvider.get(), rxSchedulerFactory2),
            ),
            // Keeps the launcher's dynamic shortcuts (the next ticketed and the next tracked event) in
            // step with the stored tickets feed and each tracking sync.
            com.galrotro.android.shortcuts.AppShortcutsInitializerModule_ProvideAppShortcutsControllerInitializerFactory.create(
                {
                    // Runs when the factory asks for the controller. It wires two dynamic
                    // shortcuts: one over the my-tickets repository, one over the tracking sync
                    // controller and tracked events store.
                    com.galrotro.android.shortcuts.AppShortcutsControllerImpl(
                        appShortcutsModule.provideAppShortCutFactory(),
                        setOf(
                            com.galrotro.android.shortcuts.UpcomingTicketsDynamicAppShortcut(
                                provideGalroTroApplicationProvider.get(),
                                provideMyTicketsRepositoryProvider.get(),
                                rxSchedulerFactory2,
                            ),
                            com.galrotro.android.shortcuts.UpcomingTrackedEventDynamicAppShortcut(
                                provideGalroTroApplicationProvider.get(),
                                rxSchedulerFactory2,
                                provideTrackingSyncControllerProvider.get(),
                                trackedEventsProvider.get(),
                            ),
                        ),
                    )
                },
                { graph.mainDispatcher },
            ).get(),
            // Follows the signed-in user (a start that begins signed in included) and reads the program.
            com.galrotro.android.incentiveprogram.IncentiveProgramAppInitializer(graph.incentiveProgramRepositoryImplProvider.value as com.galrotro.android.incentiveprogram.data.repository.IncentiveProgramRepositoryImpl),
            // Connects the live chat controller to the chat SDK.
            com.galrotro.android.support.chat.LiveChatControllerImplInitializer(liveChatControllerImpl),
            // Re-arms the terms and conditions prompt after each app upgrade.
            com.galrotro.android.discovery.TermsAndConditionsAppInitializable(appUpgradeManager, provideDefaultUserPreferencesProvider.get()),
            // Passes the signed-in user and each screen's flow start to the Sardine SDK.
            com.galrotro.android.analytics.SardineInitializer(
                registrar,
                graph.providesSardineIntegrationProvider.value,
                com.galrotro.android.auth.core.logic.ObserveAuthUserLogic.Impl(graph.provideAuthRepositoryProvider.invoke()),
                graph.mainDispatcher,
            ),
            // Starts the fraud-prevention SDK and registers for its token.
            com.galrotro.android.aldabex.AldabexAppInitializer(graph.providesAldabexIntegrationProvider.value as com.galrotro.android.aldabex.AldabexIntegration),
            // Starts the device beacon with this session as its cart.
            com.galrotro.android.fenbenor.FenbenorAppInitializer(graph.bindFenbenorRepositoryProvider.value),
            // Hands the CyneTor SDK its analytics, navigation and payment callbacks, all backed by
            // the venue commerce runtime.
            com.galrotro.android.commerce.VenueCommerceInitializer(
                com.galrotro.venue.commerce.android.callbacks.CyneTorAnalyticsCallbacks(venueCommerceRuntime),
                com.galrotro.venue.commerce.android.callbacks.CyneTorNavigationCallbacks(venueCommerceRuntime),
                venueCommercePaymentProcessorDelegate,
                venueCommerceRuntime,
            ),
        )
        // sortedWith is stable, so elements the comparator ranks equal keep their written order.
        // The LinkedHashSet then keeps that order and drops any later element equal to an earlier
        // one.
        val ordered = LinkedHashSet<Any>(initializables.sortedWith(AppInitializablePriorityComparator<Any>()))
        // The variant initializers are appended after the sorted list, so they come after every
        // element of it. If one equals an element already present, that element keeps its earlier
        // place.
        ordered.addAll(ReleaseAppInitializableModule_ProvideVariantInitializersFactory().get())
        // Binding 47 passes this set, with the performance tracker, to AppInitializer.
        return ordered
    }

    /**
     * The venue commerce CyneTor APIs are served by the standard API host.
     */
    val venueCommerceRetrofit: retrofit2.Retrofit
        get() = ((galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit

    /**
     * One for the app: it remembers the partner authorization of the current session.
     */
    val cyneTorPartnerAuthRepository: com.galrotro.venue.commerce.android.repository.CyneTorPartnerAuthRepository by lazy {
        // One repository serves every venue commerce workflow that needs partner authorization:
        // the authorize, logout and nonce-exchange workflows all take this instance.
        com.galrotro.venue.commerce.android.repository.CyneTorPartnerAuthRepository(UnknownDomain.Mapper())
    }

    /**
     * The one venue commerce presentation of the app, run on its own thread. It is both the
     * message dispatcher and the props source of everything venue commerce.
     */
    val venueCommerceRuntime: com.galrotro.venue.commerce.domain.presentation.mvi.MviRuntime<
        com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message,
        com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model,
        com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Props,
        com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect,
        > by lazy {
        // The cast throws ClassCastException for any other application graph. The runtime and
        // everything under it is built once, on first read, by the payment delegate, the venue
        // commerce initializer, a worker injection or the root menu overrides.
        val graph = galroTroApplicationGraph as GalroTroApplicationGraph.Impl
        // One unknown-failure mapper is shared by the navigator, the rally navigator and the
        // effect service.
        val unknownFailureMapper = UnknownDomain.Mapper()
        val singleUsePaymentMethodRetrievalFailureMapper = com.galrotro.domain.common.failure.domain.SingleUsePaymentMethodRetrievalDomain.Mapper()
        // The acceptance mapper wraps the single-use retrieval mapper, and the exchange workflow
        // below receives that same inner mapper.
        val paymentSelectionAcceptanceFailureMapper =
            com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain.Mapper(singleUsePaymentMethodRetrievalFailureMapper)
        // The runtime reduces with the presentation built over the crash reporter, and runs its
        // effects through the effect service built here. The last argument wraps a new
        // single-thread executor.
        com.galrotro.venue.commerce.domain.presentation.mvi.MviRuntime(
            com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation(crashReporter),
            com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffectService(
                com.galrotro.venue.commerce.android.navigator.VenueCommerceNavigatorImpl(
                    globalContextPoolLifecycleAwareScheduler,
                    com.galrotro.android.navigation.RallyNavigator(globalContextPoolLifecycleAwareScheduler, unknownFailureMapper),
                    unknownFailureMapper,
                    graph.mainDispatcher,
                ),
                authController,
                com.galrotro.venue.commerce.domain.behavior.AcceptPartnerPaymentMethodWorkflow.Composite(paymentSelectionAcceptanceFailureMapper),
                com.galrotro.venue.commerce.domain.behavior.ExchangePaymentMethodForSingleUsePaymentMethodWorkflow.Composite(
                    cyneTorPartnerAuthRepository,
                    com.galrotro.venue.commerce.android.repository.RemoteNonceRepository(
                        venueCommerceRetrofit.create(com.galrotro.venue.commerce.android.retrofit.CyneTorPaymentNonceApi::class.java),
                        graph.galroTroRestrictedApiFailureMapperProvider.invoke(),
                    ),
                    singleUsePaymentMethodRetrievalFailureMapper,
                ),
                com.galrotro.venue.commerce.domain.behavior.AuthorizePartnerUserForNewSessionWorkflow.Composite(cyneTorPartnerAuthRepository),
                com.galrotro.venue.commerce.domain.behavior.LogoutPartnerUserWorkflow.Composite(cyneTorPartnerAuthRepository),
                com.galrotro.venue.commerce.android.scheduler.MenuItemFetchingWorkSchedulerImpl(galroTroWorkManagerImplProvider.get()),
                com.galrotro.venue.commerce.android.scheduler.PurchaseReportingWorkSchedulerImpl(galroTroWorkManagerImplProvider.get()),
                unknownFailureMapper,
                paymentSelectionAcceptanceFailureMapper,
                com.galrotro.analytics.core.logic.TrackAndroidAnalyticsAction.Impl(
                    com.galrotro.analytics.data.repository.AndroidAnalyticsActionRepositoryImpl(
                        com.galrotro.analytics.data.repository.SharedAnalyticsActionRepositoryImpl(crashReporter),
                        com.galrotro.analytics.data.helper.VenueCommerceTrackingHelper(actionTracker, crashReporter),
                    ),
                ),
            ),
            // Messages are reduced one at a time, in the order they arrive.
            Schedulers.from(Executors.newSingleThreadExecutor()),
        )
    }

    /** The root menu view model sends its messages to, and reads its props from, the venue commerce runtime. */
    override val venueCommerceMessageDispatcher: com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher<
        com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message,
        >
        get() = venueCommerceRuntime

    // Both overrides return the one runtime, so the root menu view model dispatches to, and reads
    // props from, the same object as the payment delegate and the menu-item worker.
    override val venueCommercePropsFactory: com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory<
        com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Props,
        >
        get() = venueCommerceRuntime

    /**
     * One for the app: the CyneTor SDK's payment processor and the overlay's payment acceptance
     * share the checkout it captures.
     */
    val venueCommercePaymentProcessorDelegate: com.galrotro.venue.commerce.android.ui.VenueCommercePaymentProcessorDelegateImpl by lazy {
        // The runtime fills both of the first two parameters, as one object that serves as
        // dispatcher and props factory elsewhere in this class.
        com.galrotro.venue.commerce.android.ui.VenueCommercePaymentProcessorDelegateImpl(
            venueCommerceRuntime,
            venueCommerceRuntime,
            crashReporter,
            rxSchedulerFactory2,
        )
    }

    // Each injection creates a new availability API from the standard Retrofit and a new response
    // mapper. The worker sends its messages to the one shared runtime.
    override fun inject(worker: com.galrotro.venue.commerce.android.worker.MenuItemFetchingWorker) {
        worker.availabilityApi = venueCommerceRetrofit.create(com.galrotro.venue.commerce.android.retrofit.CyneTorAvailabilityApi::class.java)
        worker.availabilityResponseMapper = com.galrotro.venue.commerce.android.mapper.CyneTorAvailabilityResponseMapperImpl(IdFactory.Impl(), crashReporter)
        worker.venueCommerceMessageDispatcher = venueCommerceRuntime
        worker.rxSchedulerFactory = rxSchedulerFactory2
    }

    // Each injection creates a new report API; the worker also gets the scheduler factory and
    // crash reporter, but no runtime.
    override fun inject(worker: com.galrotro.venue.commerce.android.worker.PurchaseReportingWorker) {
        worker.reportClientPurchaseApi = venueCommerceRetrofit.create(com.galrotro.venue.commerce.android.retrofit.CyneTorReportClientPurchaseApi::class.java)
        worker.rxSchedulerFactory = rxSchedulerFactory2
        worker.crashReporter = crashReporter
    }

    /**
     * Unscoped: each injection gets a navigator over the shared activity queue and factory.
     */
    fun navigator(): ActivitySafeNavigator = ActivitySafeNavigator(
        { block -> legacyActivityNavigationQueue.post(block) },
        appNavigatorFactoryProvider.get() as AppNavigatorFactory,
    )

    /**
     * Unscoped: Retrofit builds the event API from the application graph's standard factory on
     * each request. The cast throws ClassCastException if that factory is not Retrofit-backed.
     */
    fun eventApi(): EventApi {
        val standardApiFactory = (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory
        val defaultFactory = standardApiFactory.defaultFactory as RetrofitApiFactory
        // checkNotNullFromProvides throws NullPointerException if Retrofit's create ever returns
        // null.
        return Preconditions.checkNotNullFromProvides(defaultFactory.retrofit.create(EventApi::class.java))
    }

    /**
     * The application graph's one promo code repository, so legacy screens and the graph's promo
     * code logic share it.
     */
    fun promoCodeRepositoryImpl(): PromoCodeRepositoryImpl =
        (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).providePromoCodeRepositoryProvider.value as PromoCodeRepositoryImpl

    /**
     * Unscoped, as in the application graph: each request builds a new mapper.
     */
    fun galroTroApiFailureMapper(): GalroTroApiFailureMapper =
        (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).galroTroApiFailureMapperProvider.invoke()

    /**
     * Unscoped: each support screen gets the support-info service from the standard Retrofit, with
     * the one support-email transformer as address, subject and body transformer.
     */
    fun supportInfoApi(): AppSupportInfoApi {
        // The casts throw ClassCastException for any other application graph or factory. Each call
        // creates a new support-info service from the standard Retrofit.
        val retrofit = ((galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
        val transformer = provideSupportEmailTransformerProvider.get()
        return AppSupportInfoApi(
            SupportInfoRetrofitRepository(retrofit.create(SupportInfoApi::class.java)),
            transformer,
            transformer,
            transformer,
        )
    }

    /**
     * The "activityScopeContext" binding: always the Application.
     */
    fun namedContext(): Context = namedContainer.applicationContext

    /**
     * The release component binds the production environment for the screens that take it
     * directly.
     */
    fun apiEnvironment(): ApiEnvironment.Prod = ApiEnvironment.Prod

    /**
     * The base activity's fields, all from the root graph; the activity sub-components that have
     * no activity-scoped bindings of their own set them through this.
     */
    fun injectBaseFragmentActivity(activity: com.galrotro.android.ui.activities.BaseFragmentActivity<*, *>) {
        // Every field below comes from a scoped binding except deepLinkAnalytics and navigator,
        // which are new objects for each activity.
        activity.rxSchedulerFactory2 = rxSchedulerFactory2ImplProvider.get()
        activity.notifications = sgNotificationsImplProvider.get()
        activity.analytics = analyticsProvider.get()
        activity.deepLinkAnalytics = appDeepLinkListener()
        // The one StateStore (id 16), built from a memory store and a disk store over the
        // application.
        activity.stateStore = provideStateSaverProvider.get()
        activity.authController = provideAuthControllerProvider.get()
        // The logout controller is the same AuthLoginControllerImpl that handles login.
        activity.authLogoutController = provideAuthLogoutControllerProvider.get()
        activity.onboarding = provideOnboardingProvider.get()
        activity.playStoreReviewController = playStoreReviewControllerProvider.get()
        // A new navigator for each activity, posting to the one shared activity queue through the
        // shared factory.
        activity.navigator = navigator()
    }

    /**
     * Unscoped: each injection gets a new listener over the shared action tracker and registry.
     */
    fun appDeepLinkListener(): AppDeepLinkListener = AppDeepLinkListener(
        (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideActionTrackerProvider.invoke() as ActionTracker,
        provideMParticleDeeplinkRegistryProvider.get() as MParticleDeeplinkRegistry,
    )

    // Each call builds a new view component over this root.
    override fun newViewComponent(): ViewComponent = `DaggerReleaseMainComponent$ViewComponentImpl`(releaseMainComponentImpl)

    // Each call returns a new factory over this root, and the activity components it creates read
    // the root's bindings.
    override fun activityComponentBuilder(): ActivityComponent.Factory =
        DaggerReleaseMainComponent.ActivityComponentFactory(releaseMainComponentImpl)

    /**
     * The application's own fields; the performance tracker and HTTP profiler come from the module
     * the application built them into.
     */
    override fun inject(context: GalroTroApplication) {
        // Reading the app initializer runs provideOrderedInitializables through binding 47, so
        // most scoped bindings are built during this one injection, before the remaining fields
        // are set.
        context.appInitializer = provideAppInitializerProvider.get()
        // The crash reporter comes from the static module holder (id 8), which must already be set
        // when this runs.
        context.crashReporter = provideCrashReporterProvider.get() as CrashReporter
        // Unscoped, so the application gets its own file manager instance.
        context.dayOfEventfileManager = provideDayOfEventRepositoryFileManagerProvider.get() as DayOfEventRepositoryFileManager
        // Read straight from the performance module; no provider in this component binds the HTTP
        // profiler.
        context.httpProfiler = performanceModule.httpProfiler
        context.performanceTracker = providePerformanceTrackerProvider.get() as PerformanceTracker
        context.reviewPromptPreferences = provideReviewPromptPreferencesProvider.get() as ReviewPromptPreferences
        context.rxSchedulerFactory2 = rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
    }

    /**
     * The target's generated members injector fills no fields, so there is nothing to set.
     */
    override fun inject(injectionTarget: SgFcmMessagingServiceInjectionTarget) {
    }

    /**
     * One delegate for the FCM messaging service: the app's router, the Iterable forwarder and the
     * cloud message handlers.
     */
    val fcmMessageDelegate: com.galrotro.android.receiver.FcmMessageDelegate by lazy {
        // The cast throws ClassCastException for any other application graph. The delegate is
        // built once, on the first FCM service injection.
        val graph = galroTroApplicationGraph as GalroTroApplicationGraph.Impl
        com.galrotro.android.messaging.notification.ReleaseCloudMessagingModule_ProvideFcmMessageDelegateFactory.create(
            releaseCloudMessagingModule,
            messagingRouterImplProvider,
            javax.inject.Provider {
                // The forwarder is built each time the factory asks for it, over the application
                // graph's notification-hub check.
                com.galrotro.android.notification.IterablePushForwarderImpl(
                    galroTroApplicationGraph.application,
                    graph.implProvider3.value as com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic,
                )
            },
            javax.inject.Provider {
                // Two cloud message handlers, each from its own factory. The delegate also
                // receives the shared router, crash reporter and logger providers.
                setOf<com.galrotro.android.messaging.CloudMessageHandler>(
                    com.galrotro.android.messaging.AppsFlyerCloudMessageHandler_Factory().get(),
                    com.galrotro.android.messaging.VenueCommerceCloudMessageHandler_Factory().get(),
                )
            },
            provideCrashReporterProvider,
            provideLoggerProvider,
        ).get()
    }

    // The injector receives providers that read the fcmMessageDelegate lazy and the logger, so
    // every service injection shares the one delegate.
    override fun inject(service: com.galrotro.android.messaging.SgFcmMessagingService) {
        com.galrotro.android.messaging.SgFcmMessagingService_MembersInjector.create(
            javax.inject.Provider { fcmMessageDelegate },
            javax.inject.Provider { logger },
        ).injectMembers(service)
    }

    /**
     * The worker retries mParticle calls with the stored credentials, through the app's one
     * mParticle wrapper.
     */
    override fun inject(worker: MParticleRetryWorker) {
        // Each injection creates a new credentials store over the application, the same kind of
        // store the auth controller (id 32) builds.
        worker.authCredentialsStore = AuthCredentialsStoreImpl(galroTroApplicationGraph.application)
        worker.mParticleWrapper = mParticleWrapper
        worker.logger = logger
    }

    // The sync worker gets the shared auth controller, the core API built on the v2 client, and
    // the logger.
    override fun inject(worker: AuthUserSyncWorker) {
        worker.authController = authController
        worker.coreGalroTroApi = provideCoreGalroTroApiProvider.get()
        worker.logger = logger
    }

    // The dialog shares the review controller and advertising controller, but gets a new analytics
    // wrapper over actionTracker rather than the controller's own.
    override fun inject(fragment: com.galrotro.android.playstoreprompt.PlayStoreReviewDialogFragment) {
        fragment.controller = playStoreReviewControllerProvider.get()
        fragment.advertisingInfoController = advertisingInfoController
        fragment.crashReporter = crashReporter
        fragment.analytics = PlayStoreReviewAnalyticsImpl(actionTracker)
    }

    // The sync worker shares the one ingestion manager with the Spotify source (id 80) and the
    // ingestion initializer.
    override fun inject(target: PerformerIngestionSyncWorker) {
        target.authController = authController
        target.ioDispatcher = galroTroApplicationGraph.ioDispatcher
        target.logger = logger
        target.manager = providePerformerIngestionManagerImplProvider.get()
    }

    /**
     * One ticket-ingestion controller for the app: the shared ticket's upload worker posts its
     * notifications through it, and its start-up initializer clears them on day-of-event updates.
     */
    val ticketIngestionControllerImpl: com.galrotro.android.dayofevent.ingestions.TicketIngestionControllerImpl by lazy {
        // Built once, on first read, by the initializer list or a ticket ingestion worker. Its
        // notifier takes the system NotificationManager and an intent delegate from a new
        // SgNotificationsModule.
        val application = galroTroApplicationGraph.application
        com.galrotro.android.dayofevent.ingestions.TicketIngestionControllerImpl(
            `provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
            rxSchedulerFactory2,
            provideNetworkStatusServiceProvider.get(),
            dayOfEventUpdateNotifier,
            com.galrotro.android.dayofevent.ingestions.TicketIngestionNotifierImpl(
                application,
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                com.galrotro.android.notification.SgNotificationsModule().provideTicketIngestionNotificationIntentDelegate(),
            ),
        )
    }

    /** The shared ticket's upload: one notifier serves the worker and its controller. */
    override fun inject(worker: com.galrotro.android.dayofevent.ingestions.TicketIngestionWorker) {
        worker.logger = logger
        // Read from the controller, so the worker uses the same notifier object the controller
        // holds.
        worker.notifier = ticketIngestionControllerImpl.notifier
        worker.rxSched = rxSchedulerFactory2
        worker.ioDispatcher = galroTroApplicationGraph.ioDispatcher
        worker.ingestionController = ticketIngestionControllerImpl
    }

    // The tracking sync worker runs the one shared sync controller.
    override fun inject(target: TrackingSyncWorker) {
        target.logger = logger
        target.trackingSyncController = provideTrackingSyncControllerProvider.get()
    }

    // Each injection builds a logged-out tracking helper with new venue and performer services and
    // a new event API, and gives the listener a new navigator.
    override fun inject(defaultTrackedEventChangedListener: DefaultTrackedEventChangedListener) {
        val retrofit = ((galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
        defaultTrackedEventChangedListener.authController = authController
        defaultTrackedEventChangedListener.loggedOutTracking = LoggedOutTrackingImpl(
            rxSchedulerFactory2,
            retrofit.create(GalroTroApiServices.VenueService::class.java),
            retrofit.create(GalroTroApiServices.PerformerService::class.java),
            eventApi(),
        )
        defaultTrackedEventChangedListener.analytics = analyticsProvider.get()
        defaultTrackedEventChangedListener.navigator = navigator()
    }

    /** No FcmInstanceIdCallback is bound in this build, so a refreshed token reaches no receiver. */
    override fun inject(service: com.galrotro.android.messaging.SgFcmInstanceIdService) {
        com.galrotro.android.messaging.SgFcmInstanceIdService_MembersInjector.create(
            javax.inject.Provider { emptySet<com.galrotro.android.messaging.FcmInstanceIdCallback>() },
            javax.inject.Provider { logger },
        ).injectMembers(service)
    }

    override fun inject(service: com.galrotro.android.sgjob.SgJobService) {
        // Each injection creates new module instances, and nothing in this chain is scoped, so
        // each SgJobService gets its own runner and registrar.
        val releaseSgJobModule = com.galrotro.android.sgjob.ReleaseSgJobModule()
        val sgJobFactoryModule = com.galrotro.android.sgjob.runner.SgJobFactoryModule()
        // This one application provider feeds both the job factory and the job dispatcher factory.
        val applicationProvider = javax.inject.Provider<android.app.Application> { galroTroApplicationGraph.application }
        com.galrotro.android.sgjob.SgJobService_MembersInjector.create(
            javax.inject.Provider { logger },
            com.galrotro.android.sgjob.ReleaseSgJobModule_ProvideSgJobRunnerFactory.create(
                releaseSgJobModule,
                com.galrotro.android.sgjob.runner.SgJobFactoryModule_ProvideSgJobFactoryFactory.create(
                    sgJobFactoryModule,
                    applicationProvider,
                    com.galrotro.android.sgjob.runner.SgJobFactoryModule_ProvideSgJobClassProviderFactory.create(sgJobFactoryModule),
                ),
                javax.inject.Provider { logger },
                javax.inject.Provider { crashReporter as com.galrotro.android.analytics.crashing.CrashReporter },
                javax.inject.Provider<com.galrotro.android.rx.scheduler.RxSchedulerFactory> { com.galrotro.android.rx.scheduler.SgSchedulers },
            ),
            com.galrotro.android.sgjob.ReleaseSgJobModule_ProvideSgJobRegistrarFactory.create(
                releaseSgJobModule,
                com.galrotro.android.sgjob.ReleaseSgJobModule_ProvideFirebaseJobDispatcherFactory.create(releaseSgJobModule, applicationProvider),
                javax.inject.Provider { logger },
            ),
            javax.inject.Provider { com.galrotro.android.sgjob.DefaultPersistentJobProvider() },
        ).injectMembers(service)
    }

    /** The legacy ticket database of the app: ticket groups, their ticket ids and PDF downloads. */
    val legacyTicketDatabase: com.galrotro.android.ticket.db.TicketDatabase by lazy {
        // One ticket database for the app; the ticket store and the PDF download DAO both read
        // from it.
        com.galrotro.android.ticket.TicketsModule.provideTicketDatabase(
            galroTroApplicationGraph.application,
            logger,
            crashReporter as com.galrotro.android.analytics.crashing.CrashReporter,
        )
    }

    val legacyTicketStore: com.galrotro.android.ticket.TicketStore by lazy {
        // The store takes the group and ticket-id DAOs of the one database, so reading it builds
        // that database if nothing has yet.
        com.galrotro.android.ticket.TicketsModule.provideTicketStore(legacyTicketDatabase.ticketGroupDao, legacyTicketDatabase.ticketIdDao, logger)
    }

    /**
     * One legacy controller of the user's ticket groups (TicketsModule's bindings): it starts itself
     * at app start and runs the geofence and my-tickets prefetch jobs.
     */
    val legacyTicketsController: com.galrotro.android.ticket.TicketsController by lazy {
        // Built once, on first read, by the initializer list or a job. A new ReleaseSgJobModule is
        // created for its job registrar.
        val application = galroTroApplicationGraph.application
        val releaseSgJobModule = com.galrotro.android.sgjob.ReleaseSgJobModule()
        // The barcode store gets its own new OkHttpClient and the cache directory. The PDF store
        // gets a download DAO from the one ticket database. The tickets notifier takes ids from a
        // SharedPrefsIdProvider over the default shared preferences.
        com.galrotro.android.ticket.TicketsModule.provideMyTickets(
            legacyTicketStore,
            com.galrotro.android.ticket.TicketsModule.provideBarcodeStore(
                application,
                OkHttpClient(),
                legacyAuthControllerProvider.get(),
                application.cacheDir,
                com.galrotro.android.ticket.TicketsModule.provideBarcodeSizes(application),
                com.galrotro.android.rx.scheduler.SgSchedulers,
                logger,
            ),
            com.galrotro.android.ticket.TicketsModule.providePdfStore(
                application,
                legacyAuthControllerProvider.get(),
                com.galrotro.android.ticket.TicketsModule.provideDownloadStatusManager(application, logger),
                com.galrotro.android.ticket.TicketsModule.providePdfDownloadManager(application, logger),
                com.galrotro.android.ticket.TicketsModule.providePdfDownloadDao(legacyTicketDatabase),
                logger,
            ),
            `provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
            legacyAuthControllerProvider.get(),
            logger,
            com.galrotro.android.rx.scheduler.SgSchedulers,
            analyticsProvider.get(),
            com.galrotro.android.network.NetworkStatusServiceImpl(application),
            com.galrotro.android.sgjob.ReleaseSgJobModule_ProvideSgJobRegistrarFactory.create(
                releaseSgJobModule,
                com.galrotro.android.sgjob.ReleaseSgJobModule_ProvideFirebaseJobDispatcherFactory.create(releaseSgJobModule) { application },
                javax.inject.Provider { logger },
            ).get(),
            messagingRouterImplProvider.get(),
            com.galrotro.android.ticket.TicketsModule.provideTicketsNotifier(
                application,
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                SharedPrefsIdProvider(provideDefaultSharedPreferencesProvider.get(), logger),
            ),
            crashReporter as com.galrotro.android.analytics.crashing.CrashReporter,
            com.galrotro.android.date.DateFactoryImpl(),
        )
    }

    // Each call returns a new object. Its runnables read the shared legacy store, tickets
    // controller, router and preferences, so every such component works on the same state.
    override fun newSgJobComponent(): SgJobComponent = object : SgJobComponent {
        private val application = galroTroApplicationGraph.application
        // A getter, so each read goes back to the legacyTicketStore lazy; this object holds no
        // store of its own.
        private val ticketStore: com.galrotro.android.ticket.TicketStore
            get() = legacyTicketStore

        // Every runnable method of this object builds a new job on each call.
        override fun getTicketMobileEntryJobRunnable() =
            com.galrotro.android.sgjob.runner.TicketMobileEntryJob(ticketStore, messagingRouter, logger)

        override fun getCheckoutAbandonmentJobRunnable() =
            com.galrotro.android.sgjob.runner.CheckoutAbandonmentJob(application, com.galrotro.android.rx.scheduler.SgSchedulers, preferences)

        override fun getGeofenceJobRunnable(): com.galrotro.android.sgjob.runner.GeofenceJob =
            com.galrotro.android.sgjob.runner.GeofenceJob(application, ticketStore, legacyTicketsController, logger)

        override fun getMyTicketsPrefetchRunnable(): com.galrotro.android.sgjob.runner.MyTicketsPrefetchJob =
            com.galrotro.android.sgjob.runner.MyTicketsPrefetchJob(legacyTicketsController, logger, preferences)

        // The auth sync job takes the legacy adapter (legacyAuthControllerProvider), not the
        // current auth controller.
        override fun getAuthUserSyncJobRunnable(): com.galrotro.android.sgjob.runner.AuthUserSyncJob =
            com.galrotro.android.sgjob.runner.AuthUserSyncJob(legacyAuthControllerProvider.get())
    }

    // The same Analytics instance fills both analytics fields below.
    override fun inject(transferAcceptWorker: TransferAcceptWorker) {
        transferAcceptWorker.logger = logger
        transferAcceptWorker.transferNotifier = provideTransferNotifierProvider.get()
        transferAcceptWorker.transfersController = provideTransfersControllerProvider.get()
        transferAcceptWorker.rxSched = rxSchedulerFactory2
        transferAcceptWorker.analytics = analyticsProvider.get()
        transferAcceptWorker.transferAcceptDeclineAnalytics = analyticsProvider.get()
    }

    // Set up like the accept worker, plus the application graph's IO dispatcher.
    override fun inject(transferDeclineWorker: TransferDeclineWorker) {
        transferDeclineWorker.analytics = analyticsProvider.get()
        transferDeclineWorker.rxSched = rxSchedulerFactory2
        transferDeclineWorker.ioDispatcher = galroTroApplicationGraph.ioDispatcher
        transferDeclineWorker.transfersController = provideTransfersControllerProvider.get()
        transferDeclineWorker.transferAcceptDeclineAnalytics = analyticsProvider.get()
        transferDeclineWorker.transferNotifier = provideTransferNotifierProvider.get()
    }

    // Each injection builds both phone logics anew, over one account repository from the
    // application graph. The cast throws ClassCastException for any other graph.
    override fun inject(target: PhoneVerificationFragment) {
        val accountRepository = (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideAccountRepository
        target.mainDispatcher = galroTroApplicationGraph.mainDispatcher
        target.ioDispatcher = galroTroApplicationGraph.ioDispatcher
        target.resendVerifyPhone = ResendVerifyPhoneLogic.Impl(accountRepository)
        target.verifyPhone = VerifyPhoneLogic.Impl(accountRepository)
        target.crashReporter = crashReporter
        target.navigator = navigator()
        target.logoutController = authLogoutController
    }

    // The receiver logs out through the shared login controller and uses the one tracked events
    // store.
    override fun inject(trackBroadcastReceiver: TrackBroadcastReceiver) {
        trackBroadcastReceiver.authLogoutController = authLogoutController
        trackBroadcastReceiver.trackedEvents = trackedEventsProvider.get()
        trackBroadcastReceiver.notifications = sgNotificationsImplProvider.get()
    }

    override fun inject(receiver: ShareAppFinishedReceiver) {
        receiver.analytics = analyticsProvider.get()
    }

    // The injector receives the scoped analytics provider and a lambda over the notifications
    // handler, so both are resolved by the injector itself.
    override fun inject(receiver: com.galrotro.android.notification.NotificationIntentReceiver) {
        com.galrotro.android.notification.NotificationIntentReceiver_MembersInjector.create(
            analyticsProvider,
            javax.inject.Provider { sgNotificationsImplProvider.get() },
        ).injectMembers(receiver)
    }

    // The injector receives the providers themselves; the login controller provider is the plain
    // delegating one, which returns the scoped controller.
    override fun inject(accountAuthenticator: AccountAuthenticator) {
        AccountAuthenticator_MembersInjector.create(
            provideLoggerProvider,
            `provideApiV2$android_app_galrotro_android_releaseProvider`,
            provideAuthLoginControllerProvider,
        ).injectMembers(accountAuthenticator)
    }

    // Shares the one event tickets repository with the my-tickets prefetch manager and the tickets
    // screens.
    override fun inject(worker: EventTicketsFetchWorker) {
        worker.eventTicketsRepository = provideEventTicketsRepositoryProvider.get()
        worker.ioDispatcher = galroTroApplicationGraph.ioDispatcher
    }

    // Shares the one membership cards repository.
    override fun inject(worker: MembershipCardsFetchWorker) {
        worker.membershipCardsRepository = provideMembershipCardsRepositoryProvider.get()
        worker.ioDispatcher = galroTroApplicationGraph.ioDispatcher
    }

    // provideDefaultPreferencesProvider is the same scoped instance as
    // bindsDefaultPreferencesProvider, so the worker sees the app's default preferences.
    override fun inject(worker: MyTicketsFetchWorker) {
        worker.myTicketsBuzzfeedController = provideMyTicketsBuzzfeedControllerProvider.get()
        worker.myTicketsRepository = myTicketsRepository()
        worker.preferences = provideDefaultPreferencesProvider.get()
        worker.authController = provideAuthControllerProvider.get()
    }

    // Each injection builds a new registration controller over a fresh platform repository and
    // data repository.
    override fun inject(worker: GeofenceRegistrationWorker) {
        worker.crashReporter = crashReporter
        worker.geofenceRegistrationController =
            GeofenceRegistrationControllerImpl(geofencingPlatformRepository(), geofencingDataRepository(), rxSchedulerFactory2)
    }

    override fun inject(worker: DeviceRebootReceiver) {
        // Each injection builds a new work repository over the shared work manager wrapper.
        worker.geofenceWorkRepository = GeofencingWorkRepository.Impl(galroTroWorkManagerImplProvider.get())
    }

    override fun inject(receiver: GeofencedNotificationsTransitionReceiver) {
        // One work repository is built here and used both as the receiver's field and inside its
        // cancel controller.
        val notificationWorkRepository = notificationWorkRepository()
        receiver.logger = logger
        receiver.notificationWorkRepository = notificationWorkRepository
        receiver.cancelUnfinishedNotificationsByTagController = CancelUnfinishedNotificationsByTagControllerImpl(
            geofenceRemovalController(),
            notificationWorkRepository,
            rxSchedulerFactory2,
        )
    }

    // The worker counts with the notifications counter (id 86), not the geofencing one, and loads
    // images through the shared Coil-backed loader.
    override fun inject(notificationWorker: NotificationWorker) {
        notificationWorker.geofenceRemovalController = geofenceRemovalController()
        notificationWorker.logger = logger
        notificationWorker.countingRepository = provideNotificationsCountingRepositoryProvider.get()
        notificationWorker.imageLoader = imageLoader
    }

    // Each injection builds a new add controller, whose geofence mapper gets a new IdFactory.
    override fun inject(geofencedWorker: GeofencedNotificationWorker) {
        geofencedWorker.geofenceAddController = GeofenceAddControllerImpl(
            geofencingDataRepository(),
            geofencingPlatformRepository(),
            GeofenceMapper.Impl(IdFactory.Impl()),
            rxSchedulerFactory2,
        )
    }

    // Each read builds a new AppDeepLinkListener.
    override val deepLinkListener: AppDeepLinkListener
        get() = appDeepLinkListener()

    /**
     * Reads the environment setting on each call, through the release module's provider.
     */
    override val apiEnvironmentProvider: () -> ApiEnvironment =
        ReleaseApiModule_ProvideApiEnvironmentProviderFactory().get().let { provider -> { provider.get() } }

    /**
     * One session id per component, i.e. per process; the context is always the Application.
     */
    override val namedContainer: LegacySingletonToApplicationScopeBridge.NamedContainer by lazy {
        // UUID.randomUUID runs once, on first read, so the id stays fixed until the process ends.
        // Analytics and the auth login repository both take it.
        LegacySingletonToApplicationScopeBridge.NamedContainer(UUID.randomUUID(), galroTroApplicationGraph.application)
    }

    /**
     * The installed version name of the app.
     */
    override val buildVersion: BuildVersion by lazy {
        val application = galroTroApplicationGraph.application
        // Flags 0 asks for no extra package data. A null versionName becomes an empty string.
        BuildVersion.Impl(application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty())
    }

    // Each read creates a factory and asks it again.
    override val googlePayEnv: GooglePayEnv
        get() = PaymentCardVaultModule_Companion_ProvideGooglePayEnvironmentFactory().get()

    /**
     * One assessor for the app: reports go to the logger, failures of the walk to the crash
     * reporter.
     */
    override val nullabilityAssessor: NullabilityAssessor by lazy {
        NullabilityAssessorImpl(AppNullabilityReporter(logger)) { crashReporter.logException(it) }
    }

    // Casts the scoped default AppPreferences to Preferences.
    override val preferences: Preferences
        get() = bindsDefaultPreferencesProvider.get() as Preferences

    // Every backup getter below returns the one backup UserPreferencesImpl (id 23), cast to the
    // interface it exposes.
    override val backupEventUserPreferences: EventUserPreferences
        get() = provideBackupUserPreferencesProvider.get() as EventUserPreferences

    // Every default getter likewise returns the one default UserPreferencesImpl (id 22).
    override val defaultEventUserPreferences: EventUserPreferences
        get() = provideDefaultUserPreferencesProvider.get() as EventUserPreferences

    override val backupUserPreferences: UserPreferences
        get() = provideBackupUserPreferencesProvider.get() as UserPreferences

    override val defaultUserPreferences: UserPreferences
        get() = provideDefaultUserPreferencesProvider.get() as UserPreferences

    override val backupOnboardingPreferences: OnboardingPreferences
        get() = provideBackupUserPreferencesProvider.get() as OnboardingPreferences

    override val defaultOnboardingPreferences: OnboardingPreferences
        get() = provideDefaultUserPreferencesProvider.get() as OnboardingPreferences

    override val defaultCalendarPreferences: CalendarPreferences
        get() = provideDefaultUserPreferencesProvider.get() as CalendarPreferences

    override val backupCalendarPreferences: CalendarPreferences
        get() = provideBackupUserPreferencesProvider.get() as CalendarPreferences

    // Casts the scoped upgrade manager; the terms-and-conditions initializer reads it through this
    // getter.
    override val appUpgradeManager: AppUpgradeManager
        get() = provideAppUpgradeManagerProvider.get() as AppUpgradeManager

    // Reading this builds the auth controller if it does not exist yet, and through the mParticle
    // wrapper starts mParticle as well.
    override val authController: AuthController
        get() = provideAuthControllerProvider.get() as AuthController

    // Both queues are scoped; the navigables below wrap them anew on each read.
    override val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
        get() = legacyActivityNavigationQueueImplProvider.get() as DependencyFunctionCallingQueue<Activity>

    override val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>
        get() = navigationControllerNavigationQueueImplProvider.get() as DependencyFunctionCallingQueue<NavController>

    override val customTabs: CustomTabs
        get() = provideCustomTabsProvider.get() as CustomTabs

    override val reviewPromptRequester: ReviewPromptTriggerInitializer
        get() = reviewPromptTriggerInitializerProvider.get() as ReviewPromptTriggerInitializer

    override val signInObserver: ReviewPromptTriggerInitializer
        get() = reviewPromptTriggerInitializerProvider.get() as ReviewPromptTriggerInitializer

    override val navigatorFactory: AppNavigatorFactory
        get() = appNavigatorFactoryProvider.get() as AppNavigatorFactory

    // A new navigable on each read, over the two shared queues.
    override val goBackNavigable: AppGoBackNavigable
        get() = AppGoBackNavigable(navigationControllerNavigationQueue, legacyActivityNavigationQueue)

    // A new navigable on each read, over the activity queue.
    override val eventByEventNavigable: AppEventNavigable
        get() = AppEventNavigable(legacyActivityNavigationQueue)

    // A new navigable on each read, over the activity queue and the auth controller.
    override val searchDiscoveryNavigable: AppSearchDiscoveryNavigable
        get() = AppSearchDiscoveryNavigable(legacyActivityNavigationQueue, authController)

    override val eventShareNavigable: AppShareNavigable
        get() = appShareNavigableProvider.get() as AppShareNavigable

    override val performerShareNavigable: AppShareNavigable
        get() = appShareNavigableProvider.get() as AppShareNavigable

    override val imageLoader: SgImageLoader
        get() = provideSgImageLoaderProvider.get()

    override val messagingRouter: MessagingRouter
        get() = messagingRouterImplProvider.get()

    override val cloudMessaging: CloudMessaging
        get() = provideCloudMessagingProvider.get()

    override val liveUpdateContentIntentFactory: LiveUpdateContentIntentFactoryImpl
        get() = liveUpdateContentIntentFactoryImplProvider.get()

    // A new DeviceInfoImpl on each read; the auth login repository (id 65) reads it once, when
    // built.
    override val deviceInfo: DeviceInfo
        get() = DeviceInfoImpl()

    override val pricingPreferenceRepository: PricingPreferenceRepository
        get() = bindPricingPreferenceRepositoryProvider.get()

    override val developmentFlags: Set<Any>
        get() = provideDevelopmentFlagsProvider.get()

    override val androidIdController: AndroidIdController
        get() = provideAndroidIdControllerProvider.get()

    override val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch
        get() = `provideDayOfEventFeatureSwitch$android_app_galrotro_android_releaseProvider`.get()

    override val logger: Logger
        get() = provideLoggerProvider.get() as Logger

    override val crashReporter: CrashReporter
        get() = provideCrashReporterProvider.get() as CrashReporter

    override val rxSchedulerFactory2: RxSchedulerFactory2
        get() = rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2

    override val performanceTracker: PerformanceTracker
        get() = providePerformanceTrackerProvider.get() as PerformanceTracker

    override val stateStoreIdProvider: StateStoreIdProvider
        get() = provideStateStoreIndexProvider.get()

    /**
     * The legacy Analytics is the app's action tracker; the application graph's ActionTracker
     * binding reads it from here.
     */
    override val actionTracker: ActionTracker
        get() = analyticsProvider.get()

    // The same Analytics object as actionTracker, exposed here as TransferSummaryAnalytics.
    override val transferSummaryAnalytics: TransferSummaryAnalytics
        get() = analyticsProvider.get()

    // The scoped no-geocoder controller (id 48).
    override val locationController: LegacyLocationController
        get() = `provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get()

    // The one notifier (id 50). The repositories and the transfers, marketplace, ticket and
    // ingestion controllers all post to it.
    override val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
        get() = provideDayOfEventUpdateNotifierProvider.get()

    /**
     * The resolvers that turn third-party links into app deep links (MultiThirdPartyDeeplinkResolverModule):
     * Iterable's, AppsFlyer's OneLink (while mParticle's AppsFlyer kit is active) and Button's.
     */
    override val thirdPartyDeeplinkResolvers: Set<ThirdPartyDeeplinkResolver>
        get() = setOf(
            IterableThirdPartyDeeplinkResolver(),
            com.galrotro.android.deeplink.AppsFlyerThirdPartyDeeplinkResolver(
                galroTroApplicationGraph.application,
                com.galrotro.android.deeplink.AppsFlyerLibProviderImpl(
                    com.galrotro.android.analytics.IsThirdPartyServiceActiveLogic.MParticle(provideMParticleProvider.get()),
                ),
            ),
            com.galrotro.android.deeplink.ButtonThirdPartyDeeplinkResolver,
        )

    /**
     * One OkHttp factory for the app: its HTTP cache lives under the app's cache directory, every
     * client built from it sends the signed-in user's token and accepts Brotli-encoded responses.
     */
    override val clientFactory: GalroTroOkHttpClientFactory by lazy {
        // Built on first read, when the access-token interceptor receives the auth controller.
        // That read builds the controller, and starts mParticle, if neither exists yet.
        GalroTroOkHttpClientFactory(
            File(galroTroApplicationGraph.application.cacheDir, "HttpCache"),
            arrayListOf(com.galrotro.android.auth.AccessTokenInterceptor(authController)),
            emptyList(),
            listOf(BrotliInterceptor),
            null,
        )
    }

    override val myTicketsBuzzfeedController: MyTicketsBuzzfeedController
        get() = provideMyTicketsBuzzfeedControllerProvider.get()

    override val deviceInfoHandler: DeviceInfoHandler
        get() = provideDeviceInfoHandlerProvider.get()

    override val authLogoutController: AuthLogoutController
        get() = provideAuthLogoutControllerProvider.get()

    override val rxPayoutMethodStore: RxPayoutMethodStore
        get() = providePayoutMethodStoreProvider.get()

    // The payments store is id 88; its first build also creates a Spreedly client for the card
    // vault.
    override val rxPaymentMethodsStore: RxPaymentMethodsStore
        get() = `providePaymentMethods$android_app_galrotro_android_releaseProvider`.get()

    override val galroTroApiV2: GalroTroApiV2
        get() = `provideApiV2$android_app_galrotro_android_releaseProvider`.get()

    override val pdfRepository: PdfRepository
        get() = providePdfRepositoryProvider.get()

    override val googleWalletRepository: GoogleWalletRepositoryImpl
        get() = provideGoogleWalletRepositoryProvider.get()

    override val eventTicketsApi: EventTicketsApi
        get() = provideEventTicketsApiProvider.get()

    override val eventTicketsRepository: EventTicketsRepository
        get() = provideEventTicketsRepositoryProvider.get()

    /**
     * Unscoped: the contacts are read from the system provider on each query.
     */
    override val contactsDatabase: ContactsDatabase
        get() = AndroidContactsDatabase(galroTroApplicationGraph.application)

    override val trackingHandler: TrackingHandler
        get() = trackingHandlerImplProvider.get()

    /**
     * Blocks the calling thread until the tracked events, performers and venues are synced.
     */
    override val syncTracking: SyncTracking = object : SyncTracking {
        // Gets the sync controller at call time, not when the component is built.
        override fun syncBlocking() {
            // blockingAwait waits on the calling thread and rethrows the sync's error, if any, to
            // the caller.
            provideTrackingSyncControllerProvider.get().syncObservable.blockingAwait()
        }
    }

    override val recentsStore: RecentSearchesStore
        get() = provideRecentSearchesStoreProvider.get()

    override val recentsDtoStore: RecentsDtoStore
        get() = provideRecentsDtoStoreProvider.get()

    /**
     * One scheduler for the app over the global activity pool, so navigation posted from anywhere
     * runs on the activity that has focus.
     */
    override val globalContextPoolLifecycleAwareScheduler: GlobalContextPoolLifecycleAwareScheduler by lazy {
        // Built on first read over the shared pool, so it sees the activities that the
        // initializer's callbacks add.
        GlobalContextPoolLifecycleAwareScheduler(globalContextPool)
    }

    // Each read asks the application module again.
    override val iterableSdkVersionProvider: com.galrotro.domain.common.constraint.IterableSdkVersionProvider
        get() = galroTroApplicationModule.provideIterableSdkVersionProvider()

    /**
     * One class serves every binding of this component; the id picks which binding get builds.
     */
    private class SwitchingProvider<T>(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val id: Int,
    ) : Provider<T> {
        // The when result is cast to T without a check. A field whose type does not match its id
        // fails with ClassCastException only where its value is used.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = releaseMainComponentImpl
            // Each id is used by one provider field above. An id with no branch, such as 90, falls
            // to else and throws AssertionError.
            return when (id) {
                // Ids 0 to 6 just return the SgSchedulers2 scheduler of each kind.
                0 -> SgSchedulers2.io()
                1 -> SgSchedulers2.computation()
                2 -> SgSchedulers2.main()
                3 -> SgSchedulers2.api()
                4 -> SgSchedulers2.notification()
                5 -> SgSchedulers2.stateWrite()
                6 -> SgSchedulers2.trampoline()
                // Positional, in the constructor's order: io, computation, main, api,
                // notification, state write, trampoline.
                7 -> RxSchedulerFactory2Impl(
                    component.provideIoScheduler2Provider.get() as Scheduler,
                    component.provideComputationsScheduler2Provider.get() as Scheduler,
                    component.provideMainScheduler2Provider.get() as Scheduler,
                    component.provideApiScheduler2Provider.get() as Scheduler,
                    component.provideNotificationScheduler2Provider.get() as Scheduler,
                    component.provideStateWriteScheduler2Provider.get() as Scheduler,
                    component.provideTrampolineScheduler2Provider.get() as Scheduler,
                )
                // Throws IllegalStateException with this message if
                // CrashReporterModule.crashReporter has not been set before the first get(). The
                // binding is scoped, so a later change of that holder is not seen.
                8 -> checkNotNull(CrashReporterModule.crashReporter) {
                    "Crash reporter must be set before the main component is built"
                }
                // The logger reports through the crash reporter, so building it builds that first.
                9 -> GalroTroAppLogger(component.provideCrashReporterProvider.get() as CrashReporter)
                10 -> component.galroTroApplicationGraph.application as GalroTroApplication
                11 -> component.performanceModule.performanceTracker
                // Unscoped, so each get() builds a new file manager. The Snapchat, PDF,
                // screenshot, event tickets and my-tickets caches and the application each hold
                // their own.
                12 -> component.androidDayOfEventFileManagerModule.provideAndroidDayOfEventFileManagerBase(
                    component.galroTroApplicationGraph.application,
                )
                // Reads the application graph's memoized value, so this unscoped binding still
                // returns one object.
                13 -> (component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                    .provideReviewPromptPreferencesProvider.value
                14 -> PreferenceManager.getDefaultSharedPreferences(component.galroTroApplicationGraph.application)
                // Scoped as id 15, so the default preferences wrap a single SharedPreferences read
                // once.
                15 -> AppPreferences(component.provideDefaultSharedPreferencesProvider.get() as SharedPreferences)
                // The saver combines a memory store and a disk store over the application, with
                // the shared scheduler factory and crash reporter.
                16 -> component.stateStoreModule.provideStateSaver(
                    component.stateStoreModule.provideStateStoreMemory(),
                    component.stateStoreModule.provideStateStoreDisk(
                        component.galroTroApplicationGraph.application,
                        component.provideCrashReporterProvider.get() as CrashReporter,
                    ),
                    component.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
                    component.provideCrashReporterProvider.get() as CrashReporter,
                )
                // A new id provider on each get(), over the scoped default AppPreferences.
                17 -> component.stateStoreModule.provideStateStoreIndexProvider(
                    component.bindsDefaultPreferencesProvider.get() as AppPreferences,
                )
                // The registry takes the main scheduler (id 2). The mParticle start (id 30) hands
                // it to the attribution listener.
                18 -> MParticleDeeplinkRegistryImpl(component.provideMainScheduler2Provider.get() as Scheduler)
                // Private mode with a fixed file name; renaming it would make this binding read a
                // different, empty file.
                19 -> component.galroTroApplicationGraph.application
                    .getSharedPreferences("backed_up_galrotro_user_preferences", Context.MODE_PRIVATE)
                20 -> AppPreferences(component.provideBackupSharedPreferencesProvider.get() as SharedPreferences)
                21 -> BackupManager(component.galroTroApplicationGraph.application)
                // Default and backup (id 23) differ only in the Preferences they wrap; both take
                // the same logger and BackupManager.
                22 -> UserPreferencesImpl(
                    component.bindsDefaultPreferencesProvider.get() as Preferences,
                    component.provideLoggerProvider.get() as Logger,
                    component.provideBackupManagerProvider.get() as BackupManager,
                )
                23 -> UserPreferencesImpl(
                    component.provideBackupPreferencesProvider.get() as Preferences,
                    component.provideLoggerProvider.get() as Logger,
                    component.provideBackupManagerProvider.get() as BackupManager,
                )
                24 -> ResourcesHelperImpl(component.galroTroApplicationGraph.application)
                // The queue is created through an empty anonymous subclass; id 26 makes the
                // NavController counterpart the same way.
                25 -> object : DependencyFunctionCallingQueue<Activity>() {}
                26 -> object : DependencyFunctionCallingQueue<NavController>() {}
                // Takes the application's lifecycle callback registrar and the crash reporter.
                27 -> CustomTabsImpl(
                    (component.provideGalroTroApplicationProvider.get() as GalroTroApplication).activityLifecycleCallbackRegistrar,
                    component.provideCrashReporterProvider.get() as CrashReporter,
                )
                28 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    // The preferences and action tracker are read once. The action tracker fills
                    // all three parameters of ReviewPromptAnalytics.Impl.
                    val preferences = graph.provideReviewPromptPreferencesProvider.value
                    val actionTracker = graph.provideAnalyticsActionTrackerImplProvider.invoke()
                    // buildVersion is passed twice, to the eligibility logic and to the trigger
                    // itself, along with two enablement logics from the application graph.
                    ReviewPromptTriggerInitializer(
                        (component.provideGalroTroApplicationProvider.get() as GalroTroApplication).activityLifecycleCallbackRegistrar,
                        preferences,
                        DetermineReviewPromptEligibilityLogic.Impl(preferences, component.buildVersion),
                        PlayCoreReviewLauncher(component.provideCrashReporterProvider.get() as CrashReporter),
                        ReviewPromptAnalytics.Impl(actionTracker, actionTracker, actionTracker),
                        component.buildVersion,
                        graph.provideIsReviewPromptEnabledLogicProvider.value,
                        graph.provideIsReviewPrePromptEnabledLogicProvider.value,
                    )
                }
                // Destinations of the nav graph start in the single host activity.
                29 -> AppNavigatorFactory(
                    GalroTroActivity::class,
                    component.provideCustomTabsProvider.get() as CustomTabs,
                    component.provideLoggerProvider.get() as Logger,
                    component.reviewPromptTriggerInitializerProvider.get() as ReviewPromptTriggerInitializer,
                )
                // start runs before getInstance, which would otherwise return null.
                30 -> {
                    // MParticle.start runs inside the scoped get(), so it runs once per component.
                    // Its attribution results go to the deeplink registry (id 18) through the
                    // delegated listener.
                    MParticle.start(
                        MParticleOptions.builder(component.galroTroApplicationGraph.application)
                            .attributionListener(DelegatedAttributionListener(component.provideMParticleDeeplinkRegistryProvider.get(), component.crashReporter))
                            .build(),
                    )
                    // Throws IllegalStateException if getInstance still returns null after start.
                    checkNotNull(MParticle.getInstance()) { "Cannot return null from a non-@Nullable @Provides method" }
                }
                // WorkManager.getInstance for the application, wrapped once with the logger.
                31 -> GalroTroWorkManagerImpl(
                    WorkManager.getInstance(component.galroTroApplicationGraph.application),
                    component.provideLoggerProvider.get() as Logger,
                )
                // Takes a new credentials store over the application and the shared mParticle
                // wrapper, whose first read starts mParticle.
                32 -> AuthControllerImpl(
                    AuthCredentialsStoreImpl(component.galroTroApplicationGraph.application),
                    component.mParticleWrapper,
                )
                33 -> Onboarding(
                    component.provideAuthControllerProvider.get() as AuthController,
                    component.provideDefaultUserPreferencesProvider.get() as OnboardingPreferences,
                    component.bindsDefaultPreferencesProvider.get() as Preferences,
                )
                // Built over the raw default shared preferences, not the AppPreferences wrapper.
                34 -> AppUpgradeManagerImpl(
                    component.provideDefaultSharedPreferencesProvider.get() as SharedPreferences,
                    component.provideCrashReporterProvider.get() as CrashReporter,
                    component.appLaunchTracker,
                    component.provideLoggerProvider.get() as Logger,
                )
                // Event and performer sharing share one navigable; links always use the production host.
                35 -> AppShareNavigable(
                    component.legacyActivityNavigationQueueImplProvider.get() as DependencyFunctionCallingQueue<Activity>,
                    EventSharingHelper(ApiEnvironment.Prod),
                    component.reviewPromptTriggerInitializerProvider.get() as ReviewPromptTriggerInitializer,
                )
                36 -> {
                    val adapter = CoilLoggerAdapter(component.provideLoggerProvider.get())
                    ImageLoader.Builder(component.galroTroApplicationGraph.application)
                        .logger(object : coil.util.Logger {
                            // Coil logs only messages at or above this level, so DEBUG drops
                            // VERBOSE lines.
                            override var level: Int = android.util.Log.DEBUG

                            override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) =
                                adapter.log(tag, priority, message, throwable)
                        })
                        .build()
                }
                37 -> CoilSgImageLoader(
                    component.galroTroApplicationGraph.application,
                    component.provideImageLoaderProvider.get(),
                )
                38 -> MessagingRouterImpl(component.provideLoggerProvider.get())
                39 -> CloudMessagingImpl(component.provideCrashReporterProvider.get())
                40 -> LiveUpdateContentIntentFactoryImpl(component.galroTroApplicationGraph.application)
                41 -> PricingPreferenceRepositoryImpl(component.defaultEventUserPreferences)
                // Unscoped, so the factory is called with the module, the logger and new config
                // preferences on every get().
                42 -> DevelopmentFlagsModule_ProvideDevelopmentFlagsFactory.provideDevelopmentFlags(
                    component.developmentFlagsModule,
                    component.provideLoggerProvider.get(),
                    AppConfigPreferences(component.galroTroApplicationGraph.application),
                )
                // Wraps an AndroidIdCallable over the application, with the shared scheduler
                // factory and crash reporter.
                43 -> AndroidIdControllerImpl(
                    AndroidIdCallable(component.galroTroApplicationGraph.application),
                    component.rxSchedulerFactory2ImplProvider.get(),
                    component.provideCrashReporterProvider.get(),
                )
                44 -> component.dayOfEventAndroidModule.provideDayOfEventFeatureSwitch(
                    (component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                        .provideGetExperimentAssignmentLogicProvider.invoke(),
                )
                45 -> {
                    // Both casts throw ClassCastException unless the application graph is the Impl
                    // and its default factory is Retrofit-backed.
                    val standardApiFactory = (component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory
                    ApiModule.provideApiV2((standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit)
                }
                46 -> ApiModule.provideCoreGalroTroApi(component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get())
                // Building the initializer calls provideOrderedInitializables, which builds the
                // initializer list and its dependencies; the scoped wrapper keeps that to a single
                // run.
                47 -> AppInitializer(component.provideOrderedInitializables(), component.providePerformanceTrackerProvider.get() as PerformanceTracker)
                48 -> {
                    // The location preferences are the default AppPreferences cast to
                    // LocationPreferences; permission checks use a new AndroidPermissionChecker.
                    val application = component.galroTroApplicationGraph.application
                    NoGeocoderLocationControllerImpl(
                        FusedLocationProviderApiWrapperImpl(application),
                        component.rxSchedulerFactory2ImplProvider.get(),
                        component.bindsDefaultPreferencesProvider.get() as LocationPreferences,
                        AndroidPermissionChecker(application),
                    )
                }
                49 -> {
                    // The scheduler factory is read once and passed to every tracker that takes
                    // one. The session id below comes from namedContainer, the same one the login
                    // repository uses.
                    val application = component.galroTroApplicationGraph.application
                    val schedulers = component.rxSchedulerFactory2ImplProvider.get()
                    val googleAnalytics: GoogleAnalytics = GoogleAnalytics.getInstance(application)
                    // The application stores its forwarding reporter, one of the analytics crash
                    // reporters, in the module holder the crash reporter binding hands out.
                    val analyticsCrashReporter = component.crashReporter as com.galrotro.android.analytics.crashing.CrashReporter
                    // The product tracker gets its own com.galrotro.advertising
                    // AdvertisingInfoControllerImpl, while Analytics itself gets the component's
                    // advertisingInfoController from the ui.advertising package.
                    Analytics(
                        component.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get(),
                        component.advertisingInfoController,
                        GoogleAnalyticsProductTracker(
                            googleAnalytics,
                            com.galrotro.advertising.AdvertisingInfoControllerImpl(
                                com.galrotro.advertising.GoogleAdvertisingInfoProvider(application),
                                schedulers,
                            ),
                            component.logger,
                            analyticsCrashReporter,
                            schedulers,
                        ),
                        schedulers,
                        analyticsCrashReporter,
                        MParticleTrackerImpl(
                            component.mParticleWrapper,
                            component.crashReporter,
                            component.androidIdController,
                            schedulers,
                        ),
                        component.provideMParticleDeeplinkRegistryProvider.get(),
                        component.authController,
                        DefaultSessionTracker(),
                        component.namedContainer.sessionId,
                        setOf(
                            FirebaseAndroidTracker(FirebaseAnalytics.getInstance(application), component.authController),
                            ObservabilityTracker(),
                        ),
                    )
                }
                50 -> DayOfEventUpdateNotifierImpl()
                51 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val retrofit = (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
                    // Takes apiEnvironment(), which is production, the my-tickets service from the
                    // standard Retrofit, the auth controller and the development-flag logic.
                    MyTicketsBuzzfeedController(
                        component.apiEnvironment(),
                        MyTicketsApiImpl(retrofit.create(MyTicketsApiService::class.java)),
                        component.authController,
                        graph.isDevelopmentFlagEnabledLogic(),
                    )
                }
                52 -> {
                    val application = component.galroTroApplicationGraph.application
                    // Connectivity changes come from an Observable whose BroadcastOnSubscribe runs
                    // on each subscription, over CONNECTIVITY_ACTION broadcasts.
                    NetworkStatusServiceImpl(
                        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
                        component.rxSchedulerFactory2ImplProvider.get(),
                        Observable.create(
                            BroadcastObservable.BroadcastOnSubscribe(application, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)),
                        ),
                    )
                }
                53 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val retrofit = (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
                    // The Android id controller value is cast to AndroidIdControllerImpl; the
                    // device service comes from the standard Retrofit.
                    DeviceInfoHandlerImpl(
                        component.advertisingInfoController,
                        component.provideAndroidIdControllerProvider.get() as AndroidIdControllerImpl,
                        retrofit.create(GalroTroApiServices.PutDeviceService::class.java),
                        component.buildVersion,
                        component.rxSchedulerFactory2ImplProvider.get(),
                        component.crashReporter,
                    )
                }
                // The module opens the local-history database; the binding is scoped, so that
                // happens once.
                54 -> component.localHistoryDatabaseModule.provideLocalHistoryDb(component.galroTroApplicationGraph.application)
                55 -> RecentSearchesStoreImpl(
                    RecentSearchesDTOStoreSqldelightImpl(
                        component.provideLocalHistoryDbProvider.get(),
                        component.rxSchedulerFactory2ImplProvider.get(),
                    ),
                )
                56 -> RecentsDtoStoreSqldelightImpl(
                    component.provideLocalHistoryDbProvider.get(),
                    component.rxSchedulerFactory2ImplProvider.get(),
                )
                // The release build keeps no reverse geocoder (see the location controller), so
                // profile coordinates without a country give none; no other source overrides the
                // country in this build.
                57 -> AppCountryDeterminerImpl(
                    BaseCountryDeterminerImpl(
                        component.locationController,
                        component.authController,
                        object : GeocodeMapper {
                            override fun getCity(latitude: Double, longitude: Double): String? = null

                            override fun getCountry(latitude: Double, longitude: Double): String? = null
                        },
                    ),
                    Observable.empty(),
                )
                58 -> {
                    val application = component.galroTroApplicationGraph.application
                    // The driver opens GalroTroTrackingDb with the tracking schema. The adapters
                    // are a date-time column adapter plus a JSON column adapter for each tracked
                    // type.
                    val database = TrackingDB::class.newInstance(
                        AndroidSqliteDriver(schema = TrackingDBImpl.Schema, context = application, name = "GalroTroTrackingDb"),
                        Tracked_events.Adapter(DateTimeInMillisColumnAdapter(), JsonColumnAdapter<TrackedEvent>(TrackedEvent::class.java)),
                        Tracked_performers.Adapter(JsonColumnAdapter<TrackedPerformer>(TrackedPerformer::class.java)),
                        Tracked_venues.Adapter(JsonColumnAdapter<TrackedVenue>(TrackedVenue::class.java)),
                    )
                    // Writes run one at a time, in order, on the one serial executor.
                    TrackingDatabaseSqldelightImpl(database, Executors.newSingleThreadExecutor(), component.rxSchedulerFactory2)
                }
                59 -> TrackingSyncGuard(component.crashReporter, component.rxSchedulerFactory2)
                60 -> TrackedEvents(
                    component.provideTrackingDatabaseProvider.get(),
                    component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                    component.rxSchedulerFactory2,
                    component.authController,
                    component.provideTrackingSyncGuardProvider.get(),
                    component.localeChangeListenerRegistry,
                )
                61 -> TrackedPerformers(
                    component.provideTrackingDatabaseProvider.get(),
                    component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                    component.authController,
                    component.provideTrackingSyncGuardProvider.get(),
                    component.localeChangeListenerRegistry,
                )
                62 -> TrackedVenues(
                    component.provideTrackingDatabaseProvider.get(),
                    component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                    component.authController,
                    component.provideTrackingSyncGuardProvider.get(),
                    component.localeChangeListenerRegistry,
                )
                63 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val retrofit = (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
                    // The event API comes from eventApi() and is built anew here; the performer
                    // and venue services are created from the standard Retrofit.
                    TrackingHandlerImpl(
                        component.provideTrackingDatabaseProvider.get(),
                        component.trackedEventsProvider.get(),
                        component.trackedPerformersProvider.get(),
                        component.trackedVenuesProvider.get(),
                        component.eventApi(),
                        retrofit.create(GalroTroApiServices.PerformerService::class.java),
                        retrofit.create(GalroTroApiServices.VenueService::class.java),
                        component.rxSchedulerFactory2,
                        component.actionTracker,
                    )
                }
                // Takes the logout controller and the restricted API failure mapper. The logout
                // provider returns the login controller (id 65), which itself takes the three
                // tracked stores.
                64 -> TrackingSyncControllerImpl(
                    component.rxSchedulerFactory2,
                    component.trackedEventsProvider.get(),
                    component.trackedPerformersProvider.get(),
                    component.trackedVenuesProvider.get(),
                    component.crashReporter,
                    component.provideAuthLogoutControllerProvider.get(),
                    (component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).galroTroRestrictedApiFailureMapperProvider.invoke(),
                )
                65 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val application = graph.application
                    val retrofit = (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
                    // Takes the three tracked stores, the mParticle wrapper and a new login
                    // repository. That repository's session id, build version and device info come
                    // from this component.
                    AuthLoginControllerImpl(
                        component.authController,
                        component.cloudMessaging,
                        component.rxSchedulerFactory2,
                        component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                        component.trackedEventsProvider.get(),
                        component.trackedPerformersProvider.get(),
                        component.trackedVenuesProvider.get(),
                        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                        component.logger,
                        component.analyticsProvider.get(),
                        component.mParticleWrapper,
                        AuthLoginRepositoryImpl(
                            component.authController,
                            graph.galroTroApiFailureMapperProvider.invoke(),
                            GalroTroAuthApiFailureMapper(AuthHttpExceptionMapper(), graph.mapperProvider.invoke()),
                            graph.galroTroRestrictedApiFailureMapperProvider.invoke(),
                            component.androidIdController,
                            component.namedContainer.sessionId,
                            component.buildVersion,
                            component.deviceInfo,
                            retrofit.create(AuthApi::class.java),
                        ),
                    )
                }
                // Built over the v2 client and the scoped network status service, unlike the
                // legacy payout store.
                66 -> RxPayoutMethodStoreImpl(
                    component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                    component.provideNetworkStatusServiceProvider.get(),
                    component.rxSchedulerFactory2,
                )
                67 -> PdfRepositoryImpl(
                    PdfApiImpl(component.provideCoreGalroTroApiProvider.get()),
                    PdfCacheImpl(component.provideDayOfEventRepositoryFileManagerProvider.get()),
                )
                68 -> GoogleWalletRepositoryImpl(
                    GoogleWalletApiImpl(component.provideCoreGalroTroApiProvider.get()),
                    component.rxSchedulerFactory2,
                )
                69 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val retrofit = (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
                    EventTicketsApiImpl(retrofit.create(EventTicketsApiService::class.java))
                }
                // Takes the default shared preferences and the review trigger, as the Spotify
                // source (id 80) also does.
                70 -> PerformerIngestionManagerImpl(
                    component.galroTroApplicationGraph.application,
                    component.rxSchedulerFactory2,
                    component.authController,
                    component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                    component.crashReporter,
                    component.logger,
                    component.provideDefaultSharedPreferencesProvider.get(),
                    component.analyticsProvider.get(),
                    component.reviewPromptTriggerInitializerProvider.get(),
                )
                71 -> {
                    val application = component.galroTroApplicationGraph.application
                    // Takes the system NotificationManager, the shared image loader and ids from a
                    // SharedPrefsIdProvider over the default shared preferences.
                    TransferNotifierImpl(
                        application,
                        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                        component.imageLoader,
                        SharedPrefsIdProvider(component.provideDefaultSharedPreferencesProvider.get(), component.logger),
                    )
                }
                72 -> TransfersControllerImpl(
                    component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                    component.authController,
                    component.provideNetworkStatusServiceProvider.get(),
                    component.rxSchedulerFactory2,
                    component.messagingRouter,
                    component.provideTransferNotifierProvider.get(),
                    component.dayOfEventUpdateNotifier,
                    component.logger,
                )
                73 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val application = graph.application
                    // One NotificationManager lookup serves the handler and the three helpers that
                    // take it.
                    val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notificationModule = graph.notificationApplicationModuleInstance
                    // Channel groups and channels are passed as providers, so the module builds
                    // them only when the handler asks. Picasso, the router and the default
                    // Preferences are the shared instances.
                    SgNotificationsImpl(
                        application,
                        component.messagingRouter,
                        notificationManager,
                        component.provideResourcesHelperProvider.get(),
                        component.picasso,
                        component.rxSchedulerFactory2,
                        component.preferences,
                        component.logger,
                        javax.inject.Provider { notificationModule.provideNotificationChannelGroups(application) },
                        javax.inject.Provider { notificationModule.provideNotificationChannels(application) },
                        PartiesNotificationsHelper(
                            application,
                            component.messagingRouter,
                            notificationManager,
                            component.rxSchedulerFactory2,
                            component.preferences,
                            component.crashReporter,
                            component.galroTroWorkManagerImplProvider.get(),
                        ),
                        NiF2fFulfillmentNotificationsHelper(
                            application,
                            component.messagingRouter,
                            notificationManager,
                            component.rxSchedulerFactory2,
                            component.preferences,
                            component.crashReporter,
                        ),
                        LiveUpdateNotificationsHelper(
                            component.messagingRouter,
                            graph.liveUpdateControllerProvider.value,
                            component.authController,
                            graph.provideIsLiveUpdatesEnabledLogicProvider.value,
                            component.crashReporter,
                            graph.ioDispatcher,
                        ),
                        com.galrotro.android.commerce.VenueCommerceNotificationsHelper(
                            application,
                            component.messagingRouter,
                            notificationManager,
                            component.rxSchedulerFactory2,
                            component.preferences,
                            component.crashReporter,
                        ),
                    )
                }
                74 -> RecentLocationsStoreImpl(
                    RecentLocationsDtoStoreSqldelightImpl(
                        component.provideLocalHistoryDbProvider.get(),
                        component.rxSchedulerFactory2,
                    ),
                )
                // The listener takes only the day-of-event notifier.
                75 -> TransfersListenerImpl(component.dayOfEventUpdateNotifier)
                76 -> MapDataDebugController()
                77 -> UnavailableListingsRepositoryImpl(component.provideDefaultSharedPreferencesProvider.get())
                78 -> PromoCodeEligiblePinningControllerImpl(component.authController)
                79 -> LatestAdvertisingInfoProviderImpl(component.advertisingInfoController)
                80 -> SpotifyIngestionSourceImpl(
                    component.galroTroApplicationGraph.application,
                    component.providePerformerIngestionManagerImplProvider.get(),
                    component.authController,
                    component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
                    component.logger,
                    component.provideDefaultSharedPreferencesProvider.get(),
                    component.analyticsProvider.get(),
                    component.reviewPromptTriggerInitializerProvider.get(),
                )
                // The screenshot store loads through the screenshot alias of the Coil-backed
                // loader and stores its files through a new file manager.
                81 -> ScreenshotImageCacheImpl(
                    DefaultEventTicketScreenshotStore(
                        component.galroTroApplicationGraph.application,
                        component.`provideScreenshotImageLoader$android_app_galrotro_android_releaseProvider`.get(),
                        component.rxSchedulerFactory2,
                        component.provideDayOfEventRepositoryFileManagerProvider.get(),
                    ),
                    component.rxSchedulerFactory2,
                )
                82 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    // Cached responses are keyed by event id, one "<eventId>.json" file each; only
                    // responses whose meta allows caching are written to disk.
                    val cacheDir = component.provideDayOfEventRepositoryFileManagerProvider.get().getEventTicketsCacheDir()
                    // The key function casts its argument, so any value that is not an
                    // EventTicketsResponse throws ClassCastException.
                    val eventId: (Any?) -> String = { (it as EventTicketsResponse).eventId }
                    // Persistence writes on its own new single-thread executor. The repository
                    // also gets the one screenshot cache, a header prefetcher and the refetcher.
                    EventTicketsRepositoryImpl(
                        component.provideEventTicketsApiProvider.get(),
                        EventTicketsPersistenceImpl(
                            eventId,
                            FileCache(eventId, EventTicketsResponse::class.java, graph.providesStandardJsonProvider.invoke(), cacheDir) { key ->
                                File(cacheDir, "$key.json")
                            },
                            { (it as EventTicketsResponse).meta?.cache ?: false },
                            Schedulers.from(Executors.newSingleThreadExecutor()),
                            component.logger,
                            component.crashReporter,
                        ),
                        component.eventTicketsImageCacheProvider.get(),
                        HeaderImagePrefetcherImpl(
                            graph.application,
                            component.`provideDayOfEventImageLoader$android_app_galrotro_android_releaseProvider`.get(),
                            component.rxSchedulerFactory2,
                        ),
                        component.dayOfEventUpdateNotifier,
                        component.crashReporter,
                        EventTicketsRefetcherImpl(component.rxSchedulerFactory2),
                        component.rxSchedulerFactory2,
                        component.galroTroWorkManagerImplProvider.get(),
                        component.authController,
                        component.logger,
                    )
                }
                83 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    // Keyed by the response's cache key, one "<key>.json" file each; Unknown
                    // responses stay in memory only.
                    val cacheDir = File(graph.application.filesDir, "membership_cards_cache").also(File::mkdirs)
                    // The meta cache key names the file: a key k is stored as
                    // membership_cards_cache/k.json under filesDir.
                    val cacheKey: (Any?) -> String = { (it as MembershipCardsResponse).meta.cacheKey }
                    // Persistence writes on its own single-thread executor, separate from the
                    // event tickets executor.
                    MembershipCardsRepositoryImpl(
                        MembershipCardsApiService(component.provideCoreGalroTroApiProvider.get()),
                        MembershipCardsPersistenceImpl(
                            cacheKey,
                            FileCache(cacheKey, MembershipCardsResponse::class.java, graph.providesStandardJsonProvider.invoke(), cacheDir) { key ->
                                File(cacheDir, "$key.json")
                            },
                            { it !is MembershipCardsResponse.Unknown },
                            Schedulers.from(Executors.newSingleThreadExecutor()),
                            component.logger,
                            component.crashReporter,
                        ),
                        component.rxSchedulerFactory2,
                        component.dayOfEventUpdateNotifier,
                        component.crashReporter,
                        component.galroTroWorkManagerImplProvider.get(),
                        component.authController,
                        component.logger,
                    )
                }
                84 -> {
                    val application = component.galroTroApplicationGraph.application
                    GeofencingDatabase::class.newInstance(
                        AndroidSqliteDriver(GeofencingDatabaseImpl.Schema, application, "geofencing.db"),
                    )
                }
                // A counter over its own private preferences file; id 86 is the same class over
                // another file.
                85 -> SynchronizedPersistentCounter(
                    component.galroTroApplicationGraph.application.getSharedPreferences("geofencing_shared_preferences", Context.MODE_PRIVATE),
                )
                86 -> SynchronizedPersistentCounter(
                    component.galroTroApplicationGraph.application.getSharedPreferences("notifications_shared_preferences", Context.MODE_PRIVATE),
                )
                87 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    // Keeps a file cache over a new file manager and a prefetch manager over four
                    // purgers. Building it builds the event tickets, membership cards, PDF and
                    // screenshot bindings.
                    MyTicketsRepositoryImpl(
                        MyTicketsCache.FileImpl(
                            component.provideDayOfEventRepositoryFileManagerProvider.get(),
                            graph.providesStandardJsonProvider.invoke(),
                        ),
                        PrefetchManagerImpl(
                            ImmutableSet.of<DayOfEventCachePurger>(
                                component.provideEventTicketsRepositoryProvider.get(),
                                component.provideMembershipCardsRepositoryProvider.get(),
                                component.providePdfRepositoryProvider.get(),
                                component.eventTicketsImageCacheProvider.get(),
                            ),
                            component.galroTroWorkManagerImplProvider.get(),
                            component.crashReporter,
                        ),
                        component.crashReporter,
                        component.provideMyTicketsBuzzfeedControllerProvider.get(),
                        component.dayOfEventUpdateNotifier,
                        component.authController,
                    )
                }
                88 -> {
                    val application = component.galroTroApplicationGraph.application
                    // The environment key is read from resources, and the Spreedly client gets a
                    // new OkHttpSpreedlyClient rather than a client from clientFactory.
                    val spreedly = Spreedly(
                        application.getString(R.string.spreedly_environment_key),
                        OkHttpSpreedlyClient(),
                        DefaultBase64Converter(),
                        component.logger,
                    )
                    // The vault chain is Spreedly, then a Spreedly card vault, then an Rx vault,
                    // passed with the core API, auth controller and scheduler factory.
                    `RxPaymentMethodsStoreModule_ProvidePaymentMethods$android_app_galrotro_android_releaseFactory`.`providePaymentMethods$android_app_galrotro_android_release`(
                        component.rxPaymentMethodsStoreModule,
                        component.provideCoreGalroTroApiProvider.get(),
                        component.authController,
                        RxPaymentCardVault_Factory.newInstance(SpreedlyPaymentCardVault_Factory.newInstance(spreedly)),
                        component.rxSchedulerFactory2,
                        NoopDebugController,
                    )
                }
                89 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    // Cached responses are keyed by event id, one "<eventId>.json" file each; only
                    // responses whose meta allows caching are written to disk.
                    val cacheDir = File(graph.application.filesDir, "widgets_cache").also(File::mkdirs)
                    // The key function casts to WidgetsResponse and reads its eventId, so an event
                    // id e is stored as widgets_cache/e.json under filesDir.
                    val eventId: (Any?) -> String = { (it as WidgetsResponse).eventId }
                    // Widgets come from the application graph's widgets repository. One image
                    // prefetcher over the day-of-event loader is passed as an array.
                    LegacyWidgetsRepositoryImpl(
                        LegacyWidgetsApiImpl(graph.widgetsRepository),
                        WidgetsPersistenceImpl(
                            eventId,
                            FileCache(eventId, WidgetsResponse::class.java, graph.providesStandardJsonProvider.invoke(), cacheDir) { key ->
                                File(cacheDir, "$key.json")
                            },
                            { (it as WidgetsResponse).meta?.cache ?: false },
                            Schedulers.from(Executors.newSingleThreadExecutor()),
                            component.logger,
                            component.crashReporter,
                        ),
                        component.rxSchedulerFactory2,
                        component.dayOfEventUpdateNotifier,
                        component.crashReporter,
                        { it.eventId },
                        arrayOf<DayOfEventImagePrefetcher<in WidgetsResponse>>(
                            WidgetsImagePrefetcherImpl(
                                component.`provideDayOfEventImageLoader$android_app_galrotro_android_releaseProvider`.get(),
                                component.rxSchedulerFactory2,
                            ),
                        ),
                        component.authController,
                        component.logger,
                    )
                }
                else -> throw AssertionError(id)
            } as T
        }
    }
}
