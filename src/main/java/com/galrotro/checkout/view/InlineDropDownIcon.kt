/*
 * Draws the chevron-down vector as an image whose size and vertical offset both come from the
 * given font size, converted to dp through the current density.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.TextUnit

// Chevron sized and shifted relative to the surrounding font size so it lines up with the text.
@Composable
internal fun InlineDropDownIcon(fontSize: TextUnit) {
    val density = LocalDensity.current

    // Size is 1.25 times fontSize, so 16.sp gives 20.sp before conversion to dp. fontSize must be
    // in sp, since an em or Unspecified value cannot be converted.
    val iconModifier = with(density) {
        Modifier
            .size((fontSize * 1.25).toDp())
    }

    val iconOffsetModifier = with(density) {
        // The negative factor lifts the icon: 16.sp gives a shift of 2.4.sp upward.
        val offsetInSp = fontSize * -0.15
        Modifier
            .offset(
                y = offsetInSp.toDp(),
            )
    }

    Image(
        modifier = Modifier
            .fillMaxSize()
            .then(iconModifier)
            .then(iconOffsetModifier),
        imageVector = ImageVector.vectorResource(R.drawable.design_ic_chevron_down),
        contentDescription = stringResource(R.string.design_ic_dropdown_chevron),
    )
}
