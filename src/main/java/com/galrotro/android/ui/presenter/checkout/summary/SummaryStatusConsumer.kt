/*
 * Receives a request state on the main scheduler and sends the view a SummaryInFlightView carrying
 * that state.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.request.RequestState
import io.reactivex.functions.Consumer

internal class SummaryStatusConsumer(
    val owner: SummaryParamsConsumer,
) : Consumer<RequestState> {

    override fun accept(state: RequestState) {
        owner.owner.sendToView(SummaryInFlightView(this, state))
    }
}
