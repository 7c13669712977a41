/*
 * Collects device info, adds the user id hash and source platform when they are non-empty, records
 * each musicActions entry and the SD digest, then sends infoMap through EventSender with the
 * callback. Any failure, including a blank clientID, is caught; the callback then still receives a
 * new SubmitResponse through onSuccess before the error is reported and logged.
 */
package com.caltenor.ai.mdisdk

import android.content.Context
import mdi.sdk.signals.Logger2
import mdi.sdk.signals.SdkException

internal suspend fun submitEventCoroutine(
    context: Context,
    callback: UpdateCallback?,
) {
    try {

        DeviceInfoCollector.collectAllAsync(context)

        // Null options throw here and take the catch path below.
        val options = MobileIntelligence.options!!

        if (options.userId?.isNotEmpty() == true) {
            DeviceInfoCollector.infoMap.put("UserIdHash", options.userId)
        }

        if (options.sourcePlatform?.isNotEmpty() == true) {
            DeviceInfoCollector.infoMap.put("sourcePlatform", options.sourcePlatform)
        }

        // control characters and spaces at either end count as blank
        if (options.clientID != null && options.clientID?.trim { it <= ' ' } != "") {
            for ((key, value) in DeviceInfoCollector.musicActions) {
                DeviceInfoCollector.recordValue(value, key)
            }

            DeviceInfoCollector.recordSdDigest()

            EventSender.sendEvent(DeviceInfoCollector.infoMap, callback);
        } else {
            Logger2.logMessage("Cannot submit event. Client ID cannot be null or empty")
            throw SdkException(Error("Cannot submit event. Client ID cannot be null or empty"))
        }
    } catch (e: Throwable) {
        callback?.onSuccess(MobileIntelligence.SubmitResponse())
        MobileIntelligence.reportError(e)

        Logger2.logError("callAPI error", e)
    }
}
