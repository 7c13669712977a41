/*
 * Opens this app's store listing. It tries a market: URI first, then the same listing as a web
 * page, and shows a short toast only when neither launch succeeds.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.galrotro.android.R

fun openPlayStoreListing(context: Context) {
    var didOpenStore = true
    val marketUri = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=com.galrotro.android")
    }

    // Returns at once when the market URI launches; any Throwable, such as no app handling the
    // intent, falls through to the web URL on the same intent.
    try {
        context.startActivity(marketUri)
        // success, return
        return
    } catch (ignored: Throwable) {
        didOpenStore = false
    }

    // we fell down - fallback and try the HTML version
    marketUri.data = Uri.parse("https://play.google.com/store/apps/details?id=com.galrotro.android")
    try {
        context.startActivity(marketUri)
        didOpenStore = true
    } catch (ignored: Throwable) {
        didOpenStore = false
    }

    if (!didOpenStore) {
        Toast.makeText(context, R.string.sg_play_store_unavailable, Toast.LENGTH_SHORT).show()
    }
}
