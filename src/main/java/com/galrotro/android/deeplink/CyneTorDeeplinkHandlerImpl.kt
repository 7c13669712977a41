package com.galrotro.android.deeplink

import android.content.Context
import android.net.Uri
import android.view.View
import com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkHandler
import com.cynetor.vnwebsdk.CyneTorWeb

/**
 * cyneTor SDK provides an easy way to handle deeplinks from there, see [CyneTorDeeplinkHandler]
 */
class CyneTorDeeplinkHandlerImpl : CyneTorDeeplinkHandler {

    /**
     * The check and the handling both go straight to the cyneTor web SDK. This class adds no
     * logic or state.
     */
    override fun canHandleDeeplink(uri: Uri): Boolean {
        return CyneTorWeb.canHandleDeepLink(uri)
    }

    override fun handleDeeplink(view: View, uri: Uri, context: Context) {
        return CyneTorWeb.handleDeepLink(
            view,
            uri,
            context,
        )
    }
}
