/*
 * Holds one toolbar category's label, optional icon URI and its normal, selected or disabled
 * state.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar.categories

import android.net.Uri

data class HybridUiToolbarCategory(
    val text: String,
    val icon: Uri?,
    val state: State,
) {
    enum class State {
        NORMAL,
        SELECTED,
        DISABLED,
    }
}
