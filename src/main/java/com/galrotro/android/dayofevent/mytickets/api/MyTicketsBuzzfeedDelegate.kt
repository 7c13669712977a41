/*
 * Holds the feed-specific pieces that BuzzfeedControllerImpl is configured with. These are an
 * empty-output factory and a state delegate that maps the generic none, loading, complete and
 * no-more-next states to ticket states. There is also a response delegate with no overrides. The
 * controller uses noTickets for its logged-out output.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.BuzzfeedResponseDelegate
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState

internal object MyTicketsBuzzfeedDelegate {

    /**
     * Builds an output with a default input and no responses. The state defaults to NoMoreNext;
     * the logged-out path passes None instead.
     */
    fun noTickets(
        state: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.NoMoreNext
    ) = BuzzfeedOutput(
        input = MyTicketsBuzzfeedInput(),
        state = state,
        topLevelResponses = emptyList(),
        innersResponses = emptyList()
    )

    val stateDelegate = object : BuzzfeedStateDelegate<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState, MyTicketsBuzzfeedResponse> {

        override val none: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.None

        override val loading: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.Loading

        override val complete: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.Complete

        override val noMoreNext: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.NoMoreNext

        override fun shouldAutoLoadMore(
            data: List<MyTicketsBuzzfeedResponse>,
            state: MyTicketsBuzzfeedState
        ): Boolean {
            // Auto-loading continues only while the state is None, Loading or Complete and the
            // first response's data has isLastInParent equal to true. An empty list, null data or
            // a false flag returns false, as do both error states and NoMoreNext.
            return when (state) {
                is MyTicketsBuzzfeedState.None,
                is MyTicketsBuzzfeedState.Loading,
                is MyTicketsBuzzfeedState.Complete -> when (data.firstOrNull()?.data?.isLastInParent) {
                    true -> true
                    else -> false
                }
                is MyTicketsBuzzfeedState.ErrorReloading,
                is MyTicketsBuzzfeedState.ErrorLoadingMore,
                is MyTicketsBuzzfeedState.NoMoreNext -> false
            }
        }
    }

    /**
     * Overrides nothing, so every response-handling member keeps the interface's default behavior.
     */
    val responseDelegate = object : BuzzfeedResponseDelegate<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState> {}
}
