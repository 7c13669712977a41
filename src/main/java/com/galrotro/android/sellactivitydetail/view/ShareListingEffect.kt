/*
 * Shares a URL as plain text through the system share chooser.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import android.content.Intent
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage

internal fun shareListingEffect(
    context: Context,
    url: String,
    onMessage: (SellActivityDetailMessage) -> Unit,
) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    // createChooser forces the picker every time instead of a remembered default app.
    context.startActivity(Intent.createChooser(intent, null))
}
