/*
 * Holds the look of a quantity pill. toString is overridden to print "Props(" in place of the
 * class name, while equals and hashCode still cover all four fields; a null borderStroke is
 * allowed.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors

import com.galrotro.android.design.abi.theme.DesignSystemTypography

data class QuantityPillProps(
    val text: String,
    val buttonColors: ButtonColors,
    val textColor: DesignSystemTypography.Color,
    val borderStroke: BorderStroke?,
) {
    override fun toString(): String =
        "Props(text=$text, buttonColors=$buttonColors, textColor=$textColor, borderStroke=$borderStroke)"
}
