/*
 * An AldabexWebViewHelper whose registerWebView ignores every view passed, null included.
 */
package com.galrotro.android.aldabex.view

import android.webkit.WebView

public object NoopAldabexWebViewHelper : AldabexWebViewHelper {
    override fun registerWebView(view: WebView?) {}
}
