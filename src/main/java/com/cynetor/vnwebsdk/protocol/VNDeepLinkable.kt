package com.cynetor.vnwebsdk.protocol

import android.content.Context
import android.net.Uri
import android.view.View

/**
 * Opens the web view for the links it recognises.
 */
internal interface VNDeepLinkable {
    fun canHandleDeepLink(uri: Uri): Boolean

    fun handleDeepLink(view: View, uri: Uri, context: Context)
}
