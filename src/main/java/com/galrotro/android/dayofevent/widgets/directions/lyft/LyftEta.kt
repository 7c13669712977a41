package com.galrotro.android.dayofevent.widgets.directions.lyft

/**
 * A Lyft ride's pickup time estimate, as the text the Lyft button shows for it.
 */
data class LyftEta(val text: CharSequence)
