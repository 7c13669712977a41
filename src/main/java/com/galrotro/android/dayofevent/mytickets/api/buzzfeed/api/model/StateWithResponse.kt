/*
 * Bundles a value of any state type with a BuzzfeedStateService response.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model

internal data class StateWithResponse<State>(
    val state: State,
    val response: BuzzfeedStateService.Response,
)
