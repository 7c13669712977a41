/*
 * Draws a navigation destination that shows Seats, given the animated scope and back-stack entry
 * of the route; neither of those two arguments is read. Seats gets the bottom-sheet modifier, the
 * preferences controller, the close action and whatever loaded props the shared state currently
 * holds. The call is wrapped in a trace section only while tracing is active.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import kotlin.jvm.internal.Lambda

internal class PreferencesContentSeatsScreen(
    val bottomSheetContentModifier: Modifier,
    val preferencesNavController: NavHostController,
    val closeAction: () -> Unit,
    val rememberedLoadedProps : MutableState<BulkPreferencesProps.Loaded?>
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1636413708,
                changed,
                -1,
                "com.galrotro.android.bulkticketsale.view.BulkTicketSalePreferencesComposables.PreferencesContent.<anonymous>.<anonymous> (BulkTicketSalePreferencesComposables.kt:148)",
            )
        }
        // The `!!` makes it a precondition that the remembered state already holds Loaded props
        // when this destination composes; a null value throws NullPointerException here. The flag
        // arguments are fixed constants rather than derived from `changed`, and the fifth argument
        // is always null.
        BulkTicketSalePreferencesComposables.Seats(
            bottomSheetContentModifier,
            rememberedLoadedProps.value!!,
            preferencesNavController,
            closeAction,
            null,
            composer,
            197190,
            16,
        )
        // Ends the trace section under the same guard as the start above, so the start and end
        // calls stay paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
