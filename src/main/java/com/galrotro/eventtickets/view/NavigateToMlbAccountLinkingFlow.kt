/*
 * Parses the uri string into a Uri and passes it to the authenticated redirector.
 */
package com.galrotro.eventtickets.view

import android.net.Uri

internal fun EventTicketsFragment.navigateToMlbAccountLinkingFlow(uri: String) {
    authenticatedRedirector.loadAuthenticatedUri(
        "",
        Uri.parse(uri),
        "single_use_token"
    )
}
