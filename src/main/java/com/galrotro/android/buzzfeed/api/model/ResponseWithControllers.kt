/*
 * Attaches a map of controllers keyed by string to one response, and each controller shares the
 * response's type parameters.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalControllerImpl
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

internal data class ResponseWithControllers<Response : BuzzfeedResponse, Input, State : Any>(
  val response: Response,
  val controllers: Map<String, BuzzfeedInternalControllerImpl<Response, Input, State>>,
)
