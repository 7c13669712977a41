/*
 * Hosts the Compose browse screen inside a fragment, routes deep links, and passes location picker
 * results back to the screen. onCreateView installs a status bar inset listener and an inset
 * animation callback on the activity's decor view, then composes BrowseScreen once the
 * notification hub gate resolves. onDestroyView removes both hooks and clears every stored
 * callback. A picker result feeds the pending dispatch callbacks once and then drops them.
 * handleDeepLink routes on the lifecycle scope, trying an event page, then a browse list by query,
 * then by path, and finally an external VIEW intent. onResume binds the legacy navigation queue
 * and onPause unbinds it.
 */
package com.galrotro.android.browse.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.R
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.browse.presentation.list.Message as MessageList
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.navigation.AppShareNavigable
import com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.browse.browseListQueryFromDeepLink
import com.galrotro.domain.common.model.toBrowseCityLocation
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import kotlinx.coroutines.launch

/**
 * The dependency graph comes from the constructor's provider and is read through dependenciesLazy,
 * so the fragment relies on a fragment factory that supplies this argument.
 */
class BrowseFragment(
    provider: FeatureDependencyGraphProvider<BrowseFragment.Dependencies>
) : Fragment(), ReviewPromptSurface, RumScreen {

    override val rumViewName: RumViewName = RumViewName.HOME_PAGE

    /**
     * Collaborators pulled from the feature graph; both share navigables are nullable and are not
     * read anywhere in this class.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
        val eventShareNavigable: AppShareNavigable?,
        val performerShareNavigable: AppShareNavigable?,
        val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
        val isNotificationHubEnabledLogic: IsNotificationHubEnabledLogic
    )

    /**
     * Held as a Lazy, so the graph is reached only on the first read of dependencies, through the
     * getter below.
     */
    private val dependenciesLazy: Lazy<Dependencies> = featureDependencies(
        provider = provider,
    )
    val dependencies: Dependencies
        get() = dependenciesLazy.value

    /**
     * Blocked exactly while isShowingFilterPanel is true, which the Compose callback passed to
     * BrowseScreen keeps in sync.
     */
    override val isReviewPromptBlocked: Boolean
        get() = isShowingFilterPanel

    /**
     * Wraps every non-null base context in the theme from SdkTheme.requireTheme(), so
     * requireContext().getString and other lookups go through that theme; before attach it still
     * returns null.
     */
    override fun getContext(): Context? {
        val context = super.getContext()
        return if (context != null) {
            ContextThemeWrapper(context, SdkTheme.requireTheme())
        } else {
            null
        }
    }

    /**
     * PageViewIdProvider(this) is the lazy initializer; BrowseScreen receives the created value,
     * and handleDeepLink reads its own value property for the page view id.
     */
    private val pageViewId = lazy(PageViewIdProvider(this))

    /**
     * One-shot receivers for the next location picker result; both are cleared after one delivery
     * and on view destruction.
     */
    internal var pendingLocationDispatch: ((Message) -> Unit)? = null
    internal var pendingListLocationDispatch: ((MessageList) -> Unit)? = null

    /**
     * Whether a filter panel is showing; the review prompt is blocked while it is.
     */
    var isShowingFilterPanel = false

    /**
     * Routes browse list deep links through Compose Navigation. Set while the browse screen
     * is composed and cleared when the view is destroyed.
     */
    var navigateToBrowseDestination: ((BrowseNavDestination.BrowseList) -> Unit)? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. A non-OK result, a missing extra or a failed conversion
     * leaves the pending callbacks in place for a later result.
     */
    internal val locationPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        val locationData = result.data
        val cityLocation: CityLocation? = locationData?.getParcelableExtra(
            "com.galrotro.android.extraKeys.GEO_LOCATION"
        )

        (cityLocation?.toBrowseCityLocation())?.let { location ->
            pendingLocationDispatch?.invoke(Message.OnLocationUpdated(location))
            // Both the browse screen and the list screen get the same location, each wrapped in
            // its own message type.
            pendingListLocationDispatch?.invoke(MessageList.OnLocationUpdated(location))
            // Cleared only after both have run, so one result is delivered once and a second
            // result finds no receivers.
            pendingLocationDispatch = null
            pendingListLocationDispatch = null
        }
    }

    /**
     * Both effect objects keep a reference to this fragment and are handed to BrowseScreen on
     * every composition.
     */
    private val providedEffects = BrowseFragmentProvidedEffects(this)
    private val browseListProvidedEffects = BrowseListProvidedEffectsImpl(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keep the last non-zero status bar inset when a later pass reports none.
        val activity = requireActivity()
        // Local to this onCreateView call and captured by the listener, so each new view starts
        // again from zero.
        var capturedStatus = 0
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { v, insets ->
            val status = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Example: a pass reporting a top of 63 stores 63; a later pass reporting 0 gets
            // rebuilt with a top of 63, while a pass reporting 48 replaces the stored value.
            if (status > 0) capturedStatus = status
            val patched = if (capturedStatus > 0 && status == 0) {
                WindowInsetsCompat.Builder(insets)
                    .setInsets(
                        WindowInsetsCompat.Type.statusBars(),
                        Insets.of(0, capturedStatus, 0, 0)
                    )
                    .build()
            } else {
                insets
            }
            // The possibly rewritten insets go on to the decor view's default inset handling.
            ViewCompat.onApplyWindowInsets(v, patched)
        }
        // DISPATCH_MODE_STOP keeps inset animations from reaching child views, and onProgress
        // hands the insets back unchanged.
        ViewCompat.setWindowInsetsAnimationCallback(
            activity.window.decorView,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
            ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat = insets
            }
        )

        return setContent(
            featureScopeProvisioning = dependencies.featureScopeProvisioning,
            content = {
                val fragment = this

                // Nothing is shown until the notification hub gate has resolved.
                val isHubEnabledState = produceState<Boolean?>(initialValue = null) {
                    // Runs in produceState's coroutine; until assignment() returns, the value
                    // stays null and the composable returns early with nothing drawn.
                    value = fragment.dependencies.isNotificationHubEnabledLogic.assignment()
                }
                val isHubEnabled = isHubEnabledState.value ?: return@setContent

                val navController = rememberNavController()
                val hasBrowseNavigator = rememberSaveable { mutableStateOf(false) }

                LaunchedEffect(navController) {
                    // This is keyed on navController, so a new controller replaces the callback
                    // that routeDeepLink uses; the host's list link is routed once.
                    fragment.routeInitialDeepLink(hasBrowseNavigator, navController)
                }

                BrowseScreen(
                    navController = navController,
                    pageViewId = pageViewId.value,
                    isNotificationHubEnabled = isHubEnabled,
                    providedEffects = providedEffects,
                    browseListProvidedEffects = browseListProvidedEffects,
                    onFilterPanelShowingChanged = remember(fragment) {
                        { isShowing: Boolean ->
                            fragment.isShowingFilterPanel = isShowing
                        }
                    },
                )
            }
        )
    }

    /**
     * The inset hooks sit on the activity's decor view, so they would outlive this view unless
     * removed here. Once navigateToBrowseDestination is null, routeDeepLink falls through to the
     * external intent for list links.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity = requireActivity()
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView, null)
        ViewCompat.setWindowInsetsAnimationCallback(activity.window.decorView, null)
        pendingLocationDispatch = null
        pendingListLocationDispatch = null
        navigateToBrowseDestination = null
    }

    override fun onPause() {
        super.onPause()
        val legacyActivityNavigationQueue = dependencies.legacyActivityNavigationQueue
        // Throws IllegalStateException off the main thread before the queue is touched, so
        // unbinding happens only on the UI thread.
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Consumers must bind/unbind on the main UI thread."
        }
        legacyActivityNavigationQueue.dependency = null
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the queue holds the activity only while the fragment is resumed.
        dependencies.legacyActivityNavigationQueue.bind(requireActivity())
    }

    /** Routes a deep link to an event page or a browse list, else hands it to another app. */
    fun routeDeepLink(deepLink: String, pageViewId: String?) {
        val uri = Uri.parse(deepLink)
        if (uri.scheme == "galrotro" && uri.host == "events" &&
            uri.pathSegments.firstOrNull()?.toLongOrNull() != null
        ) {
            val eventId = Uri.parse(deepLink).pathSegments.firstOrNull()?.toLongOrNull()
                ?.let { EventId.fromLegacy(it) }
            if (eventId != null) {
                dependencies.navigator.navigate(
                    EventScreenNavDestination(eventId.toLegacyEventIdOrDefault())
                )
                return
            }
        }

        // Second case: a list deep link with no path segments. Its encoded query is parsed, and
        // routing goes through the Compose callback only when both the query and the callback are
        // non-null; otherwise it falls through.
        val listUri = Uri.parse(deepLink)
        val query: BrowseListQuery? =
            if (BrowseIntentFactory.isListDeepLink(listUri) && listUri.pathSegments.isEmpty()) {
                browseListQueryFromDeepLink(listUri.encodedQuery)
            } else {
                null
            }
        if (query != null) {
            val navigate = navigateToBrowseDestination
            if (navigate != null) {
                navigate(
                    BrowseNavDestination.BrowseList.forQuery(
                        pageViewId.orEmpty(), query, null, null, null, DateFilterNavArg.NONE, null, null
                    )
                )
                return
            }
        }

        val pathUri = Uri.parse(deepLink)
        var listPath: String? = null
        if (BrowseIntentFactory.isListDeepLink(pathUri)) {
            listPath = (pathUri.host ?: "") + (pathUri.path ?: "")
            if (!pathUri.encodedQuery.isNullOrEmpty()) {
                listPath = "$listPath?${pathUri.encodedQuery}"
            }
        }
        if (listPath != null) {
            val navigate = navigateToBrowseDestination
            if (navigate != null) {
                navigate(
                    BrowseNavDestination.BrowseList(
                        pageViewId.orEmpty(), listPath, null, null, null, null, null, null, null,
                        DateFilterNavArg.NONE, null, null
                    )
                )
                return
            }
        }

        // Unrecognized deep link — fall back to external VIEW intent.
        try {
            // Last resort for links that no earlier case handled, including list links arriving
            // while no browse screen is composed; a missing handler app is silently ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
        } catch (_: ActivityNotFoundException) {
            // No app can handle the link.
        }
    }

    fun toLocationTitle(
        location: BrowseCityLocation?,
        fallback: String?
    ): String? {
        // A null location returns the fallback unchanged.
        if (location == null) return fallback
        // With a state present, the formatted string resource is always non-null. The elvis
        // therefore yields the fallback only when the state is null and city is null. This branch
        // needs an attached context.
        return if (location.state != null) {
            requireContext().getString(
                R.string.browse_location_city_state,
                location.city,
                location.state
            )
        } else {
            location.city
        } ?: fallback
    }

    /** Routes [deepLink] on the fragment's lifecycle scope; ignored while the fragment is not added. */
    fun handleDeepLink(deepLink: String) {
        // Links arriving before attach or after removal are dropped, not queued.
        if (!isAdded) return

        // Launched on lifecycleScope, so a pending route is cancelled once the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            routeDeepLink(
                deepLink = deepLink,
                pageViewId = pageViewId.value.value
            )
        }
    }
}
