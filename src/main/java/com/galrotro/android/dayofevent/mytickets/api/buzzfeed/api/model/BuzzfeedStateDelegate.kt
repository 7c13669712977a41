package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model

/**
 * Names the states a buzzfeed controller moves through, and decides when a list pages on its own.
 */
interface BuzzfeedStateDelegate<Input, State, Response> {
    val none: State

    val loading: State

    val complete: State

    val noMoreNext: State

    fun shouldAutoLoadMore(data: List<Response>, state: State): Boolean
}
