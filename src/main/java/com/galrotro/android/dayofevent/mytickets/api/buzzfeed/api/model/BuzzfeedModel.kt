package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.BuzzfeedInternalController

/**
 * Data used to execute a single Buzzfeed pass.
 */
public data class BuzzfeedModel<Input : Any, State : Any>(
    /**
     * The original input
     */
    public val input: Input,
    /**
     * The state of the buzzfeed
     */
    public val state: State,
    /**
     * The responses corresponding to the outermost internal controllers
     */
    public val topLevelResponses: List<MyTicketsBuzzfeedResponse>,
    /**
     * The topmost internal controller we can run
     */
    public val topLevelController: BuzzfeedInternalController<*, *>,
    /**
     * The list of lists of controllers that haven't been executed yet
     */
    public val inners: List<BuzzfeedModel<Input, State>>
)
