/*
 * Adapts an internal controller to the public BuzzfeedController contract. The constructor builds
 * a BuzzfeedInternalControllerImpl and wraps the given API in BuzzfeedApiWrapper, so every
 * response is post-processed. It then mirrors the internal model stream into a BehaviorRelay as a
 * tree of BuzzfeedOutput values. Per-list pagination calls are forwarded unchanged, while the
 * argument-less clear and reload target the internal controller's own id.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import io.reactivex.Scheduler

internal class BuzzfeedControllerImpl<Response : BuzzfeedResponse, in Input, out State>(
    input: MyTicketsBuzzfeedInput,
    buzzfeedApi: BuzzfeedApi<Response, Input>,
    scheduler: Scheduler,
    buzzfeedStateDelegate: BuzzfeedStateDelegate<Response, Input, State>,
    buzzfeedUrlDelegate: BuzzfeedUrlDelegate<Response, Input>,
    buzzfeedResponseDelegate: BuzzfeedResponseDelegate<Response>
) : BuzzfeedController<Response, Input, State>, BuzzfeedPaginatedController<Input> {

    /**
     * The leading arguments are fixed literals, so every instance passes "my_tickets" whatever
     * input it receives.
     */
    private val controller = BuzzfeedInternalControllerImpl(
        null,
        "",
        "my_tickets",
        input,
        BuzzfeedApiWrapper(buzzfeedApi),
        scheduler,
        buzzfeedStateDelegate,
        buzzfeedUrlDelegate,
        buzzfeedResponseDelegate
    )
    /**
     * BehaviorRelay replays the latest output to each new subscriber, so late observers still get
     * the current state.
     */
    private val output = BehaviorRelay.create<BuzzfeedOutput<Response, Input, State>>()

    /**
     * Mirroring starts at construction, and the relay holds no value until the model stream first
     * emits.
     */
    init {
        controller.model
            .map { model -> makeOutput(model) }
            .subscribe(output)
    }

    override fun getOutput(): BehaviorRelay<*> = output

    override fun clear() {
        controller.clear(controller.getId())
    }

    override fun reload() {
        controller.reload(controller.getId())
    }

    override fun reload(listId: String) {
        controller.reload(listId)
    }

    override fun loadMore(listId: String, isManualLoadMore: Boolean) {
        controller.loadMore(listId, isManualLoadMore)
    }

    override fun loadMoreVertically(nextExists: Boolean) {
        controller.loadMoreVertically(nextExists)
    }

    /**
     * Recursively converts a model tree; for example, a model with two inners yields an output
     * with two inner outputs built the same way.
     */
    private fun <InnerState, ListResponse, Input> makeOutput(
        model: BuzzfeedModel<InnerState, ListResponse, Input>
    ): BuzzfeedOutput<InnerState, ListResponse, Input> = BuzzfeedOutput(
        input = model.input,
        state = model.state,
        response = model.topLevelResponses,
        inner = model.inners.map { makeOutput(it) }
    )
}
