/*
 * Callback that opens the link URL from the given account-linking data through the fragment's
 * authenticated redirector.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import androidx.core.net.toUri
import com.galrotro.domain.common.model.tickets.EventTicketsMlbAccountLinkingData

internal class EventTicketsFragmentOnViewCreated8_1(
    private val fragment: EventTicketsFragment,
    private val mlbAccountLinkingData: EventTicketsMlbAccountLinkingData,
) : Function0<Unit> {
    override operator fun invoke() {
        // The link string is parsed with toUri, which does not validate it. The first and third
        // arguments are fixed values passed through unchanged.
        fragment.authenticatedRedirector.loadAuthenticatedUri(
            "",
            mlbAccountLinkingData.linkUrl.toUri(),
            "single_use_token",
        )
    }
}
