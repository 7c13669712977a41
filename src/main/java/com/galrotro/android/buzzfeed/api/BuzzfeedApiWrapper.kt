/*
 * Decorates another BuzzfeedApi: each request is delegated, and the emitted response is
 * post-processed before subscribers see it. When the response's data is a BuzzfeedContent,
 * assignTypes runs on it first. The same response object is then re-emitted.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Single

class BuzzfeedApiWrapper<Response : BuzzfeedResponse, Input>(
    private val buzzfeedApi: BuzzfeedApi<Response, Input>
) : BuzzfeedApi<Response, Input> {

    override fun getResponse(input: Input, url: String): Single<Response> =
        buzzfeedApi
            .getResponse(input, url)
            .map { response ->
                // Only content lists that are actual content get their types assigned
                (response.data as? BuzzfeedContent<*, *>)?.assignTypes()

                // This runs for every response, whether or not the cast above matched.
                response.data.assignContentTypes()

                response
            }
}
