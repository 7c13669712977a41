package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage

internal fun openExternalUrlEffect(
    context: Context,
    url: String,
    onMessage: (SellActivityDetailMessage) -> Unit,
) {
    // ACTION_VIEW lets the system pick a handler by the URL's scheme.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // With no matching app, this throws ActivityNotFoundException to the caller.
    context.startActivity(intent)
}
