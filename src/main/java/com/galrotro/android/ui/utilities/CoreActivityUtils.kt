package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.android.utilities.chrome.ChromeUtils

/**
 * Prefers the content view and falls back to the decor root; null only when both are missing.
 */
fun Activity.getRootView(): View? =
    findViewById<View?>(android.R.id.content) ?: window?.decorView?.rootView

/**
 * Never returns null: an override wins, then the root view, then the window's decor view.
 */
fun Activity.getSnackBarViewParent(): View {
    val candidate = (this as? SnackBarViewParentOverride)?.getSnackBarViewParent()

    if (candidate != null) {
        return candidate
    }

    val content = getRootView()

    return content ?: window.decorView
}

fun FragmentActivity.launchLink(url: String, showError: (Int) -> Unit) {
    ChromeUtils.launchCustomTabsIntent(
        context = this,
        uri = Uri.parse(url),
        onActivityNotFound = { showError(R.string.common_error) }
    )
}

/** Whether the activity is currently laid out in portrait orientation. */
fun Activity.isInPortrait(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/** Runs [block] only while the activity is in portrait orientation. */
inline fun Activity.isInPortrait(block: () -> Unit) {
    if (isInPortrait()) block()
}

/** The current height of the activity window's title bar in pixels. */
fun getTitleBarHeight(activity: Activity): Int =
    com.galrotro.android.ui.util.WindowUtils.getTitleBarHeight(activity.window)

/**
 * Dark status bar icons (a light status bar) when [darkIcons] is true, light icons otherwise.
 */
fun Activity.syncStatusBarIconColor(darkIcons: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkIcons
}
