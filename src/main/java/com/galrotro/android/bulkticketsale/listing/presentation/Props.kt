package com.galrotro.android.bulkticketsale.listing.presentation

/**
 * [Props] represents the view state.
 */
internal sealed class Props {
    /**
     * No payload while loading; the view shows the name only once Loaded.
     */
    object Loading : Props()
    data class Loaded(val name: String) : Props()
}
