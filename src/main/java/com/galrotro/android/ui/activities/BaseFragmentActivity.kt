package com.galrotro.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.galrotro.android.DrawerOption
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.ActivityComponentProvider
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.modules.BaseActivityModule
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.playstoreprompt.PlayStoreReviewDialogFragment
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sevenpack.SevenpackClient
import com.galrotro.android.state.StateStore
import com.galrotro.android.state.StateStoredIdPersistence
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.drawable.BadgedDrawerArrowDrawable
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.interfaces.BackNavigable
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getRootView
import com.galrotro.android.utilities.isReferral
import com.galrotro.android.utilities.trackDeeplink
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.content.IntentUtils
import com.galrotro.api.util.rx.PauseState
import com.galrotro.api.util.rx.PauseStateProvider
import com.galrotro.contract.navigation.destination.OnboardingNavDestination
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject

abstract class BaseFragmentActivity<State : Parcelable?, Component : Any?> : AppCompatActivity(), BackNavigable, ComponentProvider<Any>, ActivityComponentProvider, StringResolver, PauseStateProvider {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var deepLinkAnalytics: AppDeepLinkListener

    @Inject
    lateinit var rxSchedulerFactory2: RxSchedulerFactory2

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    @Inject
    lateinit var notifications: SgNotifications

    @Inject
    lateinit var navigator: ActivitySafeNavigator

    @Inject
    lateinit var onboarding: Onboarding

    @Inject
    lateinit var stateStore: StateStore

    lateinit var mainComponent: MainComponent

    @Inject
    lateinit var playStoreReviewController: PlayStoreReviewController

    /**
     * Experiment bucketing client; set by the member injectors of screens that read it.
     */
    @JvmField
    var sevenpackClient: SevenpackClient? = null

    var stateStoreId: Int = 0
    var rootState = RootState()
    private var subclassState: State? = null

    /**
     * The subclass state; set in [onCreate] from [createInitialState] or the saved state before any
     * subclass reads it. Activities without a state use a nullable State type and get null.
     */
    @Suppress("UNCHECKED_CAST")
    var state: State
        get() = subclassState as State
        set(value) {
            subclassState = value
        }

    lateinit var activityComponent: ActivityComponent
    var screenComponent: Component? = null

    /**
     * Recorded for screens that lay out their own root views; this base adds no shared root
     * layouts of its own.
     */
    var rootLayoutsDisabled: Boolean = false

    /**
     * The screen lays out its own root views instead of the shared ones.
     */
    fun setDisableRootLayouts() {
        rootLayoutsDisabled = true
    }

    /**
     * Recorded for screens that ask for the navigation drawer; this base adds no drawer of its own.
     */
    @JvmField
    var wantsDrawer: Boolean = false

    /**
     * Optional views set by BaseFragmentActivity_ViewBinding; each stays null when the layout has no
     * such view.
     */
    @JvmField
    var layoutCoordinator: android.support.design.widget.CoordinatorLayout? = null

    @JvmField
    var innerCoordinator: android.support.design.widget.CoordinatorLayout? = null

    @JvmField
    var omniSearchView: com.galrotro.android.ui.views.omnisearch.OmniSearchView? = null

    @JvmField
    var layoutAppBar: android.support.design.widget.AppBarLayout? = null

    fun setWantsDrawer(wantsDrawer: Boolean) {
        this.wantsDrawer = wantsDrawer
    }

    /**
     * Recorded for screens that lay their content out under the status bar.
     */
    @JvmField
    var wantsContentFullscreen: Boolean = false

    fun setWantsContentFullscreen(wantsContentFullscreen: Boolean) {
        this.wantsContentFullscreen = wantsContentFullscreen
    }

    /**
     * Recorded for screens that show their own app bar instead of the shared one.
     */
    @JvmField
    var rootAppBarDisabled: Boolean = false

    @JvmOverloads
    fun setRootAppBarDisabled(rootAppBarDisabled: Boolean = true) {
        this.rootAppBarDisabled = rootAppBarDisabled
    }

    /**
     * The navigation drawer; null, as this base lays out no drawer.
     */
    @JvmField
    var drawerLayout: DrawerLayout? = null

    /**
     * The drawer toggle's arrow, made in [onCreate] before the content view is set, for screens
     * that ask for the drawer and tint it.
     */
    @JvmField
    var badgedDrawerArrowDrawable: BadgedDrawerArrowDrawable? = null

    /**
     * RESUMED between onResume and onPause, PAUSED otherwise; the latest state is replayed to new
     * subscribers.
     */
    private val pauseStateSubject: BehaviorSubject<PauseState> = BehaviorSubject.create(PauseState.PAUSED)

    override fun pauseState(): Observable<PauseState> = pauseStateSubject

    /**
     * The drawer row this screen stands for, highlighted when the drawer shows; none by default.
     */
    open fun getSelectedDrawerOption(): DrawerOption? = null

    /**
     * The drawer's share-the-app row was picked.
     */
    open fun onDrawerShareAppClicked() {
        // No-op
    }

    /**
     * The component handed to children through [ComponentProvider]; the screen component unless a
     * subclass hands out another one.
     */
    override val component: Any
        get() = component()!!

    /**
     * The screen component made by [generateComponent]; set once [initializeGraph] has run.
     */
    @Suppress("UNCHECKED_CAST")
    fun component(): Component = screenComponent as Component

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // The existing flags are kept and the stable full-screen layout flags are added, so
        // content is laid out behind the system bars.
        window.decorView.let { decorView ->
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The graph must exist before injection, and injection must finish before stateStore is
        // read a few lines below.
        initializeGraph()
        injectSelf(component())

        // Intent extras and the saved bundle may hold this app's Parcelable classes, so the app
        // class loader is set before anything is unparcelled.
        intent?.setExtrasClassLoader(BaseFragmentActivity::class.java.classLoader)

        // Fresh launches count as successful. With saved state, success is set only when the store
        // still holds a bundle containing the subclass state. If the store returns null, this
        // stays false and the activity falls back to root discovery.
        var instanceStateSuccess = savedInstanceState == null

        savedInstanceState?.let { bundle ->
            stateStoreId = bundle.getInt(EXTRA_STATE_STORE_ID)
            val stateFromStateStore: Bundle? = stateStore.get(stateStoreId, object : Parcelable.Creator<Bundle> {
                override fun createFromParcel(input: Parcel): Bundle? {
                    return input.readBundle(BaseFragmentActivity::class.java.classLoader)
                }

                override fun newArray(size: Int): Array<Bundle?> {
                    return arrayOfNulls(size)
                }
            })

            if (stateFromStateStore != null) {
                // make sure that the state we expect to be here actually is
                instanceStateSuccess = stateFromStateStore.containsKey(EXTRA_SUBCLASS_STATE)

                // Merge the state from the state store with Android's own saved state hash
                bundle.putAll(stateFromStateStore)
            }
        }

        // Restore the root state saved in onSaveInstanceState
        if (savedInstanceState != null) {
            // The class loader must be set before getParcelable or RootState and the subclass
            // state cannot be rebuilt.
            savedInstanceState.classLoader = javaClass.classLoader

            if (savedInstanceState.containsKey(EXTRA_ROOT_STATE)) {
                this.rootState = savedInstanceState.getParcelable(EXTRA_ROOT_STATE)!!
            }
        }

        // Track notification actions before delegating to the subclass
        if (!rootState.isNotificationActionsTracked) {
            // Make sure we only check this once
            rootState.isNotificationActionsTracked = notifications.trackNotificationActions(intent)
        }

        // super.onCreate must run after the state-store bundle is merged in. Fragment and view
        // state were saved into the store, not into the system bundle, so calling it earlier would
        // restore nothing.
        super.onCreate(savedInstanceState)

        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so root discovery starts in a fresh stack rather than on top of half-restored
        // screens.
        if (!instanceStateSuccess) {
            // The saved state could not be restored: fall back to the root discovery activity and finish this task
            state = createInitialState()

            setResult(Activity.RESULT_CANCELED)
            finishAffinity()
            startActivity(IntentFactory.getRootDiscoveryActivityIntent(this))

            return
        }

        onCreate()

        if (wantsDrawer) {
            badgedDrawerArrowDrawable = BadgedDrawerArrowDrawable(this)
        }

        if (savedInstanceState != null) {
            state = savedInstanceState.getParcelable<Parcelable>(EXTRA_SUBCLASS_STATE) as State

            // Finish the creation process
            val creationState = when {
                savedInstanceState == null -> CreationState.INITIAL
                // RESTORATION means the components came from the retained non-configuration
                // instance rather than being rebuilt by generateComponent.
                lastNonConfigurationInstance != null -> CreationState.RESTORATION
                else -> CreationState.REVIVAL
            }

            onBeforeCreateView(creationState, savedInstanceState)
            setContentView()
            onAfterCreateView(creationState)

            return
        }

        // request a state store ID for savedInstanceState bundle
        val persistence: StateStoredIdPersistence = mainComponent.stateStoreIdProvider.persistence
        // Ids come from a persisted counter so each fresh activity gets its own store slot; for
        // example, a last id of 41 gives 42. The counter is written back before use so the next
        // activity continues from here.
        val newId = persistence.lastStateStoreId + 1
        persistence.lastStateStoreId = newId
        stateStoreId = newId
        state = createInitialState()

        // Track Deeplinking on fresh initialization
        intent?.run {
            // Deeplinks are tracked only on fresh creation; recreated activities return earlier,
            // so the same launch is not reported twice.
            if (data != null && IntentUtils.isDeeplink(intent)) {
                trackDeeplink(deepLinkAnalytics, data!!, referrer)
            }

            // Hide keyboard if initial Activity is launched from referral deeplink
            if (this@BaseFragmentActivity.isReferral(intent)) {
                KeyboardUtils.hideKeyboard(this@BaseFragmentActivity.getRootView(), true)
            }
        }

        // Finish the creation process
        val creationState = when {
            savedInstanceState == null -> CreationState.INITIAL
            lastNonConfigurationInstance != null -> CreationState.RESTORATION
            else -> CreationState.REVIVAL
        }

        onBeforeCreateView(creationState, savedInstanceState)
        setContentView()
        onAfterCreateView(creationState)
    }

    /**
     * @return the initial state of this Activity
     */
    abstract fun createInitialState(): State

    /**
     * Create the Activity specific [ActivityComponent] and [Component].
     *
     * This is called when no retained instance exists; the created [ActivityComponent] and [Component] are
     * retained across configuration changes and reused in [initializeGraph].
     *
     * @return the Activity specific [Component]
     */
    protected abstract fun generateComponent(component: ActivityComponent): Component

    /**
     * @return [Intent] for where the up navigation icon should navigation to in the case there is no more backstack to navigate
     */
    open fun getUpNavigationActivityIntent(): Intent? {
        return null
    }

    /**
     * Confirm that [mainComponent] and [activityComponent] has been created
     */
    @CallSuper
    open fun initializeGraph() {
        if (!this::mainComponent.isInitialized) {
            mainComponent = GalroTroDaggerUtils.getMainComponent(this, null) as MainComponent
        }

        // if we already are initialized then nothing to do here.
        if (this::activityComponent.isInitialized && screenComponent != null) {
            return
        }

        // Holds whatever onRetainCustomNonConfigurationInstance returned for the previous
        // instance; null after a fresh start or process death.
        val nonConfigInstance = lastCustomNonConfigurationInstance as NonConfigurationInstance<Component>?

        if (nonConfigInstance != null) {
            activityComponent = nonConfigInstance.activityComponent
            screenComponent = nonConfigInstance.component
            return
        }

        activityComponent = mainComponent.activityComponentBuilder()
                .create(BaseActivityModule())
        screenComponent = generateComponent(activityComponent)
    }

    /**
     * Inject this Activity using [target]
     */
    protected abstract fun injectSelf(target: Component)

    /**
     * Called during [onCreate] once the saved state is valid, before the subclass state is set
     */
    open fun onCreate() {
        // No-op
    }

    /**
     * Called before [setContentView]
     */
    open fun onBeforeCreateView(state: CreationState, savedInstanceState: Bundle?) {
        if (state == CreationState.INITIAL &&
            intent.getBooleanExtra("com.galrotro.android.extraKeys.SHOW_ONBOARDING", false) &&
            !onboarding.hasSeenOnboarding
        ) {
            navigator.navigate(OnboardingNavDestination)
        }
    }

    /**
     * Set the Content view of this Activity
     */
    @CallSuper
    protected abstract fun setContentView()

    /**
     * Called after [setContentView]
     */
    @CallSuper
    open fun onAfterCreateView(state: CreationState) {
        // No-op
    }

    open fun onNavigationClick() {
        // At the root of the task with at most one fragment entry, going back would leave the app.
        // The up intent, when given, replaces this activity instead.
        if (isTaskRoot && supportFragmentManager.backStackEntryCount <= 1) {
            getUpNavigationActivityIntent()?.let { upNavigationActivityIntent ->
                finish()
                startActivity(upNavigationActivityIntent)
                return
            }
        }

        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun navigateBack() {
        // Back can be triggered again while finishing, and popping then would act on a dying
        // fragment manager.
        if (isFinishing) {
            return
        }

        // With no fragment in the main container, the platform's default back handling is used.
        val backStackEntry: Fragment? = supportFragmentManager.findFragmentById(R.id.sg_fragment_container)
            ?: return super.onBackPressed()

        (backStackEntry as? TopFragment<*, *>)?.run {
            // A TopFragment with an unfinished exit animation plays it and consumes this back
            // press without popping.
            if (hasExitAnimation && !finished) {
                animateExit()
                return
            }
        }

        super.onBackPressed()

        supportFragmentManager.findFragmentById(R.id.sg_fragment_container)?.run topFragment@{
            // show the new top fragment if it was hidden
            if (this !== backStackEntry && this.isHidden) {
                supportFragmentManager.beginTransaction().run {
                    show(this@topFragment)
                    commitNow()
                }
            }
        }
    }

    override fun resolveString(@StringRes stringRes: Int): String {
        return getString(stringRes)
    }

    @CallSuper
    override fun onBackPressed() {
        navigateBack()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        pauseStateSubject.onNext(PauseState.RESUMED)

        // The review prompt is never requested on startup activities. The subscription is disposed
        // at ON_PAUSE so the flow cannot launch on a paused activity.
        if (this !is BaseStartupActivity) {
            playStoreReviewController.show()
                .observeOn(rxSchedulerFactory2.main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                .subscribe {
                    // Reuses a review dialog already attached, so repeated emissions never stack a
                    // second one.
                    val dialog = supportFragmentManager
                        .findFragmentByTag(PlayStoreReviewDialogFragment.TAG) as? PlayStoreReviewDialogFragment
                        ?: PlayStoreReviewDialogFragment()
                    if (!dialog.isAdded) {
                        dialog.show(supportFragmentManager, PlayStoreReviewDialogFragment.TAG)
                    }
                }
        }
    }

    override fun onPause() {
        pauseStateSubject.onNext(PauseState.PAUSED)
        super.onPause()
    }

    /**
     * The component graph handed to the next instance across a configuration change;
     * initializeGraph reads it back.
     */
    final override fun onRetainCustomNonConfigurationInstance(): Any? {
        val retention = NonConfigurationInstance<Component>()
        retention.component = this.screenComponent
        retention.activityComponent = this.activityComponent
        return retention
    }

    @CallSuper
    final override fun onSaveInstanceState(outState: Bundle) {
        // The framework's own state goes into a separate bundle kept in the state store under
        // stateStoreId. outState carries only the id, and onCreate merges the stored bundle back
        // before super.onCreate.
        val superState = Bundle()
        super.onSaveInstanceState(superState)

        outState.putInt(EXTRA_STATE_STORE_ID, stateStoreId)

        val stateStoreBundle = Bundle().apply {
            putParcelable(EXTRA_ROOT_STATE, rootState)

            // state of the subclass
            putParcelable(EXTRA_SUBCLASS_STATE, state)

            // put the superState Bundle in
            putAll(superState)

            // extra state of the subclass, read back in onRestoreInstanceState
            saveExtraInstanceState(this)
        }

        stateStore.set(stateStoreBundle, stateStoreId)
    }

    /**
     * Called from [onSaveInstanceState] with the bundle kept in the state store; subclasses put
     * extra entries in it and read them back in onRestoreInstanceState.
     */
    protected open fun saveExtraInstanceState(outState: Bundle) {
        // No-op
    }

    override fun onStart() {
        super.onStart()
        analytics.gaProductTracker.reportActivityStart(this)
    }

    override fun onStop() {
        // The stop is reported before super.onStop, while the activity is still started.
        analytics.gaProductTracker.reportActivityStop(this)
        super.onStop()
    }

    /**
     * This can be used in place of [setContentView] to insert a [Fragment] into the default container. This is
     * useful in order to control how [Activity] restoration occurs.
     *
     * This should normally be called from [onAfterCreateView] UNLESS you need to insert a [Fragment] before you're ready
     * to call [onAfterCreateView]. In that case, you probably know what you're doing anyway and it's safe to call from
     * there. Just make sure you're using [CreationState] correctly with any fragment lookup keys
     *
     * @param fragment to set, make sure this is transactionally safe
     * @param tag to give the Fragment
     */
    fun setInitialFragment(fragment: Fragment, tag: String?) {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.sg_fragment_container, fragment, tag)
            commitNow()
        }
    }

    class NonConfigurationInstance<Component> {
        lateinit var activityComponent: ActivityComponent
        var component: Component? = null
    }

    class RootState : Parcelable {
        var isNotificationActionsTracked: Boolean = false

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // One byte, 1 for true and 0 for false; createFromParcel must read it the same way.
            dest.writeByte(if (isNotificationActionsTracked) 1.toByte() else 0.toByte())
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<RootState> = object : Parcelable.Creator<RootState> {
                override fun createFromParcel(source: Parcel): RootState {
                    val state = RootState()
                    state.isNotificationActionsTracked = source.readByte().toInt() != 0
                    return state
                }

                override fun newArray(size: Int): Array<RootState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Used to control how [BaseFragmentActivity] subclasses restore themselves.
     */
    enum class CreationState {
        /**
         * Initial creation of the [Activity] without any saved state.
         */
        INITIAL,

        /**
         * Re-creation of the [Activity] from saved state without a retained non-configuration instance.
         */
        REVIVAL,

        /**
         * Re-creation of the [Activity] from saved state with a retained non-configuration instance.
         */
        RESTORATION
    }

    companion object {
        /**
         * These keys name entries in stored and saved bundles; renaming them stops older stored
         * bundles from restoring.
         */
        private const val EXTRA_STATE_STORE_ID = "BaseFragmentActivity.StateStoreId"
        private const val EXTRA_ROOT_STATE = "BaseFragmentActivity.RootState"
        private const val EXTRA_SUBCLASS_STATE = "BaseFragmentActivity.SubclassState"
    }

    /**
     * Enables the home-as-up button whenever a toolbar is set
     */
    final override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        // Every toolbar set here gets the home-as-up button, which onOptionsItemSelected routes to
        // onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Shows an error and reports it instead of crashing when the intent is null
     */
    // ComponentActivity declares startActivityForResult's intent non-null, so the guard sits on the
    // framework's startActivity, which every startActivity call goes through.
    final override fun startActivity(intent: Intent?, options: Bundle?) {
        // A null intent shows an error and is reported to the crash reporter instead of reaching
        // the framework.
        if (intent == null) {
            showError(this, R.string.something_went_wrong)
            mainComponent.crashReporter.failsafe(
                IllegalArgumentException("Intent was null")
            )
            return
        }

        super.startActivity(intent, options)
    }
}
