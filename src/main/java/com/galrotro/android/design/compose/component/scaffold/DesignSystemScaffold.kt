package com.galrotro.android.design.compose.component.scaffold

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.ui.utilities.unwrapAsActivity
import android.graphics.Color as AndroidColor

/**
 * Scaffold that draws [barColor] behind both the status bar and the navigation bar.
 *
 * @param barColor background color of both system bars
 * @param edgeToEdge whether the content is laid out behind the system bars
 * @param style LIGHT or DARK to force the bar appearance, null to pick it by contrast with the bar color
 * @param systemBarsStyle the same as [style], under the name some screens pass it
 */
@Composable
public fun DesignSystemScaffold(
    barColor: Color = Color.Transparent,
    edgeToEdge: Boolean = true,
    style: SystemBarsStyle? = null,
    systemBarsStyle: SystemBarsStyle? = null,
    content: @Composable () -> Unit,
) {
    DesignSystemScaffold(
        statusBarColor = barColor,
        navigationBarColor = barColor,
        edgeToEdge = edgeToEdge,
        style = style ?: systemBarsStyle,
        content = content,
    )
}

/**
 * A custom scaffold that uses insets so that the scaffold can draw behind the status bar.
 * Children should opt into padding if needed.
 *
 * @param statusBarColor background color drawn behind the status bar
 * @param navigationBarColor background color drawn behind the navigation bar
 * @param edgeToEdge whether the content is laid out behind the system bars
 * @param style LIGHT or DARK to force the bar appearance, null to pick it by contrast with the bar color
 * @param systemBarsStyle the same as [style], under the name some screens pass it
 */
@Composable
public fun DesignSystemScaffold(
    modifier: Modifier = Modifier,
    statusBarColor: Color = Color.Transparent,
    navigationBarColor: Color = Color.Transparent,
    edgeToEdge: Boolean = true,
    style: SystemBarsStyle? = null,
    systemBarsStyle: SystemBarsStyle? = null,
    content: @Composable () -> Unit,
) {
    // systemBarsStyle is the name some screens use for the same setting; style wins when both are given.
    @Suppress("NAME_SHADOWING")
    val style = style ?: systemBarsStyle
    val view = LocalView.current
    val context = LocalContext.current

    // The bar appearance is only applied once the matching bar background has been laid out.

    val didDrawStatusBar = remember { mutableStateOf<Boolean>(false) }

    // Keyed on the drawn flag, so the effect runs again once the bar background has been
    // positioned. Until then it returns without touching the window.
    LaunchedEffect(statusBarColor, style, didDrawStatusBar.value) {
        if (!didDrawStatusBar.value) return@LaunchedEffect

        if (style != null) {
            setStatusBarAppearance(style, view, context)
        } else {
            val color = statusBarColor.toArgb()
            // Only opaque colors are judged. Translucent colors, including the default
            // Transparent, leave the current appearance unchanged. ColorUtils.calculateContrast
            // also throws for a translucent background.
            if (AndroidColor.alpha(color) == 255) {
                // These are contrast ratios from 1 to 21, not luminances. A black bar gives 21 for
                // white and 1 for black, so DARK. A white bar gives the reverse, so LIGHT. A tie
                // picks LIGHT.
                val lightFgLum = ColorUtils.calculateContrast(AndroidColor.WHITE, color)
                val darkFgLum = ColorUtils.calculateContrast(AndroidColor.BLACK, color)
                setStatusBarAppearance(if (lightFgLum > darkFgLum) SystemBarsStyle.DARK else SystemBarsStyle.LIGHT, view, context)
            }
        }
    }

    val didDrawNavigationBar = remember { mutableStateOf<Boolean>(false) }

    // Same rule as the status bar effect, driven by the navigation bar color and its own drawn
    // flag.
    LaunchedEffect(navigationBarColor, style, didDrawNavigationBar.value) {
        if (!didDrawNavigationBar.value) return@LaunchedEffect

        if (style != null) {
            setNavigationBarAppearance(style, view, context)
        } else {
            val color = navigationBarColor.toArgb()
            if (AndroidColor.alpha(color) == 255) {
                val lightFgLum = ColorUtils.calculateContrast(AndroidColor.WHITE, color)
                val darkFgLum = ColorUtils.calculateContrast(AndroidColor.BLACK, color)
                setNavigationBarAppearance(if (lightFgLum > darkFgLum) SystemBarsStyle.DARK else SystemBarsStyle.LIGHT, view, context)
            }
        }
    }

    // With edge-to-edge off, the consumed insets are excluded from descendant insets padding,
    // including the two bar spacers below.
    Box(
        modifier = modifier
            .fillMaxSize()
            .ifTrue(!edgeToEdge) {
                // Without edge-to-edge the system bar insets are consumed here
                consumeWindowInsets(WindowInsets.statusBars)
                    .consumeWindowInsets(WindowInsets.navigationBars)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Content comes first so the bar backgrounds are drawn on top of it.
        content()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(statusBarColor, RectangleShape)
                .onGloballyPositioned { didDrawStatusBar.value = true },
        ) {
            // The box is as tall as the status bar inset. It is zero high when there is none, and
            // it is still positioned.
            Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(navigationBarColor, RectangleShape)
                .onGloballyPositioned { didDrawNavigationBar.value = true },
        ) {
            // The box is as tall as the navigation bar inset.
            Spacer(Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }
}

/**
 * Modifies the status bar content color
 */
@Composable
public fun StatusBarAppearance(style: SystemBarsStyle) {
    // Called straight from composition, so this runs on every recomposition of the caller.
    setStatusBarAppearance(
        style = style,
        view = LocalView.current,
        context = LocalContext.current,
    )
}

/**
 * Modifies the navigation bar content color
 */
@Composable
public fun NavigationBarAppearance() {
    // Always sets the LIGHT style.
    setNavigationBarAppearance(
        style = SystemBarsStyle.LIGHT,
        view = LocalView.current,
        context = LocalContext.current,
    )
}

/**
 * Modifies the system bar content color
 */
@Composable
public fun SystemBarsAppearance(style: SystemBarsStyle) {
    val view = LocalView.current
    val context = LocalContext.current

    setStatusBarAppearance(style, view, context)
    setNavigationBarAppearance(style, view, context)
}

public fun setStatusBarAppearance(
    style: SystemBarsStyle,
    view: View,
    context: Context,
) {
    // Skipped in edit mode, such as layout previews.
    if (view.isInEditMode) return

    // Without an activity window there is nothing to change, so this silently does nothing.
    val window = context.unwrapAsActivity()?.window ?: return
    val insetsController = WindowInsetsControllerCompat(window, view)
    // LIGHT means a light bar, so the system draws dark status bar icons.
    insetsController.isAppearanceLightStatusBars = style == SystemBarsStyle.LIGHT
}

public fun setNavigationBarAppearance(
    style: SystemBarsStyle,
    view: View,
    context: Context,
) {
    if (view.isInEditMode) return

    val window = context.unwrapAsActivity()?.window ?: return
    val insetsController = WindowInsetsControllerCompat(window, view)
    // LIGHT means a light bar, so the system draws dark navigation bar icons.
    insetsController.isAppearanceLightNavigationBars = style == SystemBarsStyle.LIGHT
}
