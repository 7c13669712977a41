package com.galrotro.android.compose.extensions

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView

object NavigationBars {
    /**
     * Sets the navigation bar color of the hosting activity's window to the given color resource.
     */
    @Composable
    fun NavigationStatusBarColor(color: Int) {
        val view = LocalView.current
        // Runs once on entering composition; color is a resource ID resolved through getColor.
        LaunchedEffect(Unit) {
            // Does nothing unless the view's context is itself an Activity.
            val activity = view.context as? Activity ?: return@LaunchedEffect
            activity.window?.navigationBarColor = view.context.getColor(color)
        }
    }
}
