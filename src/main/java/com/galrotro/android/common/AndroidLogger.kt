/*
 * Implements Logger over android.util.Log by splitting each message into chunks of at most 4000
 * characters and writing each chunk as its own log line at the matching priority. Subclasses can
 * override logChunk or logException to send output elsewhere.
 */
package com.galrotro.android.common

import android.util.Log
import com.galrotro.android.contract.Logger

open class AndroidLogger : Logger {

    override fun isLoggable(): Boolean = false

    protected open fun logChunk(
        priority: Int,
        tag: String,
        msg: String,
    ) {
        Log.println(priority, tag, msg)
    }

    // Splits the message into pieces of at most 4000 characters
    private fun logChunks(priority: Int, tag: String, msg: String?) {
        // A null message is logged as the text "null" through toString, and an empty message gives
        // no chunks, so nothing is written. For example, 9000 characters become chunks of 4000,
        // 4000 and 1000.
        msg.toString()
            .chunked(4000)
            .forEach { chunk -> logChunk(priority, tag, chunk) }
    }

    override fun v(tag: String, message: String?) = logChunks(Log.VERBOSE, tag, message)
    override fun d(tag: String, message: String?) = logChunks(Log.DEBUG, tag, message)
    override fun i(tag: String, message: String?) = logChunks(Log.INFO, tag, message)
    override fun w(tag: String, message: String?) = logChunks(Log.WARN, tag, message)
    override fun e(tag: String, message: String?) = logChunks(Log.ERROR, tag, message)

    protected open fun logException(tag: String, msg: String?, exception: Throwable?) {
        logChunks(Log.ERROR, tag, msg)
        // The throwable is written after the message chunks, so its stack trace follows the text.
        Log.e(tag, " ^-------[ Error ]", exception)
    }

    override fun e(tag: String, message: String?, exception: Throwable?) {
        logException(tag, message, exception)
    }
}
