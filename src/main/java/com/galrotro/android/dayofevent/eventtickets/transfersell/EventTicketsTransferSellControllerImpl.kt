/*
 * Runs cancel requests for listings against the API and publishes per-listing state through a
 * BehaviorRelay. cancel marks the listing PENDING, builds a subscriber, tracking analytics only
 * for the CANCEL type, calls transferSaleAction on the API scheduler and delivers results on the
 * main thread. On error the listing is set to ERROR before the listener is told. When the call
 * ends, its entries leave pendingCancels and subscribers, the two mutable maps that all calls
 * share.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.analytics.AndroidTransferCancelAnalytics
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmTransfersCancelError
import com.galrotro.java.tracker.TsmTransfersCancelSuccess
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class EventTicketsTransferSellControllerImpl(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val logger: Logger,
    private val authLogoutController: AuthLogoutController,
    transferCancelAnalytics: AndroidTransferCancelAnalytics,
    private val analytics: ActionTracker
) : EventTicketsTransferSellController {
    /**
     * Kept under the TransferCancelAnalytics interface, whose success and error hooks are the only
     * calls made on it.
     */
    private val transferCancelAnalytics: TransferCancelAnalytics = transferCancelAnalytics

    private val model = BehaviorRelay.createDefault(
        EventTicketsTransferSellController.Model()
    )

    override fun model(): BehaviorRelay<EventTicketsTransferSellController.Model> = model

    /**
     * An entry here is what makes cancel ignore a second request for the same listing id.
     */
    private val pendingCancels = mutableMapOf<String?, EventTicketsTransferSellController.State>()

    private fun updateModel(
        update: Pair<String?, EventTicketsTransferSellController.State>,
    ) {
        pendingCancels[update.first] = update.second
        // The relay always holds a value because createDefault seeds it, so each update is
        // published.
        model.value?.let {
            model.accept(
                EventTicketsTransferSellController.Model(
                    pendingCancels = pendingCancels
                )
            )
        }
    }

    override fun cancel(
        listener: EventTicketsTransferSellController.Listener,
        type: ListingTransferData.Action.Type,
        data: ListingTransferData,
    ) {
        val listingId = data.id
        // A repeat request while the listing is PENDING or ERROR, before its call has finished, is
        // dropped.
        if (pendingCancels.containsKey(listingId)) {
            return
        }

        updateModel(listingId to EventTicketsTransferSellController.State.PENDING)

        // Both builders are lazy so only the one matching type is ever created.
        val subscriberCreatorAnalytics = lazy {
            GalroTroSubscriber2.builder<TransferResponse>(
                "EventTicketsTransferSellControllerImpl",
                logger,
            ).apply {
                onAnalyticsSuccess { response ->
                    transferCancelAnalytics.onTransferCancelSuccess()
                    // The success event needs the response's transfer, event and ticket group; a
                    // null one throws inside this tracking block.
                    response.transfer!!.let {
                        TsmTransfersCancelSuccess(
                            it.id
                        ).apply {
                            event_id = it.event!!.id
                            ticket_group_id = it.ticketGroup!!.id
                        }
                    }.also(analytics::track)
                }
                onAnalyticsError { responseCode, message ->
                    transferCancelAnalytics.onTransferCancelError()
                    // The error event needs a numeric listing id; a null or non-numeric id throws
                    // here.
                    TsmTransfersCancelError(
                        message,
                        data.id!!.toLong(),
                        responseCode.toLong()
                    ).apply {
                        ticket_group_id = data.ticketGroupId
                    }.also(analytics::track)
                }
            }
        }

        val subscriberCreator = lazy {
            GalroTroSubscriber2.builder<TransferResponse>(
                "EventTicketsTransferSellControllerImpl",
                logger,
            )
        }

        // CANCEL uses the tracking builder; every other type uses the plain one.
        val builder = (when (type) {
            ListingTransferData.Action.Type.CANCEL -> subscriberCreatorAnalytics.value
            else -> subscriberCreator.value
        })
            .onUnauthorized(
                onAuthFailure = {
                    authLogoutController.logOut(fromUserAction = true)
                },
                respectUserAction = true
            )
            .onNext {
                listener.onCancelSuccess(data, type)
            }
        // ERROR is recorded before the listener is called, so an observer reading the model from
        // the callback already sees it.
        builder.onError_2(true) {
            updateModel(listingId to EventTicketsTransferSellController.State.ERROR)
            listener.onCancelError(data, type)
        }

        // fromCallable reads listingId on subscription, on the API scheduler; a null id makes it
        // signal an error, which reaches the error handler above.
        val disposable = Observable.fromCallable {
                listingId
            }.flatMap { id ->
                coreGalroTroApi.transferSaleAction(id).toObservable()
            }
            .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                builder.andFinally {
                    // Clearing both maps when the call ends lets a later cancel for the same
                    // listing start again.
                    pendingCancels.remove(listingId)
                    subscribers.remove(listingId)
                }
            )

        // Holds the running subscriber under its listing id until andFinally removes it.
        subscribers[listingId] = disposable
    }

    /**
     * Though declared after cancel, it is initialised during construction, before any call to
     * cancel can run.
     */
    private val subscribers = mutableMapOf<String?, GalroTroSubscriber2<out Any>>()
}
