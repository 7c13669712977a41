/*
 * Builds MyTicketsBuzzfeedResponse values in three ways: an initial one from a content list, an
 * emptied one from an existing response, and one from optional mock data.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse

interface BuzzfeedResponseDelegate<Response : BuzzfeedResponse> {
    fun generateInitialResponse(contentList: BuzzfeedContentList<*, *>): MyTicketsBuzzfeedResponse
    fun empty(response: Response): MyTicketsBuzzfeedResponse
    fun mockEmpty(mockData: String?): MyTicketsBuzzfeedResponse
}
