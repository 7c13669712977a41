/*
 * Measures a composable's window bounds as a Mapbox ScreenBox and shrinks such a box by padding
 * insets. The modifier reports pixel bounds after each placement. Callers can pass that box to
 * rememberScreenBoxWithInsets with dp insets to get the inner region, which is rebuilt when the
 * box, insets or layout direction change.
 */
package com.galrotro.maps.mapbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate

internal fun Modifier.onScreenboxChanged(onScreenboxChanged: (ScreenBox) -> Unit): Modifier = this.onGloballyPositioned {
    val positionInWindow = it.positionInWindow()
    // The max corner is min plus the measured size in pixels, so a 200×100 node at (10, 50) gives
    // a box from (10, 50) to (210, 150).
    val boxCoordinates = ScreenBox(
        min = ScreenCoordinate(
            x = positionInWindow.x.toDouble(),
            y = positionInWindow.y.toDouble(),
        ),
        max = ScreenCoordinate(
            x = positionInWindow.x.toDouble() + it.size.width,
            y = positionInWindow.y.toDouble() + it.size.height,
        ),
    )
    onScreenboxChanged(boxCoordinates)
}

@Composable
internal fun rememberScreenBoxWithInsets(screenBox: ScreenBox?, insets: PaddingValues): State<ScreenBox?> {
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current.density
    // Each inset is converted from dp to pixels with density, so at density 2 a 16 dp left inset
    // moves min.x from 10 to 42.
    return remember(screenBox, insets, layoutDirection) {
        derivedStateOf {
            // A null box yields null.
            screenBox?.let {
                ScreenBox(
                    min = ScreenCoordinate(
                        x = it.min.x + insets.calculateLeftPadding(layoutDirection).value * density,
                        y = it.min.y + insets.calculateTopPadding().value * density,
                    ),
                    max = ScreenCoordinate(
                        x = it.max.x - insets.calculateRightPadding(layoutDirection).value * density,
                        y = it.max.y - insets.calculateBottomPadding().value * density,
                    ),
                )
            }
        }
    }
}
