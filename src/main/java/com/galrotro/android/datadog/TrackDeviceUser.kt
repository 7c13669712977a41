package com.galrotro.android.datadog

import arrow.core.Either
import com.datadog.android.rum.GlobalRumMonitor

/**
 * Adds the device user id as a RUM attribute; a failure to get it is ignored.
 */
internal suspend fun DatadogSessionContext.trackDeviceUser(): Result<Unit> = runCatching {
    // A Left is dropped and still gives success; a thrown error gives a failed Result.
    getDeviceUserId().fold(ifLeft = { }, ifRight = { deviceUserId ->
        GlobalRumMonitor.get().addAttribute("device_user_id", deviceUserId.value)
    })
}
