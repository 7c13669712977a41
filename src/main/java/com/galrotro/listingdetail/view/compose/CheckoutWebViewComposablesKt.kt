package com.galrotro.listingdetail.view.compose

import android.webkit.WebView

import com.galrotro.android.aldabex.view.AldabexWebViewHelper

/**
 * passthrough AldabexWebViewHelper that ignores registered web views
 */
private val noOpHelper = object : AldabexWebViewHelper {
    // Accepts any WebView and keeps no reference to it.
    override fun registerWebView(webview: WebView?) {
        // no-op
    }
}
