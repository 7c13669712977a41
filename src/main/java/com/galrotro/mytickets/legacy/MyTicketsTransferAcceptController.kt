/*
 * Holds the accept and decline state for incoming ticket transfers as Model snapshots in a
 * BehaviorRelay. It also works out which required explicit acknowledgements a transfer still
 * lacks. Helper classes in this package read and write its public fields: the relay,
 * disposableMap, the API, the analytics objects and the auth controller. To update state, the code
 * reads model.value, copies it with the changed field and accepts the copy.
 */
package com.galrotro.mytickets.legacy

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.java.tracker.ActionTracker
import io.reactivex.disposables.Disposable

class MyTicketsTransferAcceptController(
    val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val logger: Logger,
    val analytics: ActionTracker,
    val transferAcceptDeclineAnalytics: TransferAcceptDeclineAnalytics,
    val authLogoutController: AuthLogoutController
) {
    /**
     * The relay starts with an empty Model so that value is set from the start. Readers still fall
     * back to an empty result when it is null.
     */
    val model = BehaviorRelay.createDefault(Model(emptyList(), emptyList(), emptyMap(), false, emptyMap()))

    /**
     * Keyed by transfer id. PendingTransferRemoval removes a transfer's entry when that transfer
     * is cleared from a pending list.
     */
    val disposableMap = mutableMapOf<String, Disposable>()

    fun changedAcknowledgements(): Map<String, Map<String, Boolean>> {
        // The outer key is the transfer id and the inner map is acknowledgement id to checked
        // state. An empty map means nothing was changed locally.
        return model.value?.acknowledgedAcknowledgements ?: emptyMap()
    }

    fun getUnackedRequired(data: MyTicketsBuzzfeedContentTransferIncoming.Data, transferId: String): ArrayList<Acknowledgement.Explicit> {
        val acks = data.acknowledgements?.filterIsInstance<Acknowledgement.Explicit>()?.filter {
            it.required
        } ?: emptyList()
        val acknowledgedAcks = changedAcknowledgements()[transferId] ?: emptyMap()
        // A locally changed acknowledgement takes precedence over the state sent by the server
        return acks.filterTo(ArrayList()) {
            // Example: an acknowledgement whose server isAcknowledged is false but whose local
            // entry is true is left out. With no local entry it stays in the result.
            !(acknowledgedAcks[it.id] ?: it.isAcknowledged)
        }
    }

    interface Listener

    data class Model(
        val pendingAccepts: List<String>,
        val pendingDeclines: List<String>,
        val acknowledgedAcknowledgements: Map<String, Map<String, Boolean>>,
        val showAcknowledgementErrors: Boolean,
        val enableAccept: Map<String, Boolean>
    )
}
