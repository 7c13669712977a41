/*
 * Creates the Compose state for a background height, starting at zero until a measured height is
 * written into it.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object EventScreenContentBackgroundHeightInit : () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> = mutableStateOf(0f)
}
