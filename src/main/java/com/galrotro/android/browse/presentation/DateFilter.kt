/*
 * Filter choices for browsing: four fixed options plus a custom range of two Long bounds.
 */
package com.galrotro.android.browse.presentation

import androidx.compose.runtime.Immutable

sealed interface DateFilter {
    @Immutable
    data object None : DateFilter

    @Immutable
    data object Today : DateFilter

    @Immutable
    data object Tomorrow : DateFilter

    @Immutable
    data object Weekend : DateFilter

    /**
     * No check here that startMillis precedes endMillis.
     */
    @Immutable
    data class CustomRange(
        val startMillis: Long,
        val endMillis: Long,
    ) : DateFilter
}
