/*
 * Hosts the bulk event selection flow: a screen-level composable connects a presentation runtime
 * to Compose, and a stateless composable draws a two-route navigation host from the props that
 * runtime supplies. The screen gets a component scoped by a saved random key, takes its runtime
 * dependencies, and then, inside one long-lived effect, configures the runtime helper, attaches a
 * lifecycle handler and binds the provided effects. The only writer of the props state is the
 * callback passed to the runtime helper, and nothing is drawn until that callback has run. From
 * the seat set list the user moves to ticket group selection, and selling passes the ticket groups
 * of the ticked events to onSubmit.
 */
package com.galrotro.android.bulkeventselection.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionModel
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionPresentation
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProvidedEffects
import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import java.util.UUID
import kotlinx.coroutines.awaitCancellation

/**
 * Navhost composable that shows the Bulk Event Selection flow.
 */
object BulkEventSelectionComposables {
    /**
     * Stateless: onDismiss runs only for back from the first route, and onSubmit gets the result
     * built when the user taps sell on the second route.
     */
    @Composable
    public fun BulkEventSelection(
        props: BulkEventSelectionProps,
        onDismiss: () -> Unit,
        onSubmit: (BulkEventSelectionResult?) -> Unit,
    ) {
        // The remembered controller keeps the back stack across recompositions, and the nav graph
        // reuses it to move between the two routes.
        val navController = rememberNavController()
        // fullscreen navhost with a background
        NavHost(
            navController = navController,
            startDestination = "setSetSelection",
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                .fillMaxSize()
                .consumeClicks(),
        ) {
            // goBack leaves the whole flow, while back on the ticket group route only pops to the
            // seat set list.
            bulkEventSelectionNavGraph(
                props = props,
                goBack = {
                    onDismiss()
                },
                controller = navController,
                dismiss = { request ->
                    onSubmit(request)
                },
            )
        }
    }

    /**
     * The suppression covers the two unchecked casts below, on the generic runtime helper and on
     * the provided effects helper.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun BulkEventSelectionScreen(
        onDismiss: () -> Unit,
        onSubmit: (BulkEventSelectionResult?) -> Unit,
    ) {
        // Both sub-models start Uninitialized, and the Nothing? parameter matches
        // onSaveInstanceState returning null, so no saved model is ever passed back in.
        val initModel: (Nothing?) -> BulkEventSelectionModel = {
            BulkEventSelectionModel(
                BulkEventSelectionModel.SeatSetSelectionModel.Uninitialized,
                BulkEventSelectionModel.TicketGroupSelectionModel.Uninitialized,
            )
        }
        // nothing is carried over through the saved instance state
        val onSaveInstanceState: (BulkEventSelectionModel) -> Nothing? = { null }
        // An anonymous object with no members of its own, which is what the provided effects
        // helper binds in the effect below.
        val providedEffects = object : BulkEventSelectionProvidedEffects {}

        // rememberSaveable keeps this key across activity recreation, so scopingViewModel is asked
        // for the same scope again instead of a new one.
        val scopeKey = rememberSaveable { UUID.randomUUID().toString() }
        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureHost = featureScopeProvisioning.featureHost
        val featureComponentProviders = featureScopeProvisioning.featureComponentProviders

        // Fails fast, because the component scoping below needs a view model store.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")

        val lifecycleOwner = LocalLifecycleOwner.current
        // remember has no keys, so the owners captured in the first composition stay in use for as
        // long as this composable stays in composition.
        val lifecycleAndViewModelStoreOwner = remember {
            LifecycleAndViewModelStoreOwner(
                lifecycleOwner = lifecycleOwner,
                viewModelStoreOwner = viewModelStoreOwner,
            )
        }

        // The factory finds the component provider by the presentation class's qualified name and
        // calls it with the feature host, and it throws if no provider is registered under that
        // name.
        val runtimeDependencies = remember {
            val component = lifecycleAndViewModelStoreOwner.scopingViewModel(
                scopeKey,
            ) {
                val providerKey = BulkEventSelectionPresentation::class.qualifiedName
                val componentContract = featureComponentProviders[providerKey]
                    ?: error("Expected a feature component provider for ${providerKey}, but one did not exist.")
                componentContract.invoke(featureHost)
            }.component

            // The component must expose runtime dependencies, or the screen throws before it draws
            // anything.
            component.dependencies as? PresentationRuntimeDependencies<*>
                ?: error("The component doesn't provide a runtime helper.")
        }

        val savedStateRegistryOwner =
            LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current

        // The same dependencies must also be PresentationDependencies with a non-null
        // providedEffectsHelper, and either failure throws the same message.
        val helper = remember(providedEffects) {
            (
                runtimeDependencies as? PresentationDependencies<*, *>
                    ?: error(
                        "Missing a matching provider for ProvidedEffectsHelper<${BulkEventSelectionProvidedEffects::class.qualifiedName}>. " +
                            "Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.",
                    )
                ).providedEffectsHelper
                ?: error(
                    "Missing a matching provider for ProvidedEffectsHelper<${BulkEventSelectionProvidedEffects::class.qualifiedName}>. " +
                        "Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.",
                )
        }

        // Stays null until the runtime helper sends props through the callback given in the effect
        // below.
        val props = remember { mutableStateOf<BulkEventSelectionProps?>(null) }

        // qualifiedName is null for local or anonymous classes, which is why there is a fixed
        // fallback key.
        val savedStateKey = BulkEventSelectionPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so the wiring runs once per entry into composition and its coroutine is
        // cancelled when the screen leaves composition.
        LaunchedEffect(Unit) {
            // In previews no runtime is wired, so props stays null and this screen draws nothing.
            if (isPreview) return@LaunchedEffect

            val runtimeHelper = runtimeDependencies.runtimeHelper
                as OolongRuntimeHelper<BulkEventSelectionMessage, BulkEventSelectionModel, BulkEventSelectionProps, Nothing>
            // Passes in the saved-state owner, the save and initial-model lambdas, the props sink
            // and the key, and the sink is the only place props gets written.
            runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { props.value = it },
                savedStateKey,
            )

            // Given lifecycleIsRemoving so the handler can tell the lifecycle of a screen being
            // removed from other lifecycle changes.
            val lifecycleHandler = OolongLifecycleHandler(
                runtimeHelper,
                lifecycleIsRemoving,
            )
            lifecycleOwner.lifecycle.addObserver(lifecycleHandler)

            // awaitCancellation suspends forever, so the finally block runs only on cancellation
            // and removes the observer, so that it does not outlive the screen.
            try {
                (requireNotNull(helper) as ProvidedEffectsHelper<BulkEventSelectionProvidedEffects>).bind(providedEffects, lifecycleOwner.lifecycleScope)
                awaitCancellation()
            } finally {
                lifecycleOwner.lifecycle.removeObserver(lifecycleHandler)
            }
        }

        // Draws nothing until the first props arrive, and after that it redraws with each new
        // props value.
        props.value?.let {
            BulkEventSelection(
                props = it,
                onDismiss = onDismiss,
                onSubmit = onSubmit,
            )
        }
    }

    /**
     * The seat set list first; tapping a seat set loads its ticket groups and opens their
     * selection. Selling hands the ticket groups of the events ticked on to dismiss.
     */
    private fun NavGraphBuilder.bulkEventSelectionNavGraph(
        props: BulkEventSelectionProps,
        goBack: () -> Unit,
        controller: NavHostController,
        dismiss: (BulkEventSelectionResult?) -> Unit,
    ) {
        // This route string has to match startDestination exactly, or the host cannot find its
        // first screen.
        composable("setSetSelection") {
            BulkEventSelectionSeatSetSelectionComposables.SeatSetSelection(
                props = props.seatSetSelectionProps,
                onNavigateBack = goBack,
                onVenueGroupingSelected = { args ->
                    props.onLoadSeatSetGrouping(args)
                    controller.navigate("ticketGroupSelection")
                },
            )
        }

        // Reached only from the seat set route, after onLoadSeatSetGrouping has been called with
        // the chosen grouping.
        composable("ticketGroupSelection") {
            // For a payload of {A: true, B: false, C: true}, filterValues keeps A and C, so the
            // result holds two metas built from their ticketGroupIds in map order, and an empty or
            // all-false payload gives an empty list.
            BulkEventSelectionTicketGroupSelectionComposables.TicketGroupSelection(
                props = props.ticketGroupSelectionProps,
                onBackClick = {
                    controller.popBackStack()
                },
                onSellClick = { eventPayload ->
                    // Only the events left ticked are sold, each by its ticket group.
                    dismiss(
                        BulkEventSelectionResult(
                            ticketGroups = eventPayload.filterValues { it }.keys.map { event ->
                                props.ticketGroupMetaBuilder(event.ticketGroupId)
                            },
                        ),
                    )
                },
            )
        }
    }
}
