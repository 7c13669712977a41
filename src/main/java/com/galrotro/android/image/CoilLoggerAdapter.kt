/*
 * Forwards Coil log calls to the app Logger, prefixing each tag and choosing the Logger method
 * from the Android Log priority.
 */
package com.galrotro.android.image

import android.util.Log

import com.galrotro.android.contract.Logger

class CoilLoggerAdapter(
    private val logger: Logger
) {
    fun log(tag: String, priority: Int, message: String?, thrown: Throwable?) {
        // For example, tag "RealImageLoader" becomes "SGIL_RealImageLoader".
        val sgTag = "SGIL_$tag"
        // A throwable is always logged as an error, whatever the priority, even when the message
        // is null.
        if (thrown != null) {
            logger.e(sgTag, message, thrown)
            return
        }
        when {
            // With no throwable, a null message logs nothing.
            message == null -> return
            priority == Log.VERBOSE -> logger.v(sgTag, message)
            priority == Log.DEBUG -> logger.d(sgTag, message)
            priority == Log.INFO -> logger.i(sgTag, message)
            priority == Log.WARN -> logger.w(sgTag, message)
            priority == Log.ERROR -> logger.e(sgTag, message)
            else -> {
                // Unknown priorities are not logged
            }
        }
    }
}
