/*
 * Holds how one quantity pill looks: its label, button colors, text color and border, where a null
 * border means the pill has none.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors

import com.galrotro.android.design.abi.theme.DesignSystemTypography

data class QuantityPillProps(
    val text: String,
    val buttonColors: ButtonColors,
    val textColor: DesignSystemTypography.Color,
    val borderStroke : BorderStroke?,
)
