/*
 * Draws the lock vector drawable as an icon sized and shifted relative to the font size passed in,
 * converting those text units to dp with the current density.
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

@Composable
private fun PaymentMethodHeaderIcon(
    fontSize: TextUnit,
) {
    // Converting a TextUnit to Dp needs the current density and font scale.
    val density = LocalDensity.current

    // At 16.sp the icon is 20.sp square and moves up 2.4.sp. fillMaxSize comes after the fixed
    // size, so it cannot grow the icon.
    Image(
        modifier = Modifier
            .size(with(density) { (fontSize * 1.25).toDp() })
            .fillMaxSize()
            .offset(y = with(density) { (fontSize * -0.15).toDp() }),
        imageVector = ImageVector.vectorResource(
            id = R.drawable.ic_lock,
        ),
        contentDescription = stringResource(
            id = R.string.icon_content_description_lock,
        )
    )
}
