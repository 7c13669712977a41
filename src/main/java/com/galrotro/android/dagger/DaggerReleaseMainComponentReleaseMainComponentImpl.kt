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
import com.galrotro.android.state.StateStore
import com.galrotro.android.state.StateStoreIdProvider
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.android.utilities.preferences.Preferences
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.android.dagger.modules.ReleaseApiModule_ProvideApiEnvironmentProviderFactory
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridge
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.android.dagger.modules.AppNullabilityReporter
import com.galrotro.android.googlepay.view.legacy.GooglePayEnv
import com.galrotro.android.legacy.checkout.vault.PaymentCardVaultModule_Companion_ProvideGooglePayEnvironmentFactory
import com.galrotro.android.profiling.NullabilityAssessor
import com.galrotro.android.profiling.NullabilityAssessorImpl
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
    val provideIoScheduler2Provider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 0))

    @JvmField
    val provideComputationsScheduler2Provider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 1))

    @JvmField
    val provideMainScheduler2Provider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 2))

    @JvmField
    val provideApiScheduler2Provider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 3))

    @JvmField
    val provideNotificationScheduler2Provider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 4))

    @JvmField
    val provideStateWriteScheduler2Provider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 5))

    @JvmField
    val provideTrampolineScheduler2Provider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 6))

    /**
     * Built from the seven scheduler bindings above, so every consumer of the factory shares the
     * same schedulers.
     */
    @JvmField
    val rxSchedulerFactory2ImplProvider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 7))

    /**
     * The application sets the static holder before it builds this component, so the binding
     * hands out that same forwarding reporter.
     */
    @JvmField
    val provideCrashReporterProvider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 8))

    @JvmField
    val provideLoggerProvider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 9))

    @JvmField
    val provideGalroTroApplicationProvider: Provider<*> = SwitchingProvider<Any>(this, 10)

    @JvmField
    val providePerformanceTrackerProvider: Provider<*> = SwitchingProvider<Any>(this, 11)

    /**
     * Unscoped, as the module declares: each request builds a new file manager.
     */
    @JvmField
    val provideDayOfEventRepositoryFileManagerProvider: Provider<*> = SwitchingProvider<Any>(this, 12)

    /**
     * The review prompt preferences are an application-graph binding; this reads the graph's
     * memoized instance.
     */
    @JvmField
    val provideReviewPromptPreferencesProvider: Provider<*> = SwitchingProvider<Any>(this, 13)

    @JvmField
    val provideDefaultSharedPreferencesProvider: Provider<*> = SwitchingProvider<Any>(this, 14)

    /**
     * The default preferences are one store over the default shared preferences; the Preferences
     * binding hands out that same instance.
     */
    @JvmField
    val provideDefaultPreferencesProvider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 15))

    @JvmField
    val bindsDefaultPreferencesProvider: Provider<*> = provideDefaultPreferencesProvider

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
    val provideMParticleDeeplinkRegistryProvider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 18))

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
        context.appInitializer = provideAppInitializerProvider.get() as com.galrotro.android.contract.initializable.AppInitializer
        context.crashReporter = provideCrashReporterProvider.get() as CrashReporter
        context.dayOfEventfileManager = provideDayOfEventRepositoryFileManagerProvider.get() as DayOfEventRepositoryFileManager
        context.httpProfiler = performanceModule.httpProfiler
        context.performanceTracker = providePerformanceTrackerProvider.get() as PerformanceTracker
        context.reviewPromptPreferences = provideReviewPromptPreferencesProvider.get() as ReviewPromptPreferences
        context.rxSchedulerFactory2 = rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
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
                else -> throw AssertionError(id)
            } as T
        }
    }

    // Not declared yet; each waits on its implementation class (folders still outside the build):
    // provideAppInitializerProvider (the AppInitializable set), analyticsProvider,
    // navigator(), sgNotificationsImplProvider, provideAuthControllerProvider,
    // provideAuthLogoutControllerProvider, provideOnboardingProvider,
    // and the remaining fields the child components read, plus the
    // other LegacySingletonToApplicationScopeBridge members and MainComponent accessors.
}
