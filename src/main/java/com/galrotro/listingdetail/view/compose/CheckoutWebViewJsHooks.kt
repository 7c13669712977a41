package com.galrotro.listingdetail.view.compose

import android.webkit.JavascriptInterface

/**
 * Script run in the checkout page when its WebView is created: links the page opens in a new
 * window go to [CheckoutWebViewJsListener] instead, which opens them outside the WebView.
 */
internal object CheckoutWebViewJsHooks {
    fun getInjectionCode(): String =
        "(function() {" +
            "window.open = function(url) {" +
            "if (url) { ${CheckoutWebViewJsListener.INTERFACE_NAME}.onOpenUrl(String(url)); }" +
            "return null;" +
            "};" +
            "})();"
}

/**
 * Receives the urls the checkout page opens through the hooks of [CheckoutWebViewJsHooks]. The
 * WebView calls it on a background thread.
 */
internal class CheckoutWebViewJsListener(
    private val openUrl: (url: String) -> Unit,
) {
    @JavascriptInterface
    fun onOpenUrl(url: String) {
        openUrl(url)
    }

    companion object {
        const val INTERFACE_NAME = "checkoutNativeListener"
    }
}
