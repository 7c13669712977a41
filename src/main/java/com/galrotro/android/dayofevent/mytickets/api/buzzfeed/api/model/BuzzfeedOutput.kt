package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.assignRankWithinParent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import kotlinx.serialization.Serializable

/**
 * Recursive data type representing a single level of a buzzfeed.
 */
@Serializable
public data class BuzzfeedOutput<Input, State>(
    /**
     * The original input
     */
    public val input: Input,
    /**
     * The state of the buzzfeed
     */
    public val state: State,
    /**
     * The responses corresponding to the internal controllers at this level
     */
    public val topLevelResponses: List<MyTicketsBuzzfeedResponse>,
    /**
     * The [BuzzfeedOutput] responses corresponding to the inner internal controllers
     */
    public val innersResponses: List<BuzzfeedOutput<Input, State>>

) {

    /**
     * Runs on every construction, including each copy(), so assignRankWithinParent is applied
     * whenever an output is built, not only when it is first created.
     */
    init {
        assignRankWithinParent()
    }
}
