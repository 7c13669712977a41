/*
 * Pairs a listings Pill with its selection State and an optional label, using data class equality
 * and copy.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.api.listings.model.Pill

@StabilityInferred(parameters = 0)
data class PillViewModel(
    val pill: Pill,
    val state: State,
    val customLabel: String?
) {

    enum class State {
        NORMAL,
        SELECTED
    }
}
