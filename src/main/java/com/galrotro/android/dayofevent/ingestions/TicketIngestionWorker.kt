/*
 * Uploads a ticket PDF as background work and reports its progress through notifications. The
 * constructor injects the dependencies and reads a file URI and a display name from the input
 * data. doWork switches to the IO dispatcher, posts a start notification and suspends until the
 * controller's upload stream ends. The stream's statuses are mapped to notifications posted under
 * id -8546, the same id getForegroundInfo uses, so the start, progress and completion notices
 * replace one another.
 */
package com.galrotro.android.dayofevent.ingestions

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.galrotro.android.IntentFactory
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.identifier.NotificationChannelId

import io.reactivex.BackpressureStrategy

import java.io.File

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class TicketIngestionWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    private val pdfFile: File
    private val pdfFileName: String

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var notifier: DoETicketIngestionNotifier

    @Inject
    lateinit var rxSched: RxSchedulerFactory2

    @Inject
    lateinit var ioDispatcher: IoDispatcher

    @Inject
    lateinit var ingestionController: DoETicketIngestionController

    /**
     * Injection runs before the input is parsed, so the lateinit fields are already set if parsing
     * then throws. Construction fails when the scheme is not file, when the path is null or when
     * the filename key is absent, because the !! throws.
     */
    init {
        GalroTroDaggerUtils.getMainComponent<TicketIngestionWorkerInjector>(
            applicationContext,
            "TicketIngestionWorkerInjectorComponent"
        ).inject(this)

        // @formatter:off
        val pdfUri = Uri.parse(params.inputData.getString(KEY_FILE_URI))
        if (pdfUri.scheme != "file") throw IllegalArgumentException("Uri lacks 'file' scheme: $pdfUri")
        val uriPath = pdfUri.path ?: throw IllegalArgumentException("Uri path is null: $pdfUri")
        pdfFile = File(uriPath)
        pdfFileName = params.inputData.getString(KEY_FILENAME)!!
        // @formatter:on
    }

    /**
     * Any exception thrown while posting notifications or setting up the upload becomes the error
     * notification and is not rethrown. The coroutine resumes from doFinally after the stream
     * completes, fails or is disposed, and cancelling the worker disposes the subscription through
     * invokeOnCancellation.
     */
    private suspend fun performTicketIngestion() {
        try {
            val ingestionNotifier = notifier as TicketIngestionNotifierImpl
            // The start notification is marked ongoing so the user cannot dismiss it while the
            // upload runs.
            ingestionNotifier.createNotificationStart(pdfFileName)
                .apply { setOngoing(true) }
                .let { ingestionNotifier.manager.notify(-8546, it.build()) }

            // The upload is awaited until it ends; its progress and outcome are reported through
            // notifications.
            suspendCancellableCoroutine<Unit> { cont ->
            ingestionController.upload(pdfFile, pdfFileName)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(rxSched.io())
                .doOnTerminate { logger.d("TicketIngestionWorker", "Ticket ingestion terminated") }
                .toObservable()
                .doOnSubscribe { d -> cont.invokeOnCancellation { d.dispose() } }
                .doFinally { cont.resume(Unit) }
                .subscribe(
                    GalroTroSubscriber2.builder<TicketIngestionUploadMeta>(
                        TicketIngestionWorker::class.java.simpleName,
                        logger
                    ).apply {
                        // ERROR and COMPLETED replace the progress notice, IN_FLIGHT updates it,
                        // and any other status is ignored.
                        onNext { meta: TicketIngestionUploadMeta ->
                            when (meta.status) {
                                TicketUploadStatus.ERROR -> ingestionNotifier.notifyIngestionError()
                                TicketUploadStatus.COMPLETED -> {
                                    val context = ingestionNotifier.context
                                    val title = context.getString(2131953297)
                                    val builder = NotificationCompat.Builder(
                                        context,
                                        NotificationChannelId.Known.TICKETS_INGESTION.value
                                    )
                                        .setSmallIcon(2131231513)
                                        .setContentTitle(title)
                                        .setContentText(context.getString(2131953295))
                                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                                        .setLights(Color.BLUE, 1000, 5000)
                                        .setAutoCancel(true)
                                    // The tap action is attached only when the factory returns an
                                    // intent. FLAG_CANCEL_CURRENT replaces any earlier pending
                                    // intent with the same request code.
                                    IntentFactory.createNotificationContentIntent(
                                        context,
                                        -8546,
                                        IntentFactory.getMyTicketsIntent(false),
                                        PendingIntent.FLAG_CANCEL_CURRENT,
                                        title,
                                        "Ingestion Completed",
                                        "ingestion-completed"
                                    )?.let { builder.setContentIntent(it) }
                                    // Cancelling first removes the ongoing progress notice, so the
                                    // auto-cancelling completion notice is posted anew instead of
                                    // updating the old one in place.
                                    ingestionNotifier.manager.cancel(-8546)
                                    ingestionNotifier.manager.notify(-8546, builder.build())
                                }
                                TicketUploadStatus.IN_FLIGHT -> {
                                    val context = ingestionNotifier.context
                                    // This rounds the progress fraction to the nearest whole
                                    // percent. For example, 0.456 gives 45.6 + 0.5 = 46.1, which
                                    // truncates to 46.
                                    val percentage = (meta.uploadProgress * 100 + 0.5f).toInt()
                                    // setOnlyAlertOnce stops the repeated progress updates from
                                    // sounding or vibrating after the first one.
                                    val builder = NotificationCompat.Builder(
                                        context,
                                        NotificationChannelId.Known.TICKETS_INGESTION.value
                                    )
                                        .setSmallIcon(2131231538)
                                        .setContentTitle(context.getString(2131953296))
                                        .setOngoing(true)
                                        .setOnlyAlertOnce(true)
                                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                                        .setProgress(100, percentage, false)
                                        .setLights(Color.BLUE, 1000, 5000)
                                    ingestionNotifier.manager.notify(-8546, builder.build())
                                }
                                else -> Unit
                            }
                        }
                        // A stream error shows the same notification as an ERROR status.
                        onError({ _: Throwable -> ingestionNotifier.notifyIngestionError() }, true)
                    }.build()
                )
            }
        } catch (t: Throwable) {
            (notifier as TicketIngestionNotifierImpl).notifyIngestionError()
        }
    }

    /**
     * withContext returns only after performTicketIngestion has finished waiting for the upload to
     * end.
     */
    override suspend fun doWork(): Result {
        withContext(ioDispatcher) {
            performTicketIngestion()
        }
        // Success means only that the upload has ended; its failures appear in notifications,
        // not in this result.
        return Result.success()
    }

    /**
     * Supplies the notification shown while the work runs in the foreground. It is the start
     * notification under id -8546, so later progress posts replace it.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = (notifier as TicketIngestionNotifierImpl).createNotificationStart(pdfFileName).build()
        return ForegroundInfo(-8546, notification)
    }

    /**
     * Whoever enqueues this work must put both keys in its input data, or construction throws.
     */
    companion object {
        const val KEY_FILE_URI = "com.galrotro.android.REMOTE_PDF_URI"
        const val KEY_FILENAME = "com.galrotro.android.REMOTE_PDF_FILENAME"
    }
}
