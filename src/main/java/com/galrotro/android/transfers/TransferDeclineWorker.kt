/*
 * Declines one incoming transfer in the background with WorkManager and reports the result through
 * notifications and analytics. The constructor injects dependencies from the main Dagger component
 * and decodes the transfer from the worker's input data. doWork then posts a "declining"
 * notification, starts the controller's decline stream and blocks until the subscriber from
 * getTransferDeclineObserver counts down a shared latch. That subscriber either replaces the
 * notification with a "declined" one and tracks success, or posts a retry notification.
 */
package com.galrotro.android.transfers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.getDisplayName
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmTransfersDeclineSuccess
import com.galrotro.mytickets.legacy.TransferAcceptDeclineAnalytics
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.withContext

public class TransferDeclineWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * Receives the decline-success event, which carries the transfer, event and ticket group ids.
     */
    @Inject
    public lateinit var analytics: ActionTracker

    @Inject
    public lateinit var rxSched: RxSchedulerFactory2

    @Inject
    public lateinit var ioDispatcher: IoDispatcher

    @Inject
    public lateinit var transfersController: TransfersController

    @Inject
    public lateinit var transferAcceptDeclineAnalytics: TransferAcceptDeclineAnalytics

    @Inject
    public lateinit var transferNotifier: TransferNotifier

    @Inject
    public lateinit var logger: Logger

    /**
     * Decoded once, at construction, so doWork and getForegroundInfo use the same transfer.
     */
    val transfer: Transfer

    /**
     * Injection has to finish here because doWork and the observer read the lateinit fields.
     */
    init {
        (GalroTroDaggerUtils.getMainComponent(appContext, null) as MainComponent).inject(this)
        // A missing TRANSFER extra throws IllegalStateException, so the worker cannot be created.
        val transferSerialized = checkNotNull(params.inputData.getString("com.galrotro.android.extraKeys.TRANSFER"))
        transfer = GalroTroJson.serializer.decodeFromString(Transfer.serializer(), transferSerialized)
    }

    /**
     * Runs on the IO dispatcher because latch.await() blocks its thread until the decline stream
     * ends.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        try {
            val notifier = transferNotifier as TransferNotifierImpl
            // Every notification about this transfer uses the transfer id as its notification id,
            // so each one replaces the last.
            notifier.manager.notify(transfer.id.toInt(), notifier.createNotificationDeclining(transfer))
            // One count, released only by the observer's onEnd; if onEnd never ran, await would
            // never return.
            val latch = CountDownLatch(1)
            (transfersController as TransfersControllerImpl).decline(transfer)
                .observeOn(rxSched.notification())
                .subscribe(getTransferDeclineObserver(transfer, latch))
            // Wait until the decline request has finished
            latch.await()
        } catch (e: Throwable) {
            // Catches exceptions thrown while starting the decline or waiting. Errors delivered
            // through the stream go to the observer's onError instead.
            logger.e("TransferDeclineWorker", "Failed to decline transfer from notification", e)
            (transferNotifier as TransferNotifierImpl).publishDeclineRetryNotification(transfer)
        }
        // Success is returned on both paths, so WorkManager does not reschedule the work. A retry
        // comes only from the notification's retry action.
        Result.success()
    }

    fun getTransferDeclineObserver(
        transfer: Transfer,
        latch: CountDownLatch,
    ): GalroTroSubscriber2<Transfer> {
        val builder = GalroTroSubscriber2.builder<Transfer>("TransferDeclineWorker", logger)
        // Records the decline as unsuccessful by passing false to the same callback that onNext
        // calls with true.
        builder.onAnalyticsError { _, _ ->
            (transferAcceptDeclineAnalytics as Analytics).onTransferDeclineSuccess(false)
        }
        builder.onNext {
            val notifier = transferNotifier as TransferNotifierImpl
            val context = notifier.context
            // The quantity picks the plural form; for example, 1 gives the singular title.
            val title = context.resources.getQuantityString(R.plurals.notification_title_transfer_declined, transfer.quantity)
            val notificationBuilder = notifier.baseBuilder(transfer, title)
                .setSmallIcon(R.drawable.ic_notify_incoming_transfer_declined)
                .setContentTitle(title)
                .setContentText(
                    context.resources.getQuantityString(
                        R.plurals.notification_text_transfer_declined,
                        transfer.quantity,
                        transfer.quantity,
                        getDisplayName(transfer.sender!!, context.resources)
                    )
                )
            notifier.manager.notify(transfer.id.toInt(), notificationBuilder.build())
            (transferAcceptDeclineAnalytics as Analytics).onTransferDeclineSuccess(true)
            // The event and ticket group ids stay null when the transfer has no event or ticket
            // group.
            val props = TsmTransfersDeclineSuccess(transfer.id)
            props.event_id = transfer.event?.id
            props.ticket_group_id = transfer.ticketGroup?.id
            analytics.track(props)
        }
        builder.onError({
            logger.e("TransferDeclineWorker", "Failed to decline transfer from notification", it)
            (transferNotifier as TransferNotifierImpl).publishDeclineRetryNotification(transfer)
        }, true)
        // Releases doWork's wait once the stream has ended.
        builder.onEnd { latch.countDown() }
        return builder.build()
    }

    /**
     * Uses the same id and "declining" content as the notification posted at the start of doWork,
     * so both fill one slot.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = (transferNotifier as TransferNotifierImpl).createNotificationDeclining(transfer)
        return ForegroundInfo(transfer.id.toInt(), notification)
    }
}
