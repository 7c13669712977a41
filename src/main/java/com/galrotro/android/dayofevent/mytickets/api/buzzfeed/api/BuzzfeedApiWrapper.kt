package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiImpl

import io.reactivex.Single

/**
 * Fixes Response and Input once, so each getResponse call forwards them to the api unchanged.
 */
class BuzzfeedApiWrapper<Response, Input: Any>(
  val buzzfeedApi: MyTicketsApiImpl
) {
  fun getResponse(
    request: Any,
    operationName: String,
    requestType: RequestType
  ): Single<MyTicketsApiResponse<Response>> {
    return buzzfeedApi.getResponse<Response, Input>(
        request,
        operationName,
        requestType
    )
  }
}
