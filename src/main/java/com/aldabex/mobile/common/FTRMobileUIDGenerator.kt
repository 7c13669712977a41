/*
 * Produces a device identifier by blocking the calling thread while resolve_device_id runs in the
 * given scope's context, and falls back to a fixed value on any throwable.
 */
package com.aldabex.mobile.common

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object FTRMobileUIDGenerator {

    @JvmStatic
    fun generate(context: Context, scope: CoroutineScope): String {
        try {
            return runBlocking(scope.coroutineContext) {
                resolve_device_id(context)
            }
        } catch (e: Throwable) {
            SDKLogger.e(e, true)
        }

        // fallback identifier when generation fails
        return "9" + FTRUtils.hash("failure", "SHA-1")
    }
}
