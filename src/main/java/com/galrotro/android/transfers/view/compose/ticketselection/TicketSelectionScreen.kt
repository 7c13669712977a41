/*
 * Renders a ticket selection screen from props that a presentation runtime pushes in.
 * TransferTicketSelectionScreen resolves the feature component through a scoped view model and
 * connects the runtime helper to the view with two result handlers and a lifecycle observer. It
 * keeps each props update in composition state. Once the props are Loaded, it passes them to
 * TicketSelectionScreenContent, which lists the ticket groups and scrolls to the first group
 * holding a selected ticket. When the user continues, that content hands the props back through
 * onPropsChanged.
 */
package com.galrotro.android.transfers.view.compose.ticketselection

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionMessage
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionPresentation
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import java.util.UUID

/**
 * Stateless content for the Loaded state: the caller owns the props and gets the same props object
 * back when the user continues.
 */
@Composable
public fun TicketSelectionScreenContent(
    props: TicketSelectionProps.Loaded,
    onPropsChanged: (TicketSelectionProps.Loaded) -> Unit,
    onAddTickets: () -> Unit,
    onBack: (() -> Unit)? = null,
) {
    val ticketGroups = props.tickets
    // A null selectedTicketIds counts as zero, so the bottom bar always has a number to show.
    val selectedCount = props.selectedTicketIds?.size ?: 0

    // Keyed on the group list, so a new list instance resets this local copy; null becomes an
    // empty list, so the LazyColumn always has a list to iterate.
    var ticketGroupProps by remember(key1 = ticketGroups) {
        mutableStateOf(ticketGroups ?: persistentListOf())
    }
    val listState = rememberLazyListState()

    // Keep the displayed groups in sync with the latest props
    LaunchedEffect(key1 = props) {
        ticketGroupProps = props.tickets
    }

    // Scroll to the first group that contains a selected ticket
    LaunchedEffect(key1 = ticketGroups == null) {
        // Waits 200 ms before reading the groups, so the scroll uses whatever groups the props
        // effect has applied by then.
        delay(200)

        if (ticketGroupProps.isNotEmpty()) {
            // Each group is one LazyColumn item, so the group index is also the item index; for
            // groups [none selected, none selected, one selected] this gives 2.
            val selectedPosition = ticketGroupProps.indexOfFirst {
                it.tickets.any { it.isSelected }
            }

            // The value -1 means no group has a selected ticket, so the list keeps its position.
            if (selectedPosition >= 0) {
                listState.animateScrollToItem(selectedPosition)
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .background(color = DesignSystemTheme.colors.backgroundPrimary)
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars),
        topBar = {
            TicketSelectionComposables.AppBar(
                onBack = onBack,
                onAddTickets = onAddTickets,
            )
        },
        bottomBar = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The first background, the 0.5 dp padding and the second background together draw
                // a 0.5 dp borderSecondary outline around the bar.
                TicketSelectionComposables.SelectedCount(
                    selectedCount = selectedCount,
                    onContinue = { onPropsChanged(props) },
                    modifier = Modifier
                        .background(
                            color = DesignSystemTheme.colors.borderSecondary,
                            shape = RectangleShape,
                        )
                        .padding(.5.dp)
                        .background(
                            color = DesignSystemTheme.colors.backgroundPrimary,
                            shape = RectangleShape,
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth(),
                )
            }
        },
    ) {
        // The Scaffold padding keeps the list clear of the top and bottom bars.
        LazyColumn(
            modifier = Modifier
                .padding(it),
            state = listState,
        ) {
            items(ticketGroupProps) { ticketGroup ->
                TicketSelectionComposables.TicketSelectionTicketGroup(ticketGroup)
            }
        }
    }
}

/**
 * Hosts the presentation runtime and draws nothing until the props it pushes are Loaded.
 */
@Composable
public fun TransferTicketSelectionScreen(
    transferKey: String,
    onPropsChanged: (TicketSelectionProps.Loaded) -> Unit,
    onBack: () -> Unit,
    onDone: (() -> Unit)? = null,
    existingTicketIds: List<String>?,
) {
    // A new handler is built when transferKey or existingTicketIds change, but the Unit-keyed
    // effect below passes on only the instance present at its first run.
    val transferSelectionHandler = remember(key1 = transferKey, key2 = existingTicketIds) {
        TransferSelectionHandler(transferKey = transferKey, existingTicketIds = existingTicketIds)
    }
    val seatBarResultHandler = remember { SeatBarHandler() }
    // rememberSaveable keeps this key through recreation and saved state, so the scoping view
    // model and its component are found again rather than rebuilt.
    val presentationKey = rememberSaveable {
        UUID.randomUUID().toString()
    }

    val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
    val featureHost = featureScopeProvisioning.featureHost
    val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner is associated with the underlying View")
    val lifecycleOwner = LocalLifecycleOwner.current
    val ownerScope: LifecycleAndViewModelStoreOwner = remember {
        LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner)
    }
    val coreDependencies = remember {
        val component = ownerScope.scopingViewModel(
            key = presentationKey,
        ) {
            // Providers are looked up by the presentation's qualified class name, and a missing
            // provider fails at once with an error.
            val providerKey = TicketSelectionPresentation::class.qualifiedName
            featureComponentProviders[providerKey]?.invoke(featureHost)
                ?: error("Expected a feature component provider for $providerKey, but one did not exist.")
        }.component
        // Only the outer type is checked at runtime; the generic arguments are unchecked, and any
        // other dependencies type raises an error.
        @Suppress("UNCHECKED_CAST")
        component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps, Parcelable>>
            ?: error("The component doesn't provide a runtime helper.")
    }
    val lifecycleIsRemoving = LocalLifecycleIsRemoving.current

    val scopingContext = LocalSavedStateRegistryOwner.current

    val providedEffectsHelper = remember<ProvidedEffectsHelper<*>?> { null }

    // The runtime callback fills this holder, and reading holder.value below makes the screen
    // recompose when new props arrive.
    val holder = remember {
        mutableStateOf<TicketSelectionProps?>(value = null)
    }

    // qualifiedName is null for local or anonymous classes, hence the fallback key.
    val savedStateKey = TicketSelectionPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"

    val isPreview = LocalFeatureScopeProvisioning.current.isPreview

    // Runs once while the screen stays in composition; previews skip all runtime wiring.
    LaunchedEffect(key1 = Unit) {
        if (isPreview) {
            return@LaunchedEffect
        }

        val rth = coreDependencies.runtimeHelper
        rth.configureViewAsObserver(
            scopingContext,
            seatBarResultHandler,
            transferSelectionHandler,
            { props: TicketSelectionProps ->
                holder.value = props
            },
            savedStateKey,
        )

        val handler = OolongLifecycleHandler(coreDependencies.runtimeHelper, lifecycleIsRemoving)
        lifecycleOwner.lifecycle.addObserver(handler)
        try {
            // Suspends until the composable leaves composition, so the finally block removes the
            // lifecycle observer exactly then.
            awaitCancellation()
        } finally {
            lifecycleOwner.lifecycle.removeObserver(handler)
        }
    }

    // Null props and any props that are not Loaded render nothing.
    val state = holder.value as? TicketSelectionProps.Loaded

    if (state != null) {
        DesignSystemScaffold(
            edgeToEdge = state.shouldApplyWindowInsets,
            systemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            TicketSelectionScreenContent(state, onPropsChanged, onBack, onDone)
        }
    }
}
