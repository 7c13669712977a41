/*
 * Bundles an input, its state, its top-level responses and their controller into one immutable
 * node.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalController
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

internal data class BuzzfeedModel<Response : BuzzfeedResponse, Input : Any, State : Any>(
  val input: Input,
  val state: State,
  val topLevelResponses: List<Response>,
  val topLevelController: BuzzfeedInternalController<Response, Input, State>,
  val inners: List<BuzzfeedModel<Response, Input, State>>,
)
