package com.galrotro.android.compose.extensions

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle

/**
 * Update the Theme colors of the system bars when the content is composed.
 *
 * [systemBarsStyle] - The style applied, that reflects the color of the system bar's background.
 */
@Composable
fun SystemBarsAppearance(
    systemBarsStyle: SystemBarsStyle,
) {
    val window = (LocalContext.current as? Activity)?.window
    val view = LocalView.current

    // SideEffect reapplies after every successful composition, so a changed style takes effect. A
    // context that is not an Activity leaves the bars untouched.
    SideEffect {
        window?.let {
            WindowInsetsControllerCompat(it, view).apply {
                isAppearanceLightStatusBars = systemBarsStyle == SystemBarsStyle.LIGHT
                isAppearanceLightNavigationBars = systemBarsStyle == SystemBarsStyle.LIGHT
            }
        }
    }
}

@Composable
fun NavigationStatusBarColor(
    @ColorRes color: Int
) {
    val view = LocalView.current

    // Keyed on Unit, this runs once per entry into composition, so a later change of color is not
    // applied.
    LaunchedEffect(Unit) {
        val window = (view.context as? Activity)?.window
        window?.navigationBarColor = view.context.getColor(color)
    }
}
