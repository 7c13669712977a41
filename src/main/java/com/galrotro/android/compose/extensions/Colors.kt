package com.galrotro.android.compose.extensions

import androidx.compose.ui.graphics.Color
import com.galrotro.domain.common.ui.ColorRgb

/**
 * Maps an RGB triple to a Compose [Color].
 */
fun ColorRgb.toColor(): Color = Color(red = red, green = green, blue = blue)
