package com.galrotro.android.playstoreprompt.analytics

import android.content.Context
import android.os.Build

import arrow.core.Option

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The device summary appended to feedback emails.
 */
public object EnvironmentInfoUtil {

    /**
     * Emits one newline-separated summary of the device, app version and locale, with a
     * "Device ID" line when [advertisingId] gives an id. A failed id lookup leaves that line out.
     */
    @JvmStatic
    public fun getApplicationInfoObservable(context: Context, advertisingId: Single<Option<String>>): Observable<String> {
        // The summary is read when this is called, not when a subscriber subscribes.
        val summary = StringBuilder()
            .append("Brand: ${Build.BRAND}").append("\n")
            .append("Model: ${Build.MODEL}").append("\n")
            .append("Device: ${Build.DEVICE}").append("\n")
            .append("v${context.packageManager.getPackageInfo(context.packageName, 0).versionName}").append("\n")
            .append("Locale: ${context.resources.configuration.locale}").append("\n")
            .toString()

        return advertisingId
            .onErrorReturn { Option.empty() }
            .map { id -> id.fold({ summary }, { "${summary}Device ID: $it\n" }) }
            .toObservable()
    }
}
