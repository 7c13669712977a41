/*
 * Gives the internal controller one call for fetching a feed page, handing input, url and request
 * type to the api and returning its Single as is.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiImpl
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import io.reactivex.Single

/**
 * Forwards each page request to the api unchanged.
 */
class BuzzfeedApiWrapper(
  val buzzfeedApi: MyTicketsApiImpl
) {
  fun getResponse(
    input: MyTicketsBuzzfeedInput,
    url: String,
    requestType: RequestType
  ): Single<MyTicketsBuzzfeedResponse> {
    // Nothing subscribes here, so when the request runs and how errors are handled is left to
    // whoever subscribes.
    return buzzfeedApi.getResponse(
        input,
        url,
        requestType
    )
  }
}
