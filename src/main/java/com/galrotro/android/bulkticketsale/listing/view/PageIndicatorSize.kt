/*
 * Copies each reported IntSize into shared Compose state, replacing the previous value so that
 * readers recompose with it.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class PageIndicatorSize(
    private val size: MutableState<IntSize>,
) : Function1<IntSize, Unit> {
    override fun invoke(intSize: IntSize) {
        size.value = intSize
    }
}
