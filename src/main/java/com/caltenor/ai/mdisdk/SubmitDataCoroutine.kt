/*
 * Collects all device info for the context, then submits only when options exist.
 */
package com.caltenor.ai.mdisdk

import android.content.Context

internal suspend fun submitDataCoroutine(context: Context) {
    DeviceInfoCollector.collectAllAsync(context)

    if (MobileIntelligence.options != null) {
        MobileIntelligence.doSubmitData(null)
    }
}
