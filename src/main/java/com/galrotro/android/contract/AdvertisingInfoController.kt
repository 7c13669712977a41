/*
 * Contract for reading the device advertising id and limited-tracking flag, wrapped in an Option
 * so a missing value is a result, not an error.
 */
package com.galrotro.android.contract

import arrow.core.Option
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 * Feature: Android advertising id & advertising tracking
 */
interface AdvertisingInfoController {
    companion object;

    fun singleAdvertisingInfo(): Single<Option<AdvertisingInfo>>
    /**
     * Maps only the id out; None stays None.
     */
    fun singleAdvertisingId() = singleAdvertisingInfo().map { it.map { info -> info.id } }

    data class AdvertisingInfo(
        val id: String,
        val isLimitedAdTrackingEnabled: Boolean,
    )
}
