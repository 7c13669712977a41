/*
 * Public controller contract that adds whole-feed clear and reload, plus an output relay, to the
 * per-list pagination operations.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

interface BuzzfeedController<Response : BuzzfeedResponse, in Input, out State> : BuzzfeedPaginatedController<Input> {
    fun clear()
    fun reload()
    fun getOutput(): BehaviorRelay<*>
}
