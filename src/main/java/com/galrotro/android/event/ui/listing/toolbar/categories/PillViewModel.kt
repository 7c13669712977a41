/*
 * An immutable value that pairs a Pill with a selection state and an optional custom label.
 */
package com.galrotro.android.event.ui.listing.toolbar.categories

import com.galrotro.android.api.listings.model.Pill

data class PillViewModel(
    val pill: Pill,
    val state: State,
    val customLabel: String?,
) {

    enum class State {
        NORMAL,
        SELECTED
    }
}
