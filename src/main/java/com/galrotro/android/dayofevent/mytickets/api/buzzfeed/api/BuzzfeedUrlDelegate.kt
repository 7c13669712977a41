package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse

/**
 * Finds the url of the page after the given pages; null when there is none. Input is
 * contravariant, as in the controllers.
 */
fun interface BuzzfeedUrlDelegate<in Input : Any> {
    fun getNextUrl(responses: List<MyTicketsBuzzfeedResponse>, input: Input): String?
}
