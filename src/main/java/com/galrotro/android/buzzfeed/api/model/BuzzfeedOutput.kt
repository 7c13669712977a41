/*
 * A tree of results where each node has an optional input and state, its own responses and child
 * outputs.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

public data class BuzzfeedOutput<out Response : BuzzfeedResponse, Input, State>(
  public val input: Input?,
  public val state: State?,
  public val topLevelResponses: List<Response>,
  public val innersResponses: List<BuzzfeedOutput<Response, Input, State>>,
) {
  /**
   * Runs for every instance, including those made by copy().
   */
  init {
    assignTypesAndRank()
  }
}
