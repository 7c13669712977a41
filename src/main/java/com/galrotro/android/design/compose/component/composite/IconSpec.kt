package com.galrotro.android.design.compose.component.composite

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Spec for showing an icon on the toast.
 * @property icon The icon to show
 * @param color The color used to tint the icon.
 */
internal data class IconSpec(
    val icon: Painter,
    val color: Color,
)
