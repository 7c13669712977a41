/*
 * Turns an opened footer link into setting the shared flag that reveals disabled ticket groups.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler

internal class ShowDisabledTicketsClickHandler(
    private val showDisabledTicketGroups: MutableState<Boolean>,
) : UriHandler {

    override fun openUri(uri: String) {
        // Any other URI is ignored.
        if (uri == "galrotro://show_disabled") {
            showDisabledTicketGroups.value = true
        }
    }
}
