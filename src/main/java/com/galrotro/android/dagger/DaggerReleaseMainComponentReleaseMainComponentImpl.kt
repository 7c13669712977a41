package com.galrotro.android.dagger

import com.galrotro.advertising.AdvertisingModule
import com.galrotro.advertising.AndroidAdvertisingModule
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.analytics.AnalyticsTrackerModule
import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.analytics.MParticleDeeplinkRegistryImpl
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
import com.galrotro.android.image.ImageLoadingModule
import com.galrotro.android.legacy.checkout.payment.RxPaymentMethodsStoreModule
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
import com.galrotro.barcode.dagger.BarcodeModule
import com.galrotro.mytickets.legacy.MyTicketsFeatureDelegateModule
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
) : ReleaseMainComponent {

    /**
     * Handed to child components so they reach the root bindings.
     */
    @JvmField
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl` = this

    // One scheduler per kind for the whole component; the single-threaded kinds would otherwise
    // start a new thread on every request.
    @JvmField
    val provideIoScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 0))

    @JvmField
    val provideComputationsScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 1))

    @JvmField
    val provideMainScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 2))

    @JvmField
    val provideApiScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 3))

    @JvmField
    val provideNotificationScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 4))

    @JvmField
    val provideStateWriteScheduler2Provider: Provider<Scheduler> = DoubleCheck.provider<Scheduler>(SwitchingProvider<Scheduler>(this, 5))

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

    @JvmField
    val provideLoggerProvider: Provider<Logger> = DoubleCheck.provider<Logger>(SwitchingProvider<Logger>(this, 9))

    @JvmField
    val provideGalroTroApplicationProvider: Provider<GalroTroApplication> = SwitchingProvider<GalroTroApplication>(this, 10)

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

    @JvmField
    val provideDefaultSharedPreferencesProvider: Provider<SharedPreferences> = SwitchingProvider<SharedPreferences>(this, 14)

    /**
     * The default preferences are one store over the default shared preferences; the Preferences
     * binding hands out that same instance.
     */
    @JvmField
    val provideDefaultPreferencesProvider: Provider<AppPreferences> = DoubleCheck.provider<AppPreferences>(SwitchingProvider<AppPreferences>(this, 15))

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

    @JvmField
    val provideBackupPreferencesProvider: Provider<AppPreferences> = DoubleCheck.provider<AppPreferences>(SwitchingProvider<AppPreferences>(this, 20))

    @JvmField
    val provideBackupManagerProvider: Provider<BackupManager> = DoubleCheck.provider<BackupManager>(SwitchingProvider<BackupManager>(this, 21))

    /**
     * One implementation serves the user, onboarding, calendar and event preferences; the default
     * and backup bindings differ only in the store they write to.
     */
    @JvmField
    val provideDefaultUserPreferencesProvider: Provider<UserPreferencesImpl> = DoubleCheck.provider<UserPreferencesImpl>(SwitchingProvider<UserPreferencesImpl>(this, 22))

    @JvmField
    val provideBackupUserPreferencesProvider: Provider<UserPreferencesImpl> = DoubleCheck.provider<UserPreferencesImpl>(SwitchingProvider<UserPreferencesImpl>(this, 23))

    @JvmField
    val provideResourcesHelperProvider: Provider<ResourcesHelper> = DoubleCheck.provider<ResourcesHelper>(SwitchingProvider<ResourcesHelper>(this, 24))

    /**
     * The activity queue is bound by the resumed host activity; navigation posted before that
     * waits in the queue.
     */
    @JvmField
    val legacyActivityNavigationQueueImplProvider: Provider<DependencyFunctionCallingQueue<Activity>> = DoubleCheck.provider<DependencyFunctionCallingQueue<Activity>>(SwitchingProvider<DependencyFunctionCallingQueue<Activity>>(this, 25))

    @JvmField
    val navigationControllerNavigationQueueImplProvider: Provider<DependencyFunctionCallingQueue<NavController>> =
        DoubleCheck.provider<DependencyFunctionCallingQueue<NavController>>(SwitchingProvider<DependencyFunctionCallingQueue<NavController>>(this, 26))

    @JvmField
    val provideCustomTabsProvider: Provider<CustomTabs> = DoubleCheck.provider<CustomTabs>(SwitchingProvider<CustomTabs>(this, 27))

    /**
     * One trigger serves as review-prompt requester and sign-in observer.
     */
    @JvmField
    val reviewPromptTriggerInitializerProvider: Provider<ReviewPromptTriggerInitializer> = DoubleCheck.provider<ReviewPromptTriggerInitializer>(SwitchingProvider<ReviewPromptTriggerInitializer>(this, 28))

    @JvmField
    val appNavigatorFactoryProvider: Provider<AppNavigatorFactory> = DoubleCheck.provider<AppNavigatorFactory>(SwitchingProvider<AppNavigatorFactory>(this, 29))

    @JvmField
    val provideMParticleProvider: Provider<MParticle> = DoubleCheck.provider<MParticle>(SwitchingProvider<MParticle>(this, 30))

    @JvmField
    val galroTroWorkManagerImplProvider: Provider<GalroTroWorkManagerImpl> = DoubleCheck.provider<GalroTroWorkManagerImpl>(SwitchingProvider<GalroTroWorkManagerImpl>(this, 31))

    @JvmField
    val provideAuthControllerProvider: Provider<AuthController> = DoubleCheck.provider<AuthController>(SwitchingProvider<AuthController>(this, 32))

    @JvmField
    val provideOnboardingProvider: Provider<Onboarding> = DoubleCheck.provider<Onboarding>(SwitchingProvider<Onboarding>(this, 33))

    @JvmField
    val provideAppUpgradeManagerProvider: Provider<AppUpgradeManager> = DoubleCheck.provider<AppUpgradeManager>(SwitchingProvider<AppUpgradeManager>(this, 34))

    @JvmField
    val appShareNavigableProvider: Provider<AppShareNavigable> = DoubleCheck.provider<AppShareNavigable>(SwitchingProvider<AppShareNavigable>(this, 35))

    /**
     * One Coil loader for the app, so its memory and disk caches are shared; its log lines go to
     * the app logger.
     */
    @JvmField
    val provideImageLoaderProvider: Provider<ImageLoader> = DoubleCheck.provider<ImageLoader>(SwitchingProvider<ImageLoader>(this, 36))

    @JvmField
    val provideSgImageLoaderProvider: Provider<SgImageLoader> =
        DoubleCheck.provider<SgImageLoader>(SwitchingProvider<SgImageLoader>(this, 37))

    @JvmField
    val messagingRouterImplProvider: Provider<MessagingRouter> =
        DoubleCheck.provider<MessagingRouter>(SwitchingProvider<MessagingRouter>(this, 38))

    @JvmField
    val provideCloudMessagingProvider: Provider<CloudMessaging> =
        DoubleCheck.provider<CloudMessaging>(SwitchingProvider<CloudMessaging>(this, 39))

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

    @JvmField
    val provideAndroidIdControllerProvider: Provider<AndroidIdController> =
        DoubleCheck.provider<AndroidIdController>(SwitchingProvider<AndroidIdController>(this, 43))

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
     * The wrapper over the one mParticle instance, shared by the auth controller and the mParticle
     * tracker.
     */
    val mParticleWrapper: MParticleWrapperImpl by lazy {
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
     * The app's initializers in the order they are written: the RxJava error handler and its
     * assembly tracking come first, so errors raised by any later initializer are already routed
     * to the crash reporter; then WorkManager, the lifecycle loggers (registered before any
     * activity starts), the UI defaults and the SDKs. A stable sort by [AppInitializablePriority]
     * moves annotated ones ahead without changing the written order of the rest; the variant's own
     * initializers follow.
     */
    fun provideOrderedInitializables(): LinkedHashSet<Any> {
        val registrar = (provideGalroTroApplicationProvider.get() as GalroTroApplication).activityLifecycleCallbackRegistrar
        val graph = galroTroApplicationGraph as GalroTroApplicationGraph.Impl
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
            reviewPromptTriggerInitializerProvider.get() as ReviewPromptTriggerInitializer,
        )
        val ordered = LinkedHashSet<Any>(initializables.sortedWith(AppInitializablePriorityComparator<Any>()))
        ordered.addAll(ReleaseAppInitializableModule_ProvideVariantInitializersFactory().get())
        return ordered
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
     * The "activityScopeContext" binding: always the Application.
     */
    fun namedContext(): Context = namedContainer.applicationContext

    /**
     * The release component binds the production environment for the screens that take it
     * directly.
     */
    fun apiEnvironment(): ApiEnvironment.Prod = ApiEnvironment.Prod

    /**
     * Unscoped: each injection gets a new listener over the shared action tracker and registry.
     */
    fun appDeepLinkListener(): AppDeepLinkListener = AppDeepLinkListener(
        (galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideActionTrackerProvider.invoke() as ActionTracker,
        provideMParticleDeeplinkRegistryProvider.get() as MParticleDeeplinkRegistry,
    )

    override fun newViewComponent(): ViewComponent = `DaggerReleaseMainComponent$ViewComponentImpl`(releaseMainComponentImpl)

    override fun activityComponentBuilder(): ActivityComponent.Factory =
        DaggerReleaseMainComponent.ActivityComponentFactory(releaseMainComponentImpl)

    /**
     * The application's own fields; the performance tracker and HTTP profiler come from the module
     * the application built them into.
     */
    override fun inject(context: GalroTroApplication) {
        context.appInitializer = provideAppInitializerProvider.get()
        context.crashReporter = provideCrashReporterProvider.get() as CrashReporter
        context.dayOfEventfileManager = provideDayOfEventRepositoryFileManagerProvider.get() as DayOfEventRepositoryFileManager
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
     * The worker retries mParticle calls with the stored credentials, through the app's one
     * mParticle wrapper.
     */
    override fun inject(worker: MParticleRetryWorker) {
        worker.authCredentialsStore = AuthCredentialsStoreImpl(galroTroApplicationGraph.application)
        worker.mParticleWrapper = mParticleWrapper
    }

    override fun inject(worker: AuthUserSyncWorker) {
        worker.authController = authController
        worker.coreGalroTroApi = provideCoreGalroTroApiProvider.get()
    }

    override fun inject(receiver: ShareAppFinishedReceiver) {
        receiver.analytics = analyticsProvider.get()
    }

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
        LegacySingletonToApplicationScopeBridge.NamedContainer(UUID.randomUUID(), galroTroApplicationGraph.application)
    }

    /**
     * The installed version name of the app.
     */
    override val buildVersion: BuildVersion by lazy {
        val application = galroTroApplicationGraph.application
        BuildVersion.Impl(application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty())
    }

    override val googlePayEnv: GooglePayEnv
        get() = PaymentCardVaultModule_Companion_ProvideGooglePayEnvironmentFactory().get()

    /**
     * One assessor for the app: reports go to the logger, failures of the walk to the crash
     * reporter.
     */
    override val nullabilityAssessor: NullabilityAssessor by lazy {
        NullabilityAssessorImpl(AppNullabilityReporter(logger)) { crashReporter.logException(it) }
    }

    override val preferences: Preferences
        get() = bindsDefaultPreferencesProvider.get() as Preferences

    override val backupEventUserPreferences: EventUserPreferences
        get() = provideBackupUserPreferencesProvider.get() as EventUserPreferences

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

    override val appUpgradeManager: AppUpgradeManager
        get() = provideAppUpgradeManagerProvider.get() as AppUpgradeManager

    override val authController: AuthController
        get() = provideAuthControllerProvider.get() as AuthController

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

    override val goBackNavigable: AppGoBackNavigable
        get() = AppGoBackNavigable(navigationControllerNavigationQueue, legacyActivityNavigationQueue)

    override val eventByEventNavigable: AppEventNavigable
        get() = AppEventNavigable(legacyActivityNavigationQueue)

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

    override val transferSummaryAnalytics: TransferSummaryAnalytics
        get() = analyticsProvider.get()

    override val locationController: LegacyLocationController
        get() = `provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get()

    override val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
        get() = provideDayOfEventUpdateNotifierProvider.get()

    /**
     * The resolvers that turn third-party links into app deep links; the Iterable one is the only
     * one the app ships.
     */
    override val thirdPartyDeeplinkResolvers: Set<ThirdPartyDeeplinkResolver>
        get() = setOf(IterableThirdPartyDeeplinkResolver())

    /**
     * One OkHttp factory for the app: its HTTP cache lives under the app's cache directory, and
     * every client built from it accepts Brotli-encoded responses.
     */
    override val clientFactory: GalroTroOkHttpClientFactory by lazy {
        GalroTroOkHttpClientFactory(
            File(galroTroApplicationGraph.application.cacheDir, "HttpCache"),
            ArrayList(),
            emptyList(),
            listOf(BrotliInterceptor),
            null,
        )
    }

    override val myTicketsBuzzfeedController: MyTicketsBuzzfeedController
        get() = provideMyTicketsBuzzfeedControllerProvider.get()

    override val iterableSdkVersionProvider: com.galrotro.domain.common.constraint.IterableSdkVersionProvider
        get() = galroTroApplicationModule.provideIterableSdkVersionProvider()

    /**
     * One class serves every binding of this component; the id picks which binding get builds.
     */
    private class SwitchingProvider<T>(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val id: Int,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = releaseMainComponentImpl
            return when (id) {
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
                8 -> checkNotNull(CrashReporterModule.crashReporter) {
                    "Crash reporter must be set before the main component is built"
                }
                9 -> GalroTroAppLogger(component.provideCrashReporterProvider.get() as CrashReporter)
                10 -> component.galroTroApplicationGraph.application as GalroTroApplication
                11 -> component.performanceModule.performanceTracker
                12 -> component.androidDayOfEventFileManagerModule.provideAndroidDayOfEventFileManagerBase(
                    component.galroTroApplicationGraph.application,
                )
                13 -> (component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                    .provideReviewPromptPreferencesProvider.value
                14 -> PreferenceManager.getDefaultSharedPreferences(component.galroTroApplicationGraph.application)
                15 -> AppPreferences(component.provideDefaultSharedPreferencesProvider.get() as SharedPreferences)
                16 -> component.stateStoreModule.provideStateSaver(
                    component.stateStoreModule.provideStateStoreMemory(),
                    component.stateStoreModule.provideStateStoreDisk(
                        component.galroTroApplicationGraph.application,
                        component.provideCrashReporterProvider.get() as CrashReporter,
                    ),
                    component.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
                    component.provideCrashReporterProvider.get() as CrashReporter,
                )
                17 -> component.stateStoreModule.provideStateStoreIndexProvider(
                    component.bindsDefaultPreferencesProvider.get() as AppPreferences,
                )
                18 -> MParticleDeeplinkRegistryImpl(component.provideMainScheduler2Provider.get() as Scheduler)
                19 -> component.galroTroApplicationGraph.application
                    .getSharedPreferences("backed_up_galrotro_user_preferences", Context.MODE_PRIVATE)
                20 -> AppPreferences(component.provideBackupSharedPreferencesProvider.get() as SharedPreferences)
                21 -> BackupManager(component.galroTroApplicationGraph.application)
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
                25 -> object : DependencyFunctionCallingQueue<Activity>() {}
                26 -> object : DependencyFunctionCallingQueue<NavController>() {}
                27 -> CustomTabsImpl(
                    (component.provideGalroTroApplicationProvider.get() as GalroTroApplication).activityLifecycleCallbackRegistrar,
                    component.provideCrashReporterProvider.get() as CrashReporter,
                )
                28 -> {
                    val graph = component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val preferences = graph.provideReviewPromptPreferencesProvider.value
                    val actionTracker = graph.provideAnalyticsActionTrackerImplProvider.invoke()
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
                    MParticle.start(component.galroTroApplicationGraph.application)
                    checkNotNull(MParticle.getInstance()) { "Cannot return null from a non-@Nullable @Provides method" }
                }
                31 -> GalroTroWorkManagerImpl(
                    WorkManager.getInstance(component.galroTroApplicationGraph.application),
                    component.provideLoggerProvider.get() as Logger,
                )
                32 -> AuthControllerImpl(
                    AuthCredentialsStoreImpl(component.galroTroApplicationGraph.application),
                    component.mParticleWrapper,
                )
                33 -> Onboarding(
                    component.provideAuthControllerProvider.get() as AuthController,
                    component.provideDefaultUserPreferencesProvider.get() as OnboardingPreferences,
                    component.bindsDefaultPreferencesProvider.get() as Preferences,
                )
                34 -> AppUpgradeManagerImpl(
                    component.provideDefaultSharedPreferencesProvider.get() as SharedPreferences,
                    component.provideCrashReporterProvider.get() as CrashReporter,
                    AppLaunchTracker(component.bindsDefaultPreferencesProvider.get() as Preferences),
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
                42 -> DevelopmentFlagsModule_ProvideDevelopmentFlagsFactory.provideDevelopmentFlags(
                    component.developmentFlagsModule,
                    component.provideLoggerProvider.get(),
                    AppConfigPreferences(component.galroTroApplicationGraph.application),
                )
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
                    val standardApiFactory = (component.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory
                    ApiModule.provideApiV2((standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit)
                }
                46 -> ApiModule.provideCoreGalroTroApi(component.`provideApiV2$android_app_galrotro_android_releaseProvider`.get())
                47 -> AppInitializer(component.provideOrderedInitializables(), component.providePerformanceTrackerProvider.get() as PerformanceTracker)
                48 -> {
                    val application = component.galroTroApplicationGraph.application
                    NoGeocoderLocationControllerImpl(
                        FusedLocationProviderApiWrapperImpl(application),
                        component.rxSchedulerFactory2ImplProvider.get(),
                        component.bindsDefaultPreferencesProvider.get() as LocationPreferences,
                        AndroidPermissionChecker(application),
                    )
                }
                49 -> {
                    val application = component.galroTroApplicationGraph.application
                    val schedulers = component.rxSchedulerFactory2ImplProvider.get()
                    val googleAnalytics: GoogleAnalytics = GoogleAnalytics.getInstance(application)
                    // The application stores its forwarding reporter, one of the analytics crash
                    // reporters, in the module holder the crash reporter binding hands out.
                    val analyticsCrashReporter = component.crashReporter as com.galrotro.android.analytics.crashing.CrashReporter
                    Analytics(
                        component.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get(),
                        AdvertisingInfoControllerImpl(
                            com.galrotro.android.advertising.GoogleAdvertisingInfoProvider(application),
                            schedulers,
                        ),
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
                    MyTicketsBuzzfeedController(
                        component.apiEnvironment(),
                        MyTicketsApiImpl(retrofit.create(MyTicketsApiService::class.java)),
                        component.authController,
                        graph.isDevelopmentFlagEnabledLogic(),
                    )
                }
                else -> throw AssertionError(id)
            } as T
        }
    }

    // Not declared yet; each waits on its implementation class (folders still outside the build):
    // sgNotificationsImplProvider (SgNotificationsImpl's helpers and channel lists),
    // provideAuthLogoutControllerProvider (AuthLoginControllerImpl), provideNetworkStatusService
    // (no implementation of the contract NetworkStatusService), the tracking, payment, shipping,
    // payout and day-of-event stores, and the MainComponent inject(...) targets that take them; of
    // the bridge: authLogoutController, deviceInfoHandler (DeviceInfoHandlerImpl is nowhere),
    // contactsDatabase (AndroidContactsDatabase does not compile),
    // googleWalletRepository, recentsDtoStore, recentsStore, globalContextPoolLifecycleAwareScheduler,
    // rxPayoutMethodStore, eventTicketsApi, eventTicketsRepository, pdfRepository, trackingHandler,
    // syncTracking.
}
