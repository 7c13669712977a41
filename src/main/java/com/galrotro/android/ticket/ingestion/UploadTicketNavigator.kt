package com.galrotro.android.ticket.ingestion

import android.content.Context
import android.net.Uri
import com.galrotro.android.dayofevent.ingestions.TicketIngestionWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.io.File

/** The share receiver's navigator: it hands the shared ticket to the upload. */
internal val PdfShareReceiverActivity.appNavigator: UploadTicketNavigator
    get() = UploadTicketNavigator

/**
 * Starts the upload of a shared ticket: the JPEG is kept in the app's cache and the ticket
 * ingestion worker uploads it (by file URI and name), reporting progress in its notification.
 */
object UploadTicketNavigator {
    fun startUploadTicketActivity(context: Context, jpegByteArray: ByteArray, filename: String, isForAddTicket: Boolean) {
        val file = File(File(context.cacheDir, "ticket_uploads").apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
        file.writeBytes(jpegByteArray)
        val request = OneTimeWorkRequest.Builder(TicketIngestionWorker::class.java)
            .setInputData(workDataOf(TicketIngestionWorker.KEY_FILE_URI to Uri.fromFile(file).toString(), TicketIngestionWorker.KEY_FILENAME to filename))
            .addTag(if (isForAddTicket) "add_ticket" else "shared_ticket")
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
