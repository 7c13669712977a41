package com.galrotro.android.aldabex.view

import android.webkit.WebView

public interface AldabexWebViewHelper {

    /**
     * Hands a web view to the Aldabex SDK so its pages are covered too.
     */
    public fun registerWebView(view: WebView?)

    /**
     * The SDK stand-in offers no web view integration, so registering does nothing.
     */
    public class Impl : AldabexWebViewHelper {
        override fun registerWebView(view: WebView?) {}
    }
}
