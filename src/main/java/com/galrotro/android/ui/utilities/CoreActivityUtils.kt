package com.galrotro.android.ui.utilities

import android.app.Activity
import android.net.Uri
import android.view.View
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
