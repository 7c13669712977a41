/*
 * Defines the contract for cancelling a listing's transfer or sale: a caller starts one with
 * cancel, watches per-listing progress through the model relay and hears the outcome through a
 * Listener.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.tickets.ListingTransferData

interface EventTicketsTransferSellController {

    /**
     * Maps each listing id, which may be null, to its cancel state.
     */
    data class Model(
        val pendingCancels: Map<String? /* listing id */, State> = emptyMap(),
    )

    interface Listener {
        fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type)
        fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type)
    }

    enum class State {
        PENDING,
        ERROR
    }

    /**
     * Being a BehaviorRelay, it replays the latest Model to each new subscriber.
     */
    fun model(): BehaviorRelay<Model>

    fun cancel(
        listener: Listener,
        type: ListingTransferData.Action.Type,
        data: ListingTransferData
    )
}
