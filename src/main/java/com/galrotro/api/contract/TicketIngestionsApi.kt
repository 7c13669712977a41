/*
 * Uploads one ticket file as a multipart request and reports progress while OkHttp writes it. The
 * file body is wrapped in a request body that counts bytes as they pass through a forwarding sink.
 * The single result or failure of the upload call becomes one meta, so errors never reach the
 * subscriber as onError. Observable.defer builds the body and starts the call on each
 * subscription, not when upload is called.
 */
package com.galrotro.api.contract

import android.webkit.MimeTypeMap

import com.galrotro.android.dayofevent.ingestions.TicketIngestionUploadMeta
import com.galrotro.android.dayofevent.ingestions.TicketUploadStatus

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

import java.io.File

/** The ticket-ingestion calls of [GalroTroApiV2.ingestions]. */
class TicketIngestionsApi(private val upload: GalroTroApiServiceUpload) {

    /**
     * Uploads one ticket file (typed from its extension); progressListener gets the bytes sent and the
     * whole percent. Emits one COMPLETED meta with the new ingestion, or one ERROR meta with the failure.
     */
    fun upload(file: File, progressListener: (Long, Int) -> Unit): Observable<TicketIngestionUploadMeta> = Observable.defer {
        // An extension with no known MIME type gives a null type, so the part goes out without a
        // content type.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)?.toMediaTypeOrNull()
        val body = file.asRequestBody(type)
        val counted = object : RequestBody() {
            override fun contentType() = body.contentType()
            override fun contentLength() = body.contentLength()
            override fun writeTo(sink: BufferedSink) {
                // Total is the file length; when it is unknown or zero the percent stays 0. For
                // example, 250 of 1000 bytes sent gives 25.
                val total = contentLength()
                var sent = 0L
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        sent += byteCount
                        progressListener(sent, if (total > 0) (sent * 100 / total).toInt() else 0)
                    }
                }.buffer()
                body.writeTo(counting)
                // The flush is needed: without it the last buffered bytes stay in the wrapper,
                // never reach the real sink, and the final 100 percent call is missed.
                counting.flush()
            }
        }
        // The part is sent under the form field "file", named after the file.
        upload.uploadTicketIngestion(MultipartBody.Part.createFormData("file", file.name, counted))
            .map { TicketIngestionUploadMeta(file.name, 1.0f, TicketUploadStatus.COMPLETED, it, null) }
            .onErrorReturn { TicketIngestionUploadMeta(file.name, 1.0f, TicketUploadStatus.ERROR, null, it) }
            .toObservable()
    }
}
