/*
 * The shared handler for swallowed Epoxy exceptions. It does nothing without a context, only logs
 * duplicate-ID errors when filtering is on, and reports every other exception.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.IllegalEpoxyUsage

public fun onExceptionSwallowed(context: Context?, e: RuntimeException, shouldFilterDuplicates: Boolean) {
    if (context == null) return

    // Swallow duplicate model ID exception
    if (shouldFilterDuplicates && e is IllegalEpoxyUsage && e.message?.contains("Two models have the same ID", ignoreCase = true) == true) {
        SgEpoxyConfig.log?.invoke("SgEpoxyController", "Swallowed two models have same ID exception")
        return
    }

    SgEpoxyConfig.reportException?.invoke(e)
}
