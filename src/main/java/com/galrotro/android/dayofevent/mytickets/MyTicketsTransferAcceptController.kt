/*
 * Runs the accept and decline requests for incoming ticket transfers and keeps their progress in a
 * single relay-held Model. accept and decline each record the transfer id as pending, then send
 * the API call on the scheduler from rxSchedulerFactory.api(), with results delivered on the main
 * thread. Each request reports to analytics and to the caller's Listener, then drops the id from
 * pending and from disposableMap. Because the pending lists are checked first, a transfer can't
 * have two accepts, two declines, or an accept and a decline in flight at once. Locally toggled
 * acknowledgement values override the server's values both for validation and for what is sent.
 */
package com.galrotro.android.dayofevent.mytickets

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class MyTicketsTransferAcceptController(
    val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory,
    val logger: Logger,
    val analytics: TransferAcceptDeclineAnalytics,
    val authLogoutController: AuthLogoutController,
) {

    /**
     * Starts with a default Model, so model.value holds a Model from the start and the
     * copy-and-accept calls below update it.
     */
    val model = BehaviorRelay.createDefault(Model())

    /**
     * Holds the subscriber of each in-flight request keyed by transfer id, with one entry per id
     * because a second request for a pending id is rejected.
     */
    val disposableMap: MutableMap<String, GalroTroSubscriber2> = mutableMapOf()

    interface Listener {
        fun onTransferAcceptSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferAcceptError(transfer: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferDeclineSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferDeclineError(transfer: MyTicketsBuzzfeedContentTransferIncoming)
        fun openPaidTransferAccept(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    }

    fun accept(listener: Listener, transfer: MyTicketsBuzzfeedContentTransferIncoming) {
        val data: MyTicketsBuzzfeedContentTransferIncoming.Data = transfer.data

        var pendingAccepts = model.value?.pendingAccepts.orEmpty()
        val pendingDeclines = model.value?.pendingDeclines.orEmpty()

        // A paid transfer goes to the listener before any pending or acknowledgement checks, so no
        // state changes and no request is sent here.
        if (data.payment != null) {
            listener.openPaidTransferAccept(transfer)
            return
        }

        val transferId = data.transferId

        // Local overrides for this transfer, acknowledgement id to checked state; an empty map
        // means the received values are used as they are.
        val acks = changedAcknowledgements()[transferId] ?: mapOf()

        val ungappedRequiredExplicits = data.getUnackedRequired(transferId)

        // Any required explicit acknowledgement still unchecked stops the accept and only sets the
        // flag that asks the UI to show errors.
        if (ungappedRequiredExplicits.isNotEmpty()) {
            model.value?.copy(
                showAcknowledgementErrors = true,
            )?.let(model::accept)

            return
        }

        // An accept is ignored while a decline of the same transfer is in flight; decline applies
        // the same rule the other way.
        if (pendingDeclines.contains(transferId)) {
            return
        }

        // A repeated tap while this transfer's accept is pending does nothing, so only one request
        // is sent.
        if (!pendingAccepts.contains(transferId)) {
            pendingAccepts = pendingAccepts + transferId

            model.value?.copy(
                pendingAccepts = pendingAccepts
            )?.let(model::accept)

            // Locally changed acknowledgement states win over the received ones; unknown kinds are dropped
            val acknowledgements = data.acknowledgements.orEmpty()
                .map { acknowledgement ->
                    when (acknowledgement) {
                        is Acknowledgement.Explicit -> acknowledgement.copy(
                            isAcknowledged = acks[acknowledgement.id] ?: acknowledgement.isAcknowledged,
                        )
                        is Acknowledgement.Implicit -> acknowledgement
                        Acknowledgement.Unknown -> null
                    }
                }
                .filterNotNull()

            // The list is built before the request, and fromCallable defers the API call until
            // subscription, so it runs on the api scheduler.
            disposableMap[transferId] = Observable.fromCallable { acknowledgements }
                .flatMap { acknowledgementsToSend ->
                    coreGalroTroApi.acceptTransfer(data.transferId, acknowledgementsToSend)
                }
                .map { it.transfer }
                .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GalroTroSubscriber2.builder(TAG, logger)
                    .onAnalyticsSuccess { transferResult ->
                        analytics.onTransferAcceptSuccess(false)
                        analytics.trackerAcceptSuccess(transferResult)
                    }
                    .onAnalyticsError { code, message ->
                        analytics.onTransferAcceptError(false)
                        analytics.trackerAcceptError(data, code, message)
                    }
                    .onUnauthorized({ authLogoutController.logOut(true) }, true)
                    .onNext { listener.onTransferAcceptSuccess(transfer) }
                    .onError(true) { listener.onTransferAcceptError(transfer) }
                    .andFinally {
                        // Re-reads the current pending list instead of reusing the captured one,
                        // so ids added by other requests meanwhile are kept.
                        pendingAccepts = model.value?.pendingAccepts.orEmpty() - transferId

                        disposableMap.remove(transferId)

                        model.value?.copy(
                            pendingAccepts = pendingAccepts
                        )?.let(model::accept)
                    }
                )
        }
    }

    fun decline(listener: Listener, content: MyTicketsBuzzfeedContentTransferIncoming) {
        val data = content.data
        val transferId = data.transferId

        val pendingAccepts = model.value?.pendingAccepts.orEmpty()
        var pendingDeclines = model.value?.pendingDeclines.orEmpty()

        if (pendingAccepts.contains(transferId)) {
            return
        }

        if (!pendingDeclines.contains(transferId)) {
            pendingDeclines = pendingDeclines + transferId

            model.value?.copy(
                pendingDeclines = pendingDeclines
            )?.let(model::accept)

            // Same request flow as accept, but without acknowledgements: only the transfer id is
            // sent.
            disposableMap[transferId] = Observable.fromCallable { data.transferId }
                .flatMap { id -> coreGalroTroApi.declineTransfer(id) }
                .map { it.transfer }
                .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GalroTroSubscriber2.builder(TAG, logger)
                    .onAnalyticsSuccess { transferResult ->
                        analytics.onTransferDeclineSuccess(false)
                        analytics.trackerDeclineSuccess(transferResult)
                    }
                    .onAnalyticsError { code, message ->
                        analytics.onTransferDeclineError(false)
                        analytics.trackerDeclineError(data, code, message)
                    }
                    .onUnauthorized({ authLogoutController.logOut(true) }, true)
                    .onNext {
                        listener.onTransferDeclineSuccess(content)
                    }
                    .onError(true) {
                        listener.onTransferDeclineError(content)
                    }
                    .andFinally {
                        // Reads the current list again so that declines started for other
                        // transfers after this one aren't lost.
                        pendingDeclines = model.value?.pendingDeclines.orEmpty() - transferId

                        disposableMap.remove(transferId)

                        model.value?.copy(
                            pendingDeclines = pendingDeclines
                        )?.let(model::accept)
                    }
                )
        }
    }

    /**
     * Returns overrides keyed by transfer id, then by acknowledgement id; an empty map when none
     * are stored.
     */
    fun changedAcknowledgements(): Map<String, Map<String, Boolean>> {
        return model.value?.acknowledgedAcknowledgements.orEmpty()
    }

    /**
     * Immutable snapshot; every change is made by copying the current value and pushing the copy
     * into the relay.
     */
    data class Model(
        val pendingAccepts: List<String> = emptyList(),
        val pendingDeclines: List<String> = emptyList(),

        val acknowledgedAcknowledgements: Map<String, Map<String, Boolean>> = emptyMap(),

        val showAcknowledgementErrors: Boolean = false,

        val enableAccept: Map<String, Boolean> = emptyMap(),
    )

    /**
     * Declared inside the controller so it can read the stored overrides. For example, a required
     * acknowledgement received unchecked but overridden to true is not returned, while one
     * received checked but overridden to false is returned.
     */
    fun MyTicketsBuzzfeedContentTransferIncoming.Data.getUnackedRequired(transferId: String): List<Acknowledgement.Explicit> {
        val explicits = acknowledgements.orEmpty()
            .filterIsInstance<Acknowledgement.Explicit>()
            .filter { it.required }

        val changed = changedAcknowledgements()[transferId] ?: mapOf()

        return explicits.filter { !(changed[it.id] ?: it.isAcknowledged) }
    }

    companion object {
        /**
         * Passed with the logger to each subscriber builder.
         */
        const val TAG = "MyTicketsTransferAcceptController"
    }
}
