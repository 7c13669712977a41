/*
 * Pairs a single response with the state that goes with it.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

internal data class StateWithResponse<Response : BuzzfeedResponse, State : Any>(
  val state: State,
  val response: Response,
)
