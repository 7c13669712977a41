/*
 * Builds the search screen in Compose and connects it to a runtime helper that turns SearchMessage
 * and SearchModel into SearchProps. The fragment arguments define the initial SearchModel. The
 * helper itself comes from a feature component provider, scoped to a saved view-model key. A
 * one-time LaunchedEffect registers the helper as an observer. From then on, each new props value
 * is written into propsState, and that state redraws SearchScreen. Clicks on results come back
 * through navigateToResult, which maps each result type to a navigator destination or a discovery
 * list. The focus tick is kept on the fragment instead of in composition, so its count survives a
 * recreated view.
 */
package com.galrotro.android.search.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.navigation.AppSearchDiscoveryNavigable
import com.galrotro.android.search.core.model.SearchResultEvent
import com.galrotro.android.search.core.model.SearchResultList
import com.galrotro.android.search.core.model.SearchResultPass
import com.galrotro.android.search.core.model.SearchResultPerformer
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.core.model.SearchResultSuggestion
import com.galrotro.android.search.core.model.SearchResultVenue
import com.galrotro.android.search.presentation.SearchContentState
import com.galrotro.android.search.presentation.SearchFilter
import com.galrotro.android.search.presentation.SearchMessage
import com.galrotro.android.search.presentation.SearchModel
import com.galrotro.android.search.presentation.SearchPresentation
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.domain.common.constraint.PageViewId.Companion.create
import com.galrotro.domain.view.util.UniqueFeatureViewIdentifierFactory
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import java.util.UUID

/**
 * The constructor receives the provider for the dependency graph, plus the two navigation entry
 * points that navigateToResult uses.
 */
class SearchFragment(
    provider: FeatureDependencyGraphProvider<SearchFragment.Dependencies>,
    private val navigator: Navigator,
    private val searchDiscoveryNavigable: AppSearchDiscoveryNavigable,
) : Fragment(), RumScreen {

    /**
     * Holds the runtime helper. setContent receives this helper directly, while the screen's own
     * helper is resolved separately through the feature component.
     */
    class Dependencies(
        val runtimeHelper: OolongRuntimeHelper<SearchMessage, SearchModel, SearchProps, Parcelable>,
    )

    override val rumViewName: RumViewName = RumViewName.SEARCH

    /**
     * Resolved through the provider when first read, and onCreateView is the first place that
     * reads it.
     */
    private val dependencies: Dependencies by featureDependencies(provider)

    /**
     * A single formatter per fragment instance, shared by every recomposition of SearchScreen.
     */
    private val eventDateFormatter = EventDateFormatter.Impl()

    // Tick passed to the search screen; each increment asks it to request focus.
    // Incremented once when the "AutoFocus" argument is set.
    val focusRequestTick = mutableIntStateOf(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setContent(dependencies.runtimeHelper) {
            // rememberSaveable keeps the same page view id across recreation, so the pageViewId
            // stored in the model stays the same for this screen instance.
            val pageViewId = rememberSaveable {
                UniqueFeatureViewIdentifierFactory.create()
            }
            // The parcelable is ignored because onSaveInstanceState always returns null, so the
            // model is rebuilt from the fragment arguments every time.
            val initModel: (Parcelable?) -> SearchModel = { _ ->
                val args = arguments
                val initialFilter = when (args?.getInt("Filter", 0) ?: 0) {
                    1 -> SearchFilter.EVENTS
                    2 -> SearchFilter.PERFORMERS
                    3 -> SearchFilter.VENUES
                    else -> SearchFilter.ALL
                }
                val enablePreviousSearches = args?.getBoolean("EnablePreviousSearches", true) ?: true
                val enableEventTracking = args?.getBoolean("EnableEventTracking", false) ?: false
                val enablePerformerTracking = args?.getBoolean("EnablePerformerTracking", false) ?: false
                val enableVenueTracking = args?.getBoolean("EnableVenueTracking", false) ?: false
                val performerUiOrigin =
                    args?.getSerializable("PerformerUiOrigin") as? TsmEnumPerformerUiOrigin
                        ?: TsmEnumPerformerUiOrigin.NAV_BAR_SEARCH
                val eventUiOrigin =
                    args?.getSerializable("EventUiOrigin") as? TsmEnumEventUiOrigin
                        ?: TsmEnumEventUiOrigin.NAV_BAR_SEARCH
                val venueUiOrigin =
                    args?.getSerializable("VenueUiOrigin") as? TsmEnumVenueUiOrigin
                        ?: TsmEnumVenueUiOrigin.NAV_BAR_SEARCH
                SearchModel(
                    initialFilter,
                    enablePreviousSearches,
                    enableEventTracking,
                    enablePerformerTracking,
                    enableVenueTracking,
                    // A results link hands its query in; the screen searches it once drawn.
                    args?.getString("Query"),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptySet(),
                    emptySet(),
                    emptySet(),
                    SearchContentState.CONTENT,
                    null,
                    pageViewId,
                    performerUiOrigin,
                    eventUiOrigin,
                    venueUiOrigin,
                )
            }

            // Nothing is written to saved state, so a restore runs initModel again and gets the
            // values from the arguments.
            val onSaveInstanceState: (SearchModel) -> Parcelable? = { _ -> null }

            // A saved key lets scopingViewModel find the same scoped instance after recreation,
            // while a fresh composition gets a new random key.
            val viewModelKey = rememberSaveable { UUID.randomUUID().toString() }

            val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
            val featureHost = featureScopeProvisioning.featureHost
            val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
            // Fails immediately here, before any scoping is attempted, if the composition has no
            // store owner.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner is associated with the underlying View")
            val lifecycleOwner = LocalLifecycleOwner.current
            // Remembered, so the pair keeps the owners present at the first composition for as
            // long as this call site stays composed.
            val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }

            // Resolved once per composition: looks up the feature component for the presentation
            // and takes its runtime dependencies.
            val runtimeDependencies = remember {
                // The factory lambda runs only when no scoped instance exists yet for this key. It
                // builds the component from the provider registered under the presentation's
                // qualified name.
                scopingViewModel(scopeOwner, viewModelKey) {
                    val key = SearchPresentation::class.qualifiedName
                    val componentProvider = featureComponentProviders[key]
                        ?: error("Expected a feature component provider for $key, but one did not exist.")
                    // An error is thrown if the provider is missing, or if its component's
                    // dependencies are not runtime dependencies for these message, model and props
                    // types.
                    componentProvider(featureHost)
                }.component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<SearchMessage, SearchModel, SearchProps, Parcelable>>
                    ?: error("The component doesn't provide a runtime helper.")
            }

            val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
            val propsState = remember { mutableStateOf<SearchProps?>(null) }
            // qualifiedName is null for local or anonymous classes, so the constant keeps the
            // saved-state key non-null.
            val savedStateKey = SearchPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
            val isPreview = featureScopeProvisioning.isPreview

            // Because the key is Unit, the wiring runs once per entry into composition. In preview
            // it is skipped, so props stay null and nothing is drawn.
            LaunchedEffect(Unit) {
                if (isPreview) return@LaunchedEffect
                val runtimeHelper = runtimeDependencies.runtimeHelper
                // The observer is configured first, with the initModel builder and a callback that
                // writes each new props value into propsState. The lifecycle handler is registered
                // only after that.
                runtimeHelper.configureViewAsObserver(
                    savedStateRegistryOwner,
                    onSaveInstanceState,
                    initModel,
                    { newProps: SearchProps -> propsState.value = newProps },
                    savedStateKey,
                )
                // The handler gets the same helper and the flag telling whether the lifecycle is
                // being removed, so it can react to later lifecycle events.
                lifecycleOwner.lifecycle.addObserver(
                    OolongLifecycleHandler(runtimeDependencies.runtimeHelper, lifecycleIsRemoving),
                )
            }

            // Reading the state here subscribes this composition to it, so the screen appears as
            // soon as the first props are stored.
            val props = propsState.value
            if (props != null) {
                // Starts false and becomes true on ON_RESUME. Because it is remembered inside the
                // props block, it starts false again whenever the block re-enters composition.
                var canClaimFocus by remember { mutableStateOf(false) }
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                    canClaimFocus = true
                }
                // Runs each time this block enters composition after the first props arrive, once
                // the fragment has resumed. The
                // tick lives on the fragment, so a recreated view with AutoFocus set asks for
                // focus again and the count keeps rising.
                LaunchedEffect(canClaimFocus) {
                    // For example, with AutoFocus true, the first resume moves the tick from 0 to
                    // 1. A later recreated view then moves it from 1 to 2.
                    if (canClaimFocus && arguments?.getBoolean("AutoFocus", false) == true) {
                        focusRequestTick.intValue++
                    }
                }
                // onBackClick is passed only when ShowBackButton is true, and it then forwards to
                // the activity's back dispatcher. ApplyStatusBarInset defaults to false.
                SearchScreen(
                    props = props,
                    eventDateFormatter = eventDateFormatter,
                    onItemClick = ::navigateToResult,
                    autoFocusTick = focusRequestTick.intValue,
                    onBackClick = if (arguments?.getBoolean("ShowBackButton", false) == true) { { requireActivity().onBackPressedDispatcher.onBackPressed() } } else null,
                    applyStatusBarInset = arguments?.getBoolean("ApplyStatusBarInset", false) ?: false,
                )
            }
        }
    }

    /**
     * Clicks that arrive while the fragment is not resumed are dropped without navigating.
     */
    private fun navigateToResult(item: SearchResultProps) {
        if (!isResumed) return
        // Plain performers pass null as their pass type, and pass performers pass their passType
        // in its place. Both venue variants open the same venue destination by id.
        when (item) {
            is SearchResultEvent -> navigator.navigate(EventScreenNavDestination(item.eventId))
            is SearchResultPerformer -> navigator.navigate(
                PerformerNavDestination(
                    PerformerNavDestination.PerformerArgs.ById(item.performerId, null, null),
                ),
            )

            is SearchResultVenue -> navigator.navigate(
                VenueNavDestination(VenueNavDestination.VenueArgs.ById(item.venueId)),
            )

            is SearchResultPass.Performer -> navigator.navigate(
                PerformerNavDestination(
                    PerformerNavDestination.PerformerArgs.ById(
                        item.performerId,
                        item.passType,
                        null,
                    ),
                ),
            )

            is SearchResultPass.Venue -> navigator.navigate(
                VenueNavDestination(VenueNavDestination.VenueArgs.ById(item.venueId)),
            )

            is SearchResultList -> searchDiscoveryNavigable.openList(
                item.resource,
                item.name,
            )

            is SearchResultSuggestion -> {
                // The title is resolved from the context once, before branching, and each
                // suggestion branch passes it to the matching discovery screen.
                val context = requireContext()
                val title = item.getTitle(context)
                // The inner when covers Popular, EventsByMyPerformers and
                // JustAnnouncedByMyPerformers, and each one opens its own discovery list.
                when (item) {
                    SearchResultSuggestion.Popular -> searchDiscoveryNavigable.openPopular(
                        title,
                    )

                    SearchResultSuggestion.EventsByMyPerformers -> searchDiscoveryNavigable.openEventsByMyPerformers(
                        title = title,
                    )

                    SearchResultSuggestion.JustAnnouncedByMyPerformers -> searchDiscoveryNavigable.openJustAnnouncedByMyPerformers(
                        title = title,
                    )
                }
            }
        }
    }
}
