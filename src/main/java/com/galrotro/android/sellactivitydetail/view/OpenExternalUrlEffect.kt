/*
 * Opens a URL in whichever app handles a view action for it, silently doing nothing when none can.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage

internal fun openExternalUrlEffect(
    context: Context,
    url: String,
    onMessage: (SellActivityDetailMessage) -> Unit,
) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        // Only ActivityNotFoundException is caught; other exceptions from startActivity propagate
        // to the caller.
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // No app can handle the URL.
    }
}
