/*
 * Stores each reported Float height into shared Compose state, overwriting the previous value so
 * that readers recompose with the new height.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.MutableState

private class EventScreenContentBackgroundHeight(
    private val backgroundHeight: MutableState<Float>,
) : Function1<Float, Unit> {
    override fun invoke(height: Float) {
        backgroundHeight.value = height
    }
}
