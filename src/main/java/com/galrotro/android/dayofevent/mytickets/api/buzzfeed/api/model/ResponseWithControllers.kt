/*
 * Pairs one buzzfeed response with string-keyed internal controllers; ResponseHolder keeps a list
 * of these and reads rootId from the first.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.BuzzfeedInternalController
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse

/**
 * As a data class, equality covers both the response and the controller map.
 */
public data class ResponseWithControllers<Input, State>(
    public val response: MyTicketsBuzzfeedResponse,
    public val carriedControllers: Map<String, BuzzfeedInternalController<*, *>>
)
