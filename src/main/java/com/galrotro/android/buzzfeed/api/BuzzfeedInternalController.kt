/*
 * Internal pagination contract that also exposes an identifying string and a destroy hook.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

internal interface BuzzfeedInternalController<Response : BuzzfeedResponse, in Input, out State> :
    BuzzfeedPaginatedController<Input> {
    fun getId(): String
    fun destroy()
}
