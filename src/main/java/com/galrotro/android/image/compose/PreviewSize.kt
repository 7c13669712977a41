/*
 * Pairs a width and a height, both given in Dp units.
 */
package com.galrotro.android.image.compose

import androidx.compose.ui.unit.Dp

data class PreviewSize(val width: Dp, val height: Dp)
