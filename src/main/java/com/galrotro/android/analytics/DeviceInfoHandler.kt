package com.galrotro.android.analytics

import io.reactivex.Single

/**
 * Gathers the device's identifiers; initialize runs once on cold start.
 */
interface DeviceInfoHandler {

    fun initialize()

    /**
     * The pair's first value is the advertising id and the second is the Android id.
     */
    fun advertisingIdAndAndroidId(): Single<Pair<String, String>>
}
