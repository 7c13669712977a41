/*
 * Reports the selected filter's error or shown state at most once per filter, remembering reported
 * filters in two MutableState sets that callers must reuse across runs. The coroutine arguments
 * are ignored and nothing suspends.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SellActivityListComposablesContentLambda(
    private val isError: Boolean,
    private val selectedFilter: ActivityListingFilter,
    private val onScreenError: (ActivityListingFilter) -> Unit,
    private val isLoaded: Boolean,
    private val onScreenShown: (ActivityListingFilter, Int) -> Unit,
    private val currentItemCount: Int,
    private val trackedErrors: MutableState<Set<ActivityListingFilter>>,
    private val trackedFilters: MutableState<Set<ActivityListingFilter>>,
) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by { _, _ ->
        if (isError && !trackedErrors.value.contains(selectedFilter)) {
            onScreenError(selectedFilter)
            // An error already recorded for this filter falls through to the loaded branch, so a
            // loaded screen can still report that filter as shown.
            trackedErrors.value = trackedErrors.value + selectedFilter
        } else if (isLoaded) {
            if (!trackedFilters.value.contains(selectedFilter)) {
                onScreenShown(selectedFilter, currentItemCount)
                trackedFilters.value = trackedFilters.value + selectedFilter
            }
        }
        Unit
    }
