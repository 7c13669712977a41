/*
 * Hosts the day-of-event flow: a fragment container with a Compose navigation overlay drawn above
 * it, both driven through DayOfEventNavigator and the compose navigator that this activity binds
 * in onCreate and releases in onDestroy. Deeplinks are parsed on first creation and on each new
 * intent. When the user is logged out and a link needs auth, the parsed result waits in the view
 * model, onStart opens the auth destination, and the link is replayed once a defined auth user
 * arrives. Fragment and compose back-stack changes both feed the shared overlay presence, which
 * recomputes after each update.
 */
package com.galrotro.android.dayofevent

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.databinding.SgDayOfEventActivityBinding
import com.galrotro.android.di.activity.GalroTroActivityGraph
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.dayofevent.compose.DayOfEventComposeGraph
import com.galrotro.android.dayofevent.deeplink.DayOfEventDeeplinkParser
import com.galrotro.android.dayofevent.deeplink.handleDeeplink
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationNews
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryComponentProvider
import com.galrotro.android.support.ui.DelegatingHelpCenterNavigator
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.activities.getSnackBarViewParent
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.android.utilities.FeedbackUtilities
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.notification.view.liveupdate.LiveUpdateClickTracker
import com.galrotro.java.tracker.TsmUserFeedbackNext
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.collections.emptyList

/**
 * Activity whose persisted state type is Parcelable? (always null here); it also serves the
 * help-center navigator role and hands out instances by class through provideInstance.
 */
class DayOfEventActivity :
    BaseFragmentActivity<Parcelable?, DayOfEventActivityComponent>(),
    HelpCenterNavigator,
    InstanceProvider {

    /**
     * Cast to CustomTabsControllerImpl in onStart and onStop, so the injected binding must be that
     * implementation or those casts throw ClassCastException.
     */
    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var deeplinkParser: DayOfEventDeeplinkParser

    @Inject
    lateinit var navigationNewsObserver: NewsObserver.Application

    @Inject
    lateinit var dayOfEventNavigator: DayOfEventNavigator

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    lateinit var screenshotHelper: EventTicketsScreenshotHelper

    @Inject
    lateinit var isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic

    @Inject
    lateinit var apiEnvironment: ApiEnvironment.Prod

    /**
     * Its navigationCallback is pointed at navController in onCreate and cleared in onDestroy.
     */
    @Inject
    lateinit var composeNavigator: DayOfEventActivityComposeNavigator

    @Inject
    lateinit var liveUpdateClickTracker: LiveUpdateClickTracker

    /**
     * Assigned in setContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SgDayOfEventActivityBinding

    /**
     * Created on first use with no locking, so it must only be touched from the main thread;
     * registering both navigators lets the graph navigate to composable and dialog destinations.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) {
        NavHostController(this).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }

    /**
     * Scoped graph registered for this activity; it supplies overlayPresence, the feature scope
     * provisioning for compose and the legacy navigation queue.
     */
    private val featureHostComponent: GalroTroActivityGraph by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        createActivityComponent()
    }

    /**
     * Sets up system bars, the delegating navigators, the news subscription and both navigation
     * bindings; onDestroy undoes the bindings.
     */
    override fun onCreate() {
        val scrimColor = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        // The detector lambda always reports "not dark", so both bars keep the light style with
        // the same translucent white scrim.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = scrimColor,
                darkScrim = scrimColor,
            ) { false },
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = scrimColor,
                darkScrim = scrimColor,
            ) { false }
        )

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Points the delegate back at this instance; generateComponent sets it at creation, but
        // onDestroy nulls it, so it is reassigned here on every create.
        component().delegatingHelpCenterNavigator.delegate =
            this@DayOfEventActivity
        // supportInfoNavigator is declared further down, but as a property initializer it already
        // exists when onCreate runs.
        component().delegatingSupportInfoNavigator.delegate =
            supportInfoNavigator

        // Configure the Day Of Event composable graph to support navigation news requests.
        lifecycleScope.launch {
            // The channel id is the class's fully qualified name, so publishers must post
            // DayOfEventNavigationNews on a channel with that exact name; requireNotNull throws if
            // the class has no qualified name.
            val navigationNewsName = requireNotNull(DayOfEventNavigationNews::class.qualifiedName)

            // The filter accepts every item, each item navigates to its screen, and failures go to
            // failsafe reporting instead of crashing.
            navigationNewsObserver.observeNews(
                lifecycleOwner = this@DayOfEventActivity,
                channelId = NewsChannelId(navigationNewsName),
                filter = { true },
                onNews = { news: DayOfEventNavigationNews ->
                    dayOfEventNavigator.navigate(news.screen)
                },
                onFailure = { failure: NewsObservationFailureDomain ->
                    crashReporter.failsafe(failure.failure)
                },
            )
        }

        // Lets the injected compose navigator, which has no NavController of its own, push routes
        // into this activity's nav graph.
        composeNavigator.navigationCallback = { route, options ->
            navController.navigate(
                route = route,
                navOptions = options
            )
        }

        // Bind the DayOfEventNavigator to the current Activity and its components. Bound in
        // onCreate, unbound in onDestroy.
        val bindings = DayOfEventNavigator.NavigationBindings(
            fragmentManager = supportFragmentManager,
            composeNavigator = composeNavigator,
            this
        )
        // Cleared in onDestroy so the navigator does not keep the destroyed activity or its
        // fragment manager.
        dayOfEventNavigator.navigationBindings = bindings

        // Report to OverlayPresence whether a fragment other than the tickets screens is on top.
        val overlayPresence = featureHostComponent.overlayPresence
        // Runs on every fragment back-stack change and recomputes overlay presence from whichever
        // fragment sits in the container.
        supportFragmentManager.addOnBackStackChangedListener {
            val topFragment =
                supportFragmentManager
                    .findFragmentById(R.id.sg_fragment_container)

            val topTag = topFragment?.tag

            // The event tickets and my tickets fragments are not overlays.
            val isOverlayFragment = topTag != null &&
                    topTag != "FRAGMENT_TAG_EVENT_TICKETS" &&
                    topTag != "FRAGMENT_TAG_MY_TICKETS"

            overlayPresence.fragmentOverlayActive.value = isOverlayFragment
            // Set the flag before recompute so the combined result sees the new fragment state.
            overlayPresence.recompute()
        }
    }

    /**
     * Bindings are released before super so nothing navigates through a destroyed activity.
     */
    override fun onDestroy() {
        // Unbind from this activity
        composeNavigator.navigationCallback = null
        dayOfEventNavigator.navigationBindings = null

        component().delegatingHelpCenterNavigator.delegate = null
        component().delegatingSupportInfoNavigator.delegate = null

        super.onDestroy()
    }

    override fun createInitialState(): Parcelable? {
        // no persistable state
        return null
    }

    /**
     * Builds the activity component with fresh delegating navigators; only the help-center one
     * gets its delegate here, while the support-info delegate is filled in during onCreate.
     */
    override fun generateComponent(component: ActivityComponent): DayOfEventActivityComponent {
        return component.newDayOfEventActivityComponentBuilder()
            .create(
                HelpCenterNavigatorModule(
                    delegatingHelpCenterNavigator = DelegatingHelpCenterNavigator().apply {
                        this.delegate = this@DayOfEventActivity
                    },
                    delegatingSupportInfoNavigator = DelegatingSupportInfoNavigator()
                )
            )
    }

    override fun injectSelf(component: DayOfEventActivityComponent) {
        component.inject(this)
    }

    /**
     * applyStyle with force true overrides attributes already in the base theme; it runs on every
     * call against the same theme object.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        theme.applyStyle(R.style.AppTheme_DayOfEventActivity, true)
        return theme
    }

    /**
     * The view binding holds the fragment container, and the compose overlay is rendered into its
     * composeNavigationOverlay view with the feature scope's provisioning.
     */
    override fun setContentView() {
        binding = SgDayOfEventActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up the compose content; fragments are hosted in sg_fragment_container.
        setContent(
            binding.composeNavigationOverlay,
            provisioning = featureHostComponent.featureScopeProvisioning
        ) {
            // Routes queued in the view model are handed over as the initial back stack, and the
            // list is emptied once navigated so they are not replayed on recomposition or after a
            // configuration change.
            DayOfEventComposeGraph(
                navController = navController,
                ticketsScreenshotHelper = screenshotHelper,
                dayOfEventNavigator = dayOfEventNavigator,
                destinationNavigator = navigator,
                isDevelopmentFlagEnabledLogic = isDevelopmentFlagEnabledLogic,
                modifier = Modifier.fillMaxSize(),
                initialRoutes = viewModel.pendingRoutes,
                onInitialRoutesNavigated = { viewModel.pendingRoutes = emptyList() },
            )

            // Keeps OverlayPresence.composeOverlayActive in sync with the compose back stack.
            LaunchedEffect(navController) {
                val emptyNavRoute = DayOfEventNavRoute.Empty::class.qualifiedName.orEmpty()

                featureHostComponent.overlayPresence.apply {
                    navController.currentBackStackEntryFlow.collect { entry ->
                        // Any destination other than the empty route counts as a compose overlay
                        val route = entry.destination.route
                        // Example: a null route or any route not starting with the Empty route
                        // name sets true; a route that begins with that name, even with more
                        // appended, sets false.
                        composeOverlayActive.value = !(route != null && route.startsWith(emptyNavRoute))
                        recompute()
                    }
                }
            }
        }
    }

    /**
     * Backs the delegating support-info navigator; created with the activity, so each call runs
     * against the current instance.
     */
    private val supportInfoNavigator = object : SupportInfoNavigator {
        override fun openCallContactMethod(method: ContactMethod.CallContactMethod) {
            val phoneNumber = method.phoneNumber

            // On success a feedback event is tracked; on failure the error is reported and an
            // indefinite error snackbar stays until dismissed.
            FeedbackUtilities.launchPhoneIntent(
                context = this@DayOfEventActivity,
                uri = phoneNumber.rawValue,
                onSuccess = {
                    analytics.track(TsmUserFeedbackNext())
                },
                onFailure = { exception ->
                    this@DayOfEventActivity.crashReporter.failsafe(exception)

                    ViewUtils
                        .makeErrorSnackbar(
                            view = getSnackBarViewParent(this@DayOfEventActivity),
                            message = getString(R.string.error_no_phone_app),
                            duration = Snackbar.LENGTH_INDEFINITE
                        )
                        .show()
                }
            )
        }

        // Builds the email intent from the method's address, subject and body and starts it
        // directly.
        override fun openEmailContactMethod(method: ContactMethod.EmailContactMethod) {
            val intent = ContactSupportUtils.emailIntent(
                email = method.emailAddress,
                subject = method.subject,
                body = method.body
            )
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later reads, such as the replay in onStart and the
        // extra read in showMyTicketsFragment, see this intent.
        setIntent(intent)
        handleDeeplink(
            result = deeplinkParser.parse(intent),
            intent = intent,
            authController = authController,
            isInitialLaunch = false
        )
    }

    /**
     * On first creation the deeplink is handled at once; on re-creation it is only parked when the
     * user is logged out and the link needs auth, so an already handled link is not run again.
     */
    override fun onAfterCreateView(state: BaseFragmentActivity.CreationState) {
        // on initial creation, handle deeplink
        val deepLinkResult = deeplinkParser.parse(intent)
        if (state == BaseFragmentActivity.CreationState.INITIAL) {
            handleDeeplink(
                result = deepLinkResult,
                intent = intent,
                authController = authController,
                isInitialLaunch = true
            )
            return
        }

        // if we are not logged in, but the deeplink requires auth
        // ==> show log in activity
        // ==> if login succeeds, handle the deeplink
        if (!authController.isLoggedIn && deepLinkResult.requiresAuth()) {
            // Kept in the view model so it survives recreation until onStart replays it after
            // login.
            viewModel.pendingDeeplinkResult = deepLinkResult
        }
    }

    override fun onStart() {
        super.onStart()

        // Attach CustomTabsControllerImpl to this activity's lifecycle
        val customTabsImpl = customTabsController as CustomTabsControllerImpl
        // Only claims ownership when none is set, so the owner is kept as is if one is already
        // attached.
        if (customTabsImpl.lifecycleOwner == null) {
            customTabsImpl.lifecycleOwner = this
        }
        lifecycle.addObserver(customTabsImpl)

        if (viewModel.pendingDeeplinkResult != null) {
            // Opens the auth flow on each start while a deeplink is waiting for login.
            navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.MyTickets))
        }

        // listen for the user logging in so a pending deeplink result can be handled
        authController.authUserUpdates()
            .filter { authUser -> authUser.isDefined() }
            .take(1)
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // The pending value is cleared before handling, so a later emission or restart
                // cannot replay the same link.
                viewModel.pendingDeeplinkResult?.let { pendingDeeplinkResult ->
                    viewModel.pendingDeeplinkResult = null

                    handleDeeplink(
                        result = pendingDeeplinkResult,
                        intent = intent,
                        authController = authController,
                        isInitialLaunch = false
                    )
                }
            }
    }

    override fun onStop() {
        val customTabsImpl = customTabsController as CustomTabsControllerImpl
        lifecycle.removeObserver(customTabsImpl)
        // Releases ownership only if this activity still holds it, leaving any other owner in
        // place.
        if (customTabsImpl.lifecycleOwner == this) {
            customTabsImpl.lifecycleOwner = null
        }

        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // My tickets' navigation (sign in, browse, sell) runs on this activity while it is resumed.
        featureHostComponent.legacyActivityNavigationQueue.bind(this)
    }

    override fun onPause() {
        featureHostComponent.legacyActivityNavigationQueue.dependency = null
        super.onPause()
    }

    /**
     * Returns the matching object for each supported class and null for any other class.
     */
    override fun provideInstance(instanceClass: Class<*>): Any? {
        return when (instanceClass) {
            ContactSupportSelectCategoryComponentProvider::class.java -> {
                component()
            }

            ContactSupportFragment.Injector::class.java -> {
                component().newContactSupportFragmentComponent()
            }

            AuthenticatedRedirector::class.java -> {
                authenticatedRedirector
            }

            CustomTabsController::class.java -> {
                customTabsController
            }

            else -> null
        }
    }

    override fun showHelpCenter(configuration: Configuration) {
        // Shown as a dialog fragment under BACKSTACK_TAG rather than placed in the fragment
        // container.
        ContactSupportFragment.newInstance(configuration)
            .show(supportFragmentManager, ContactSupportFragment.BACKSTACK_TAG)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController = this.navController
        // Up navigation goes through the compose graph only; it returns false when there is no
        // destination to go back to.
        return navController.navigateUp()
    }

    /**
     * Holds pendingRoutes and pendingDeeplinkResult across configuration changes.
     */
    internal val viewModel: DayOfEventViewModel by viewModels()

    internal fun showMyTicketsFragment(
        focusedWidget: Boolean = false,
        accountLinkingData: DayOfEventRoute.AccountLinking? = null,
        requestAddTickets: Boolean = false,
    ) {
        // Skip if the my tickets fragment is already added.
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_MY_TICKETS") != null) {
            return
        }

        val fragment: Fragment = MyTicketsWrapperFragment()
        // The previous-activity extra is copied from the current intent, so after onNewIntent it
        // comes from the newest intent.
        fragment.arguments = bundleOf(
            "com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY" to intent.getStringExtra("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY"),
            "com.galrotro.android.extraKeys.DEEPLINK_SHOULD_SHOW_EVENT_EXPERIENCE_LOGIN_SCREEN" to focusedWidget,
            "com.galrotro.android.extraKeys.DEEPLINK_MLB_ACCOUNT_LINKING" to accountLinkingData,
            "com.galrotro.android.extraKeys.DEEPLINK_SHOW_ADD_TICKETS_DIALOG" to requestAddTickets
        )

        // The tag matches the one the back-stack listener excludes, so this screen never counts as
        // an overlay.
        this.setInitialFragment(fragment, "FRAGMENT_TAG_MY_TICKETS")
    }

    /**
     * Example: "12345" yields NoContent(eventId = 12345L); a non-numeric id makes toLong throw
     * NumberFormatException.
     */
    internal fun createSeed(
        eventId: String,
    ): EventTicketsNavDestination.Seed = EventTicketsNavDestination.Seed.NoContent(
        eventId = eventId.toLong(),
    )
}
