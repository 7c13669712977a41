/*
 * Models advertising info as an optional id plus the limited-tracking flag.
 */
package com.galrotro.advertising

interface AdvertisingInfoController {
    data class AdvertisingInfo(
        val id: String?,
        val isLimitedAdTrackingEnabled: Boolean,
    )
}
