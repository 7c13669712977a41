package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import io.reactivex.Single

/**
 * Entry point for loading the responses of a feed.
 */
interface BuzzfeedApi<Response : Any, in Input : Any> {
    /**
     * Return type is star-projected, so Response is not tied to what callers receive.
     */
    fun getResponse(
        input: Input,
        cursor: String,
        requestType: RequestType,
    ): Single<BuzzfeedApiResponse<*, *, *, *, *>>
}
