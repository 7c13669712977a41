package com.galrotro.android.dayofevent.widgets.directions.lyft

/**
 * A Lyft ride's cost estimate, as the text the Lyft button shows for it.
 */
data class LyftCostEstimate(val text: CharSequence)
