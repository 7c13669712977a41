/*
 * Implements the click handler's Navigator by passing each call, arguments unchanged, to one of
 * two injected collaborators. Authenticated URLs go to AuthenticatedRedirector with their target
 * name and analytics name, and Custom Tab requests go to CustomTabsController.safeOpen.
 */
package com.galrotro.android.dayofevent.generic.content.navigation

import android.app.Activity
import android.net.Uri
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.utilities.chrome.CustomTabsController

public class ClickHandlerNavigatorImpl(
    private val customTabsController: CustomTabsController,
    private val authenticatedRedirector: AuthenticatedRedirector,
) : GenericContentClickHandler.Navigator {

    override fun navigateToAuthenticatedUrl(
        apiNamedTarget: String,
        uri: Uri,
        analyticsName: String
    ) {
        authenticatedRedirector.loadAuthenticatedUri(
            apiNamedTarget,
            uri,
            analyticsName
        )
    }

    override fun navigateToChromeCustomTab(
        activity: Activity,
        uri: Uri,
        onError: () -> Unit
    ) {
        // The caller's onError is handed over as is, and this class adds no fallback of its own
        // when opening fails.
        customTabsController.safeOpen(
            activity,
            uri,
            onError
        )
    }
}
