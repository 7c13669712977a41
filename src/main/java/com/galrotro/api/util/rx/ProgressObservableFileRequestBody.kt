/*
 * Sends a file as an OkHttp request body and publishes upload progress while it does. writeTo
 * copies the file into the sink in 2048-byte segments, flushing after each one. After each flush
 * it pushes the fraction written so far to completionPercentage. That relay starts at 0 and hands
 * its latest value to each new subscriber.
 */
package com.galrotro.api.util.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.source
import okio.Source

class ProgressObservableFileRequestBody(
    private val mediaType: MediaType,
    private val file: File
) : RequestBody() {

    private val length = file.length()
    val completionPercentage: BehaviorRelay<Float> = BehaviorRelay.createDefault(0f)

    override fun contentLength() = length
    override fun contentType() = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        var source: Source? = null
        try {
            source = file.source()
            val buf = sink.buffer()

            var uploaded = 0f
            val total = length.toFloat()
            while (true) {
                val read = source.read(buf, SEGMENT_SIZE)
                // An empty file reaches end-of-stream on the first read, so nothing is emitted and
                // the division by a zero total never runs.
                if (read == -1L) break
                uploaded += read

                sink.flush()
                // Emits a fraction, not a percentage: a 4096-byte file yields 0.5, then 1.0.
                completionPercentage.accept(uploaded / total)
            }

        } finally {
            source?.closeQuietly()
        }
    }

    companion object {
        private const val SEGMENT_SIZE = 2048L
    }
}
