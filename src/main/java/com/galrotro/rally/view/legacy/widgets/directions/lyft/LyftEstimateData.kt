/*
 * Outcome of a Lyft estimate: unknown, an error with an optional message, or nullable currency,
 * cost range and ETA.
 */
package com.galrotro.rally.view.legacy.widgets.directions.lyft

sealed class LyftEstimateData {
    data object Unknown : LyftEstimateData()
    data class Error(val message: String?) : LyftEstimateData()
    data class Data(
        val currency: String?,
        val costEstimateMin: Int?,
        val costEstimateMax: Int?,
        val eta: Int?,
    ) : LyftEstimateData()
}
