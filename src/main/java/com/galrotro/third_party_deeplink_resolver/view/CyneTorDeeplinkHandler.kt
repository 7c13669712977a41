/*
 * Lets a caller check whether a deeplink URI is supported before handling it with a view and
 * context.
 */
package com.galrotro.third_party_deeplink_resolver.view

import android.content.Context
import android.net.Uri
import android.view.View

interface CyneTorDeeplinkHandler {
    fun canHandleDeeplink(uri: Uri): Boolean

    fun handleDeeplink(view: View, uri: Uri, context: Context)
}
