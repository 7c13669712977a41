/*
 * Returns the bottom navigation bar inset in Dp, using Compose WindowInsets first and the view's
 * root window insets as a fallback.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun rememberNavigationBarBottomInset(): Dp {
    val view = LocalView.current
    val density = LocalDensity.current

    val windowInsetsHeight = WindowInsets.navigationBars.getBottom(density)
    if (windowInsetsHeight > 0) {
        // Converts pixels to Dp with the current density, so 126 pixels at density 3.0 gives
        // 42.dp.
        return with(density) { windowInsetsHeight.toDp() }
    } else {
        // The fallback runs only when the Compose inset is zero, and it gives 0.dp when the view
        // has no root insets.
        return ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            ?.let { ci: Insets ->
                ci.bottom
            }
            ?.let { bottomHeight ->
                return@let with(density) { bottomHeight.toDp() }
            }
            ?: 0.dp
    }
}
