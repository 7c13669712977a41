package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Shows a network error toast whenever [errorCount] increases and reports the toast's
 * visibility through [onVisibilityChanged].
 */
@Composable
fun PaginationErrorToast(
    errorCount: Int,
    onVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier
) {
    val toastState = rememberDesignSystemToastState()

    // Keep the latest callback without re-triggering the visibility collector below.
    val currentOnVisibilityChanged = rememberUpdatedState(onVisibilityChanged)

    // Report visibility changes; a hide is held back for TOAST_REPLACEMENT_GAP so a toast
    // that is replaced in quick succession doesn't report a brief `false`.
    LaunchedEffect(toastState.value) {
        snapshotFlow { toastState.value.isVisible }
            .ignoringBriefHides(TOAST_REPLACEMENT_GAP)
            .collect { isVisible ->
                currentOnVisibilityChanged.value(isVisible)
            }
    }

    // Report the toast as hidden when this leaves the composition.
    DisposableEffect(Unit) {
        onDispose { currentOnVisibilityChanged.value(false) }
    }

    val errorMessage = stringResource(R.string.sg_error_network_issue)

    // Starts at the initial count, so only later increases show a toast.
    val lastShownErrorCount = remember { mutableIntStateOf(errorCount) }

    LaunchedEffect(errorCount) {
        // Counts that drop are ignored and the stored maximum is kept, so a later error must pass
        // the highest count already shown.
        if (errorCount > lastShownErrorCount.intValue) {
            lastShownErrorCount.intValue = errorCount
            toastState.value.showToast(errorMessage, style = DesignSystemToastStyle.Critical)
        }
    }

    DesignSystemToast(toastState.value, modifier)
}

/**
 * Calls [onNearEnd] when the last visible item is within [threshold] items of the end, once
 * armed. The check re-runs when the near-end state changes, or when [total] changes if
 * [trackTotal] is set.
 */
@Composable
fun LazyListState.onScrolledNearEnd(
    threshold: Int,
    total: Int?,
    initiallyArmed: Boolean,
    trackTotal: Boolean,
    onNearEnd: () -> Unit
) {
    // True when the last visible item is within [threshold] of the end ([total] or the list's item count).
    val nearEnd by remember(this, total, threshold) {
        derivedStateOf {
            // With no visible items, the list is not treated as near its end.
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            val totalItems = total ?: layoutInfo.totalItemsCount
            // A zero total counts as not near the end. With threshold 3 and 20 items, this turns
            // true once the last visible index reaches 17.
            totalItems > 0 && lastVisible.index >= totalItems - threshold
        }
    }
    // Gets armed once a non-empty list is away from its end
    val armed = remember { mutableStateOf(initiallyArmed) }
    // Keying on total when trackTotal is set re-runs the check after a page loads while the list
    // is still near its end, so onNearEnd can fire again without scrolling away.
    LaunchedEffect(nearEnd, if (trackTotal) total else null) {
        if (nearEnd) {
            if (armed.value) onNearEnd()
        } else if (layoutInfo.totalItemsCount > 0) {
            // An empty list never arms, so the near-end state during the first empty layout can't
            // trigger a load. Once armed, this stays armed.
            armed.value = true
        }
    }
}

// Emits `true` at once; a `false` is emitted only after [gap], unless a newer value replaces it first.
private fun Flow<Boolean>.ignoringBriefHides(gap: Duration): Flow<Boolean> =
    transformLatest { isVisible ->
        if (!isVisible) {
            // transformLatest cancels this delay when a newer value arrives, so a hide followed by
            // a show within the gap is never emitted.
            delay(gap)
        }
        emit(isVisible)
    }

// quiet window before reporting `isVisible = false`
private val TOAST_REPLACEMENT_GAP = 600.milliseconds
