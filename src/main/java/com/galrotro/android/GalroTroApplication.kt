/*
 * Boots the app process and serves its dependency containers. onCreate returns at once outside the
 * main process. In the main process it sets up Firebase, Facebook and the crash reporter, then
 * runs the rest of start-up inside a performance trace. That work builds the application graph,
 * then the main component (which injects this object's lateinit fields) and the view component,
 * then runs the upgrade steps and finally the app initializers. getSystemService hands the
 * components and graph to any Context that asks by one of the listed names, but only after
 * onCreate has built them. The companion's init fixes RxAndroid's main-thread scheduler when the
 * class loads.
 */
package com.galrotro.android

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.galrotro.android.analytics.MParticleRetryWorker
import com.galrotro.android.analytics.crashing.CrashReporterInstance
import com.galrotro.android.analytics.crashing.CrashlyticsCrashReporter
import com.galrotro.android.analytics.crashing.ObservabilityForwardingCrashReporter
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.initializable.AppInitializer
import com.galrotro.android.crashing.DefaultCrashReporter
import com.galrotro.android.dagger.`DaggerReleaseMainComponent$Builder`
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.modules.CrashReporterModule
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.dayofevent.calendar.CalendarViewInjector
import com.galrotro.android.dayofevent.membershipcards.MembershipCardInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.di.application.ExperimentationApplicationModule
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.di.application.createGalroTroApplicationGraphBuilder
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.profiling.FirebaseHttpProfiler
import com.galrotro.android.profiling.FirebasePerformancePerformanceTracker
import com.galrotro.android.profiling.PerformanceModule
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.reviewprompt.core.ReviewPromptPreferences
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.tracking.TrackingSyncInjector
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.image.compose.SgImageLoadingDefaults
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.defaultTheme
import com.galrotro.android.ui.widgets.BrandToolbarHeaderViewInjector
import com.galrotro.android.ui.widgets.GalroTroTextInputLayoutInjector
import com.galrotro.experimentation.data.constraint.EppoSdkKey
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers

public open class GalroTroApplication :
  Application(),
  LifecycleOwner,
  GalroTroApplicationGraph.Provider {

  /**
   * Read in onCreateNonFirebase only after component.inject(this); in other processes it is never
   * set, so reading it there throws UninitializedPropertyAccessException.
   */
  public lateinit var appInitializer: AppInitializer

  /**
   * Stays null until onCreateNonFirebase builds the graph and is always null in other processes;
   * getSystemService returns it as it is, so callers may get null.
   */
  override var applicationGraph: GalroTroApplicationGraph? = null

  /**
   * Read by the event-tickets cache step in GalroTroApplicationLambda7 to report a failed delete;
   * onCreate itself never assigns this field.
   */
  public lateinit var crashReporter: CrashReporter

  /**
   * Cast to AndroidDayOfEventFileManager by the upgrade steps that delete the event tickets cache.
   */
  public lateinit var dayOfEventfileManager: DayOfEventRepositoryFileManager

  public lateinit var httpProfiler: FirebaseHttpProfiler

  public var mainComponent: MainComponent? = null

  public lateinit var performanceTracker: PerformanceTracker

  public lateinit var reviewPromptPreferences: ReviewPromptPreferences

  public lateinit var rxSchedulerFactory2: RxSchedulerFactory2

  public var viewComponent: ViewComponent? = null

  public val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar = object : ActivityLifecycleCallbackRegistrar {
    override fun register(callback: Application.ActivityLifecycleCallbacks) {
      registerActivityLifecycleCallbacks(callback)
    }
  }

  final override val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle

  /**
   * Checks the view-component names first, then the main-component names, then the graph name. Any
   * other name, or a listed name whose component is still null, goes to the platform lookup.
   */
  final override fun getSystemService(name: String): Any? {
    if (viewComponent != null && name in listOf(
        "com.galrotro.android.VIEW_COMPONENT_SERVICE",
        DayOfEventUiViewInjector.COMPONENT_NAME,
        BrandToolbarHeaderViewInjector.COMPONENT_NAME,
        BillingAddressViewInjector.COMPONENT_NAME,
        GalroTroTextInputLayoutInjector.COMPONENT_NAME,
        MembershipCardInjector.COMPONENT_NAME,
        com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewInjector.COMPONENT_NAME,
        com.galrotro.android.dayofevent.chat.LiveChatBarViewInjector.COMPONENT_NAME
      )) {
      return viewComponent!!
    }

    if (mainComponent != null && name in listOf(
        "com.galrotro.android.MAIN_COMPONENT_SERVICE",
        CalendarViewInjector.COMPONENT_NAME,
        DayOfEventRepositoryInjector.COMPONENT_NAME,
        TrackingSyncInjector.COMPONENT_NAME,
        AuthUserSyncWorker.Injector.COMPONENT_NAME,
        MParticleRetryWorker.MParticleRetryWorkerInjector.COMPONENT_NAME,
        "TicketIngestionWorkerInjectorComponent"
      )) {
      return mainComponent!!
    }

    // This name is answered even before the graph exists, returning null then rather than falling
    // through to the platform.
    if (name == "com.galrotro.android.APPLICATION_GRAPH_SERVICE") {
      return applicationGraph
    }

    return super.getSystemService(name)
  }

  /**
   * Context.getSystemService(Class) looks the name up here and then calls
   * getSystemService(String), so these two keys let callers fetch a component by its class.
   */
  final override fun getSystemServiceName(serviceClass: Class<*>): String? =
    when (serviceClass) {
      MainComponent::class.java -> "com.galrotro.android.MAIN_COMPONENT_SERVICE"
      ViewComponent::class.java -> "com.galrotro.android.VIEW_COMPONENT_SERVICE"
      else -> super.getSystemServiceName(serviceClass)
    }

  final override fun onCreate() {
    super.onCreate()
    // Set before the process check, so code in every process can read application, though only the
    // main process goes on to build components.
    application = this

    // Other processes skip all set-up: no Firebase, graph or components are created, and the
    // lateinit fields stay unset.
    if (!isMainProcess()) {
      return
    }

    val isMainProcess = isMainProcess()
    var firebaseApp: FirebaseApp? = null

    // Firebase and Facebook start only if no Firebase app exists yet; when one already does,
    // firebaseApp stays null and the crash reporter below falls back to DefaultCrashReporter.
    if (isMainProcess && FirebaseApp.getApps(this).isEmpty()) {
      firebaseApp = FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this)!!)
      FacebookSdk.sdkInitialize(this)
      AppEventsLogger.activateApp(this)
    }

    val firebaseCrashlytics = firebaseApp?.get(FirebaseCrashlytics::class.java)

    // Crashlytics is used only when this method created the Firebase app and that app provides a
    // Crashlytics instance; collection is then switched on.
    val baseCrashReporter: CrashReporter = when {
      firebaseApp != null && firebaseCrashlytics != null -> {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        CrashlyticsCrashReporter(firebaseCrashlytics)
      }

      else -> DefaultCrashReporter()
    }

    // The same wrapping reporter goes to both static holders, so code that reaches either one sees
    // a single instance.
    val forwardingCrashReporter = ObservabilityForwardingCrashReporter(baseCrashReporter)
    CrashReporterInstance.instance = forwardingCrashReporter
    CrashReporterModule.crashReporter = forwardingCrashReporter

    // Both take FirebasePerformance from the default Firebase app, not from firebaseApp, so they
    // are set even when firebaseApp is null; the !! throws if that lookup yields null.
    performanceTracker =
      FirebasePerformancePerformanceTracker(FirebaseApp.getInstance().get(FirebasePerformance::class.java)!!)
    httpProfiler = FirebaseHttpProfiler(FirebaseApp.getInstance().get(FirebasePerformance::class.java)!!)

    // The remaining start-up work runs inside this trace
    (performanceTracker as FirebasePerformancePerformanceTracker).trace("GalroTroApplication#onCreate non-firebase") {
      onCreateNonFirebase()
    }
  }

  /**
   * Builds the application graph and the main component, injects this application, runs the
   * pending upgrade steps and then every app initializer.
   */
  private fun onCreateNonFirebase() {
    // The screens shared with the day-of-event SDK theme their context with the SDK theme; in the
    // app it is the app's own theme.
    SdkTheme.theme = R.style.AppTheme
    // Compose roots that name no theme take the design system's default, the app's theme.
    defaultTheme = GalroTroTheme

    // The graph reaches the legacy singletons through the main component, which can only be
    // built after the graph. The bridge reads it lazily, on first use.
    lateinit var mainComponent: MainComponent
    // The lambda captures the local mainComponent, not the field; calling it before the component
    // is assigned below throws UninitializedPropertyAccessException.
    val graph = createGalroTroApplicationGraphBuilder(this) { mainComponent }
      .withExperimentationModule(ExperimentationApplicationModule(EppoSdkKey.Impl(getString(R.string.eppo_sdk_key))))
      .build()
    applicationGraph = graph

    val builder = `DaggerReleaseMainComponent$Builder`()
    builder.performanceModule = PerformanceModule(performanceTracker, httpProfiler)
    builder.galroTroApplicationGraph = graph
    val component = builder.build()
    mainComponent = component
    // The local feeds the graph's bridge and the field feeds getSystemService, so both must hold
    // the same component.
    this.mainComponent = component
    // Fills this object's injected fields; appInitializer is read only after this call.
    component.inject(this)
    viewComponent = component.newViewComponent()
    // Compose images that no root provides a loader for load through the app's image loader.
    SgImageLoadingDefaults._sgImageLoader = component.imageLoader

    // Upgrade steps run once per install, each behind its own version check.
    val tracker = performanceTracker as FirebasePerformancePerformanceTracker
    // Runs the upgrade steps first and then the cache wipe, each in its own named trace.
    // GalroTroApplicationLambda5 picks the work by its last argument: 0 for the upgrades and 1 for
    // the wipe.
    tracker.trace("GalroTroApplication#runUpgrades", GalroTroApplicationLambda5(component, this, 0))
    tracker.trace("GalroTroApplication#wipeEventTicketsCache", GalroTroApplicationLambda5(component, this, 1))

    appInitializer.initialize(this)
  }

  /**
   * Finds this process by pid in the running-process list and checks that its name equals the
   * package name; a pid that is not listed, or an empty list, gives false.
   */
  public fun isMainProcess(): Boolean {
    val pid = android.os.Process.myPid()

    val runningAppProcesses = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
      ?: return true // Without a process list, assume this is the main process

    if (!runningAppProcesses.isNullOrEmpty()) {
      runningAppProcesses.forEach { processInfo ->
        if (processInfo.pid == pid && processInfo.processName == "com.galrotro.android") {
          return true
        }
      }
    }

    return false
  }

  public companion object {
    /**
     * The running application, set first thing in onCreate; reading it before then throws.
     */
    @JvmStatic
    public lateinit var application: GalroTroApplication
      private set

    init {
      System.setProperty("rx.unsafe-disable", "true")

      // Both main-thread scheduler hooks resolve to the same main-looper scheduler
      val mainThreadScheduler: Scheduler = AndroidSchedulers.from(Looper.getMainLooper())

      // The init handler covers the first read of the main-thread scheduler and the other handler
      // covers every later read; both return the one scheduler built above.
      RxAndroidPlugins.setInitMainThreadSchedulerHandler { mainThreadScheduler }
      RxAndroidPlugins.setMainThreadSchedulerHandler { mainThreadScheduler }
    }
  }
}
