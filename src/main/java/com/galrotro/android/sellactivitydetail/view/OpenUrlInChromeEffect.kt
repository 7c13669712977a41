/*
 * Parses the URL and passes the Uri with the context to ChromeUtils to launch.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import android.net.Uri
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.utilities.chrome.ChromeUtils

internal fun openUrlInChromeEffect(
    context: Context,
    url: String,
    onMessage: (SellActivityDetailMessage) -> Unit,
) {
    val uri = Uri.parse(url)
    // No exception handling wraps this call.
    ChromeUtils.launchCustomTabsIntent(context, uri)
}
