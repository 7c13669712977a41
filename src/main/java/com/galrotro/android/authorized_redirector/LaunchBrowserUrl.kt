package com.galrotro.android.authorized_redirector

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.AnimRes
import com.galrotro.android.utilities.chrome.ChromeUtils

/**
 * Opens this uri outside the app: in a custom tab with the given animations, or else in whichever app handles a
 * plain VIEW intent.
 */
internal fun Uri.launchBrowserUrl(
    context: Context,
    @AnimRes enterAnimation: Int?,
    @AnimRes exitAnimation: Int?,
    useCustomTabs: Boolean,
) {
    if (useCustomTabs) {
        ChromeUtils.launchCustomTabsIntent(
            context = context,
            uri = this,
            enterAnimation = enterAnimation,
            existAnimation = exitAnimation,
        )
    } else {
        context.startActivity(Intent(Intent.ACTION_VIEW, this))
    }
}
