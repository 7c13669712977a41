package com.galrotro.eventtickets.view.legacy.transfersell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.analytics.AndroidTransferCancelAnalytics
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.modular2.NextActionModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmTransfersCancelError
import com.galrotro.java.tracker.TsmTransfersCancelSuccess

class EventTicketsTransferSellControllerImpl(
    private val coreGalroTroApi: CoreGalroTroApi,
    internal val rxSchedulerFactory: RxSchedulerFactory2,
    private val logger: Logger,
    private val authLogoutController: AuthLogoutController,
    private val transferCancelAnalytics: AndroidTransferCancelAnalytics,
    private val analytics: ActionTracker,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
) {
    /**
     * Seeded with an empty Model, so value is non-null from the start.
     */
    internal val model: BehaviorRelay<EventTicketsTransferSellController.Model> = BehaviorRelay.createDefault(
        EventTicketsTransferSellController.Model()
    )

    internal val map = LinkedHashMap<String, Any>()

    internal val pendingCancels = mutableMapOf<String, EventTicketsTransferSellPendingCancel>()

    /**
     * A second cancel for the same fulfillment id replaces the first.
     */
    internal fun updateModel(cancel: Pair<String, EventTicketsTransferSellPendingCancel>) {
        val (fulfillmentId, pendingCancel) = cancel
        // The model receives this same mutable map instance, not a snapshot.
        val cancels = pendingCancels.also {
            it[fulfillmentId] = pendingCancel
        }
        val controllerModel = model.value
        if (controllerModel != null) {
            model.accept(
                controllerModel.copy(
                    pendingCancels = cancels
                )
            )
        }
    }

    private fun subscriberBuilder() =
        GalroTroSubscriber2.builder("EventTicketsTransferSellControllerImpl", logger)

    internal fun logOut() {
        authLogoutController.logOut(true)
    }

    /**
     * Assumes coreGalroTroApi is a GalroTroApiV2; the cast throws otherwise. Posts an empty body
     * to the given URL.
     */
    private fun cancelTransfer(cancelUrl: String) =
        (coreGalroTroApi as GalroTroApiV2).apiService.transferAction(
            cancelUrl,
            emptyMap()
        ).toObservable()

    /**
     * Records success twice: a Transfer Send/Cancel event, then a tracked event with the transfer,
     * event and ticket group ids.
     */
    private fun trackCancelSuccess(response: TransferResponse) {
        transferCancelAnalytics.onTransferCancelSuccess()

        val transfer = response.transfer

        analytics.track(
            TsmTransfersCancelSuccess(transfer?.id).apply {
                event_id = transfer?.event?.id
                ticket_group_id = transfer?.ticketGroup?.id
            }
        )
    }

    /**
     * Subscriber builder for a transfer cancel. A success is tracked and still passed on to the
     * caller's onNext; a failure is tracked with the transfer id and its ticket group.
     */
    internal fun cancelTransferSubscriber(data: ListingTransferData) =
        GalroTroSubscriber2.builder<TransferResponse>("EventTicketsTransferSellControllerImpl", logger).apply {
            modules.add(NextActionModule<TransferResponse> { trackCancelSuccess(it); false })
            onAnalyticsError { code, message ->
                transferCancelAnalytics.onTransferCancelError()
                analytics.track(
                    TsmTransfersCancelError(message, data.id.toLongOrNull(), code?.toLong()).apply {
                        ticket_group_id = data.ticketGroupId
                    }
                )
            }
        }

    /**
     * Subscriber builder for a delist, with no analytics of its own.
     */
    internal fun delistSubscriber() =
        GalroTroSubscriber2.builder<TransferResponse>("EventTicketsTransferSellControllerImpl", logger)

    /**
     * The URL the data's action of this type points at; throws when the data has no such action.
     */
    internal fun createCancelRequest(data: ListingTransferData, type: ListingTransferData.Action.Type): String =
        requireNotNull(data.actions?.firstOrNull { it.type == type }?.meta?.path)

    internal fun executeRequest(cancelUrl: String) = cancelTransfer(cancelUrl)

    /**
     * Logs the failed request and tells the listener.
     */
    internal fun onCancelError(
        id: String,
        listener: EventTicketsTransferSellController.Listener,
        data: ListingTransferData,
        type: ListingTransferData.Action.Type,
        error: Throwable,
    ) {
        logger.e("EventTicketsTransferSellControllerImpl", "Cancel failed for $id", error)
        listener.onCancelError(data, type)
    }

    /**
     * Runs after success or failure: the id is no longer pending, so it can be cancelled again.
     */
    internal fun onCancelFinished(id: String) {
        pendingCancels.remove(id)
        map.remove(id)
        val controllerModel = model.value
        if (controllerModel != null) {
            model.accept(controllerModel.copy(pendingCancels = pendingCancels))
        }
    }
}
