/*
 * Starts accept and decline requests for incoming ticket transfers and keeps the controller's
 * model in step with them. Each function reads the current model, refuses while the same transfer
 * is already pending in either direction, adds the id to the matching pending list and publishes
 * the new model before it subscribes. The request runs on the api scheduler and its results arrive
 * on the main scheduler. The subscriber hands the results to TransferResultNotifier with the
 * caller's listener, and the live subscription is kept in disposableMap under the transfer id.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferResponse
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * Accepts an incoming transfer. A required explicit acknowledgement that is still unchecked only
 * turns on error display; while a decline of the same transfer is in flight, or an accept is
 * already pending, nothing is sent.
 */
fun MyTicketsTransferAcceptController.acceptTransferRequest(
    incoming: MyTicketsBuzzfeedContentTransferIncoming,
    listener: MyTicketsTransferAcceptController.Listener,
) {
    val data = incoming.data
    val transferId = data.transferId
    // When no model has been published yet, nothing is sent and nothing changes.
    val currentModel = model.value ?: return
    // This check comes before the pending guard, so unacknowledged requirements still turn on
    // error display even while a request is in flight.
    if (getUnackedRequired(data, transferId).isNotEmpty()) {
        model.accept(currentModel.copy(showAcknowledgementErrors = true))
        return
    }
    if (currentModel.pendingDeclines.contains(transferId) || currentModel.pendingAccepts.contains(transferId)) {
        return
    }
    // The new pending list is held in a Ref so the same list can be handed to
    // PendingTransferRemoval when the subscriber is built. Publishing it before subscribing makes
    // a repeated tap stop at the guard above.
    val pendingAccepts = Ref.ObjectRef<List<String>>()
    pendingAccepts.element = currentModel.pendingAccepts + transferId
    model.accept(currentModel.copy(pendingAccepts = pendingAccepts.element))

    // Locally changed acknowledgement states win over the received ones; unknown kinds are dropped
    val acks = changedAcknowledgements()[transferId].orEmpty()
    // Example: with local acks {a=true}, received explicit a=false and b=false are sent as a=true
    // and b=false, and implicit acknowledgements pass through unchanged.
    val acknowledgements = data.acknowledgements.orEmpty().mapNotNull { acknowledgement ->
        when (acknowledgement) {
            is Acknowledgement.Explicit -> acknowledgement.copy(
                isAcknowledged = acks[acknowledgement.id] ?: acknowledgement.isAcknowledged,
            )
            is Acknowledgement.Implicit -> acknowledgement
            Acknowledgement.Unknown -> null
        }
    }

    // Storing the subscription under the transfer id means a later request for the same id
    // replaces this entry. A null transfer in the response makes the !! below throw, which ends
    // the stream in error.
    disposableMap[transferId] = coreGalroTroApi.acceptTransfer(transferId, acknowledgements)
        .map { it.transfer }
        .doOnNext { TransferRequestStep(this, 1).invoke(it!!) }
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())
        .subscribeWith(
            GalroTroSubscriber2.builder(TAG, logger)
                .onAnalyticsError(TransferErrorTracker(this, data, 1))
                .onUnauthorized(TransferLogoutAction(this))
                .onNext(TransferResultNotifier(listener, incoming, 2))
                .apply { onError(TransferResultNotifier(listener, incoming, 3), true) }
                .andFinally(PendingTransferRemoval(pendingAccepts, transferId, this, 1))
        )
}

/**
 * Declines an incoming transfer. While an accept of the same transfer is in flight, or a decline
 * is already pending, nothing is sent.
 */
fun MyTicketsTransferAcceptController.declineTransferRequest(
    incoming: MyTicketsBuzzfeedContentTransferIncoming,
    listener: MyTicketsTransferAcceptController.Listener,
) {
    val data = incoming.data
    val transferId = data.transferId
    val currentModel = model.value ?: return
    if (currentModel.pendingAccepts.contains(transferId) || currentModel.pendingDeclines.contains(transferId)) {
        return
    }
    val pendingDeclines = Ref.ObjectRef<List<String>>()
    pendingDeclines.element = currentModel.pendingDeclines + transferId
    model.accept(currentModel.copy(pendingDeclines = pendingDeclines.element))

    @Suppress("UNCHECKED_CAST")
    disposableMap[transferId] = Observable.fromCallable { transferId }
        .flatMap { TransferRequestStep(this, 0).invoke(it) as Observable<TransferResponse> }
        .map { it.transfer }
        .doOnNext { TransferRequestStep(this, 2).invoke(it!!) }
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())
        .subscribeWith(
            GalroTroSubscriber2.builder(TAG, logger)
                .onAnalyticsError(TransferErrorTracker(this, data, 0))
                .onUnauthorized(TransferLogoutAction(this))
                .onNext(TransferResultNotifier(listener, incoming, 0))
                .apply { onError(TransferResultNotifier(listener, incoming, 1), true) }
                .andFinally(PendingTransferRemoval(pendingDeclines, transferId, this, 0))
        )
}

/**
 * Log tag for both subscriber builders in this file.
 */
private const val TAG = "MyTicketsTransferAcceptController"
