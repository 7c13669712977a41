/*
 * Pairs an input and a state with responses and their controllers, and both public constructors
 * wrap that list as read-only.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import java.util.Collections

internal data class ResponseHolder<Response : BuzzfeedResponse, Input : Any, State : Any> private constructor(
  val input: Input,
  val responses: List<ResponseWithControllers<Response, Input, State>>,
  val state: State,
) {

  /**
   * Lazy, and throws NoSuchElementException if responses is empty.
   */
  val rootId by lazy {
    responses.first().response.data.id
  }

  val responsesWithoutControllers by lazy {
    responses.map { it.response }
  }

  /**
   * Wraps the caller's list as a read-only view, not a copy, so changes made outside still show
   * through.
   */
  constructor(
    input: Input,
    state: State,
    responses: List<ResponseWithControllers<Response, Input, State>>,
  ) : this(
    input,
    Collections.unmodifiableList(responses),
    state,
  )

  constructor(
    input: Input,
    state: State,
    response: ResponseWithControllers<Response, Input, State>,
  ) : this(
    input,
    Collections.singletonList(response),
    state,
  )
}
