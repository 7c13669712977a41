/*
 * Accepts an incoming transfer in the background after a notification action. The receiver's JSON
 * input is decoded into a Transfer, and Dagger fills the injected fields in init. doWork then
 * branches on the transfer's total: a free transfer is accepted through TransfersControllerImpl
 * while an "accepting" notification shows, and the result replaces that notification with an
 * accepted message or a retry prompt and records analytics. A priced transfer instead opens My
 * Tickets and clears the notification. Every notification call uses transfer.id truncated to Int,
 * so they all address one notification slot.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.getDisplayName
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmTransfersAcceptError
import com.galrotro.java.tracker.TsmTransfersAcceptSuccess
import com.galrotro.mytickets.legacy.TransferAcceptDeclineAnalytics

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Injecting in init hands out this before construction finishes; init runs before the transfer
 * initializer, so every lateinit field is set before doWork can run.
 */
@Suppress("LeakingThis")
class TransferAcceptWorker(
    val appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    init {
        (GalroTroDaggerUtils.getMainComponent(appContext, null) as MainComponent).inject(this)
    }

    val transfer = run {
        // The string is JSON written by TransferActionReceiver; a missing value makes
        // requireNotNull throw IllegalArgumentException while the worker is being constructed.
        val transferJson = requireNotNull(params.inputData.getString("com.galrotro.android.extraKeys.TRANSFER"))
        GalroTroJson.serializer.decodeFromString(Transfer.serializer(), transferJson)
    }

    @Suppress("TooGenericExceptionCaught")
    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var transferNotifier: TransferNotifier

    @Inject
    lateinit var transfersController: TransfersController

    @Inject
    lateinit var rxSched: RxSchedulerFactory2

    @Inject
    lateinit var analytics: ActionTracker

    @Inject
    lateinit var transferAcceptDeclineAnalytics: TransferAcceptDeclineAnalytics

    override suspend fun doWork(): Result {
        // free transfers are accepted in the background; transfers with a non-zero total are opened in My Tickets
        if (transfer.total == null || transfer.total!!.signum() == 0) {
            // runCatching only sees exceptions thrown while posting the notification and
            // subscribing; errors emitted by the accept stream reach the onError handler instead,
            // and both paths log and publish the same retry notification.
            withContext(Dispatchers.IO) {
                runCatching {
                    val notifier = transferNotifier as TransferNotifierImpl
                    // Shows the in-progress notification; later notify calls with the same Int id
                    // replace it, e.g. id 42 keeps using slot 42.
                    notifier.manager.notify(transfer.id.toInt(), notifier.createNotificationAccepting(transfer))

                    (transfersController as TransfersControllerImpl).accept(transfer)
                        .observeOn(rxSched.notification())
                        .subscribe(
                            GalroTroSubscriber2.builder<Transfer>("TransferAcceptWorker", logger)
                                .onAnalyticsError(analyticsErrorHandler(transfer))
                                .onNext { _: Transfer ->
                                    val acceptedNotifier = transferNotifier as TransferNotifierImpl
                                    val context = acceptedNotifier.context
                                    // getQuantityString picks the plural form from quantity, so 1
                                    // ticket and 3 tickets can read differently; the text below
                                    // also passes quantity and the sender's display name as format
                                    // arguments, so sender must be non-null here.
                                    val title: String = context.resources.getQuantityString(
                                        R.plurals.notification_title_transfer_accepted,
                                        transfer.quantity,
                                    )
                                    val builder = acceptedNotifier.baseBuilder(transfer, title)
                                    builder.setSmallIcon(R.drawable.ic_notify_incoming_transfer_accepted)
                                    builder.setContentTitle(title)
                                    builder.setContentText(
                                        context.resources.getQuantityString(
                                            R.plurals.notification_text_transfer_accepted,
                                            transfer.quantity,
                                            transfer.quantity,
                                            getDisplayName(transfer.sender!!, context.resources),
                                        )
                                    )
                                    // Uses the same id as the accepting notification, so the
                                    // accepted message replaces it rather than adding a second
                                    // one.
                                    acceptedNotifier.manager.notify(transfer.id.toInt(), builder.build())
                                    (transferAcceptDeclineAnalytics as Analytics).onTransferAcceptSuccess(true)
                                    analytics.track(
                                        TsmTransfersAcceptSuccess(
                                            transfer.id,
                                        ).also {
                                            // The event and ticket-group ids stay null when the
                                            // transfer has none.
                                            it.event_id = transfer.event?.id
                                            it.ticket_group_id = transfer.ticketGroup?.id
                                        }
                                    )
                                }
                                .apply {
                                    // On a stream error, logs it and swaps the notification for a
                                    // retry prompt under the same id.
                                    onError({ throwable: Throwable ->
                                        logger.e("TransferAcceptWorker", "Failed to accept transfer from notification", throwable)
                                        (transferNotifier as TransferNotifierImpl).publishAcceptRetryNotification(transfer)
                                    }, true)
                                }
                                .build()
                        )
                }.onFailure { throwable ->
                    logger.e("TransferAcceptWorker", "Failed to accept transfer from notification", throwable)
                    (transferNotifier as TransferNotifierImpl).publishAcceptRetryNotification(transfer)
                }
            }
        } else {
            // A transfer with a non-zero total is not accepted here; the user is sent to My
            // Tickets with the transfer attached.
            val myTicketsIntent = IntentFactory.getMyTicketsIntent(false)
            // Sets the class loader used to unparcel the Transfer extra on the receiving side.
            myTicketsIntent.setExtrasClassLoader(Transfer::class.java.classLoader)
            myTicketsIntent.putExtra("com.galrotro.android.extraKeys.TRANSFER", transfer)
            // Starting an activity from a non-Activity context such as appContext needs
            // FLAG_ACTIVITY_NEW_TASK.
            myTicketsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(myTicketsIntent)
            (transferNotifier as TransferNotifierImpl).manager.cancel(transfer.id.toInt())
        }

        // Success is returned on both branches, including when the accept fails, so WorkManager
        // does not retry; the retry notification is the recovery path.
        return Result.success()
    }

    /**
     * WorkManager can ask for this when it runs the expedited request as a foreground service; it
     * shows the same accepting notification under the same id that doWork later updates.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = (transferNotifier as TransferNotifierImpl).createNotificationAccepting(transfer)

        return ForegroundInfo(transfer.id.toInt(), notification)
    }

    /**
     * Reports a failed accept with the response code, widened to Long, and the error message; the event and
     * ticket-group ids stay null when the transfer has none.
     */
    private fun analyticsErrorHandler(transfer: Transfer): (Int?, String?) -> Unit = { responseCode, errorMessage ->
        (transferAcceptDeclineAnalytics as Analytics).onTransferAcceptError(true)
        analytics.track(
            TsmTransfersAcceptError(
                errorMessage,
                transfer.id,
                responseCode?.toLong(),
            ).apply {
                event_id = transfer.event?.id
                ticket_group_id = transfer.ticketGroup?.id
            }
        )
    }
}
