/*
 * Per-response predicate that is true when every content item is an account link, or a list whose
 * own items are all account links. It repeats the test inlined in checkHasContent, so negating
 * allResponses over this predicate gives the same answer.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentAccountLink
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentDefault
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentNotice
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentPrompt
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsCard

internal class CheckHasContentAllContent : Function1<MyTicketsBuzzfeedResponse, Boolean> {
    override fun invoke(response: MyTicketsBuzzfeedResponse): Boolean {
        // all returns true on empty input, so an empty response or an empty nested list counts as
        // having no content. Example: [account link, list of (account link, card)] is false,
        // because the card fails the nested check.
        return response.data.data.content.all { content ->
            when (content) {
                is MyTicketsBuzzfeedContentAccountLink -> true
                is MyTicketsBuzzfeedContentDefault -> false
                is MyTicketsBuzzfeedContentEventTicketsPointer -> false
                is MyTicketsBuzzfeedContentIngestion -> false
                is MyTicketsBuzzfeedContentNotice -> false
                is MyTicketsBuzzfeedContentTransferIncoming -> false
                is MyTicketsCard -> false
                is MyTicketsBuzzfeedContentPrompt -> false
                is MyTicketsBuzzfeedContentList -> content.data.content.all { it is MyTicketsBuzzfeedContentAccountLink }
            }
        }
    }
}
