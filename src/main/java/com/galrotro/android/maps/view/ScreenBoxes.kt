/*
 * Turns Compose padding, given in dp, into a pixel inset of a Mapbox ScreenBox. Start and end
 * padding are resolved to left and right using the layout direction.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate

// Shrinks the screen box by the content padding, converted to pixels.
fun calculateDeckOverlayBox(
    rawScreenBox: ScreenBox?,
    rawContentPadding: PaddingValues,
    density: Float,
    layoutDirection: LayoutDirection,
): ScreenBox? {
    // A null box gives null. Each padding value is multiplied by density, so 16dp left padding at
    // density 2.5 moves min.x right by 40px.
    return rawScreenBox?.let { screenBox ->
        ScreenBox(
            ScreenCoordinate(
                screenBox.min.x + (rawContentPadding.calculateLeftPadding(layoutDirection).value * density),
                screenBox.min.y + (rawContentPadding.calculateTopPadding().value * density)
            ),
            ScreenCoordinate(
                screenBox.max.x - (rawContentPadding.calculateRightPadding(layoutDirection).value * density),
                screenBox.max.y - (rawContentPadding.calculateBottomPadding().value * density)
            )
        )
    }
}
