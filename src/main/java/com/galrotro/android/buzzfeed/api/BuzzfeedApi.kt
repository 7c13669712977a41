/*
 * A generic contract that fetches a typed response for an input and a URL, returned as an Rx
 * Single.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Single

interface BuzzfeedApi<Response : BuzzfeedResponse, Input> {
    fun getResponse(input: Input, url: String): Single<Response>
}
