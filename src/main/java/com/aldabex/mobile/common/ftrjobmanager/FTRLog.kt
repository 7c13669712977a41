package com.aldabex.mobile.common.ftrjobmanager

import android.util.Log

/**
 * Verbose job log. The message is built only when verbose logging is on for the tag.
 */
internal object FTRLog {
    const val TAG = "FTRJobManager"

    inline fun v(message: () -> String) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message())
        }
    }
}
