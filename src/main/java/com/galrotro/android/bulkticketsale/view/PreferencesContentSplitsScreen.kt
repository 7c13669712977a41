/*
 * Draws a navigation destination that shows Splits, ignoring both the animated scope and the
 * back-stack entry it is given. It passes along the same bottom-sheet modifier, preferences
 * controller, close action and remembered loaded props that the seats destination uses. Tracing
 * brackets the call only while a trace is in progress.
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

internal class PreferencesContentSplitsScreen(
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
                -494066123,
                changed,
                -1,
                "com.galrotro.android.bulkticketsale.view.BulkTicketSalePreferencesComposables.PreferencesContent.<anonymous>.<anonymous> (BulkTicketSalePreferencesComposables.kt:161)",
            )
        }
        // Reading `value!!` means Splits can compose only once Loaded props are stored; if the
        // state is null at this point, NullPointerException is thrown before Splits runs. The flag
        // values are constants, not computed from the incoming `changed`, and the fifth argument
        // is always passed as null.
        BulkTicketSalePreferencesComposables.Splits(
            bottomSheetContentModifier,
            rememberedLoadedProps.value!!,
            preferencesNavController,
            closeAction,
            null,
            composer,
            197190,
            16,
        )
        // This mirrors the guarded traceEventStart, so a section is ended only when one was begun
        // under an active trace.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
