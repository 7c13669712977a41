/*
 * Closed set of browse date choices: four fixed options, or a custom range holding start and end
 * milliseconds.
 */
package com.galrotro.android.browse.core.model

/**
 * Date filter for browse feed queries.
 */
sealed interface DateFilter {
    data object None : DateFilter
    data object Today : DateFilter
    data object Tomorrow : DateFilter
    data object Weekend : DateFilter
    data class CustomRange(val startMillis: Long, val endMillis: Long) : DateFilter
}
