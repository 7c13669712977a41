/*
 * Compose content for MyTicketsFragment. The main composable draws the toolbar, showing sell and
 * add buttons according to buttonBarState and wiring each button to a fragment action. It shows
 * AddTicketsDialog when signed-in props ask for it. When window insets are applied, it also sets
 * the status bar icon style on every resume. The overlay composable passes the fragment's news
 * observers and toast analytics to the toast composable.
 */
package com.galrotro.mytickets.view

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.mytickets.presentation.Props

@Composable
internal fun MyTicketsFragmentComposeContent(fragment: MyTicketsFragment) {
    // Only needed when content is drawn behind the status bar, which is when insets are applied.
    if (fragment.windowInsetsConfig.shouldApplyWindowInsets) {
        val view = LocalView.current
        val context = LocalContext.current
        OnLifecycleEvent { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Keep the status bar icons readable against the screen drawn behind them.
                (context as? Activity)?.window?.let { window ->
                    val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
                    // In day mode the status bar is marked as light, giving dark icons. In night
                    // mode it is not, giving light icons.
                    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !isNightMode
                }
            }
        }
    }

    val buttonBarState = fragment.buttonBarState.value
    fragment.featureDelegate
    // The toolbar paints its own background under the same condition that makes content extend
    // behind the system bars.
    val shouldApplyBackgroundColor = fragment.windowInsetsConfig.shouldApplyWindowInsets
    fragment.featureDelegate

    MyTicketsToolbar(
        isSellButtonEnabled = buttonBarState.showSellButton,
        isAddButtonEnabled = buttonBarState.showAddButton,
        onSellClicked = fragment::onSellClicked,
        onAddClicked = fragment::onAddClicked,
        onTransactionsClicked = fragment::onHangoutsSender,
        shouldApplyBackgroundColor = shouldApplyBackgroundColor,
        modifier = Modifier,
    )

    val currentProps = fragment.props.value
    // Its callbacks come from the props, so dismissing hides it only through a props update that
    // clears isAddTicketsDialogVisible.
    if (currentProps is Props.SignedInProps && currentProps.isAddTicketsDialogVisible) {
        AddTicketsDialog(
            mlbAccountLinking = currentProps.mlbAccountLinking,
            onDismissClicked = currentProps.onAddTicketsDialogDismissed,
            onNflClicked = currentProps.onNflBarcodeSelected,
            onMlbClicked = currentProps.onMlbAccountLinkingSelected,
        )
    }
}

@Composable
internal fun MyTicketsFragmentToastOverlayContent(fragment: MyTicketsFragment) {
    MyTicketsToastOverlayComposable(
        fragment.partiesOverviewNewsObserver,
        fragment.partiesToastAnalytics,
        fragment.mlbAccountLinkingNewsObserver,
        fragment.mlbAccountLinkingToastAnalytics,
    )
}
