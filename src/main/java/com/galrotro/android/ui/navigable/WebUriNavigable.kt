package com.galrotro.android.ui.navigable

import android.app.Activity
import android.net.Uri
import com.galrotro.android.utilities.chrome.CustomTabsController

interface WebUriNavigable {

    /**
     * Opens the uri in a browser tab; onError gets the uri (and the failure, if one was thrown)
     * when it cannot be opened.
     */
    fun navigateToWebUri(activity: Activity, uri: Uri, onError: (Uri, Throwable?) -> Unit)

    class CustomTabsControllerImpl(@JvmField val customTabsController: CustomTabsController) : WebUriNavigable {

        // safeOpen reports its own failures through the fallback. Anything it throws goes to the
        // same onError.
        override fun navigateToWebUri(activity: Activity, uri: Uri, onError: (Uri, Throwable?) -> Unit) {
            try {
                customTabsController.safeOpen(activity, uri) { onError(uri, null) }
            } catch (e: Exception) {
                onError(uri, e)
            }
        }
    }
}
