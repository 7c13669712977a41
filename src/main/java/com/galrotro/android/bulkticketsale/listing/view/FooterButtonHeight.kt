/*
 * Records the measured pixel height of a laid-out element into shared Int state each time layout
 * coordinates are reported.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private class FooterButtonHeight(
    private val buttonHeight: MutableState<Int>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        buttonHeight.value = coords.size.height
    }
}
