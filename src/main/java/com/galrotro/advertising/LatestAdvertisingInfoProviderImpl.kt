/*
 * Holds the latest advertising info, which stays null until an initializer assigns it.
 */
package com.galrotro.advertising

class LatestAdvertisingInfoProviderImpl(
    val advertisingInfoController: AdvertisingInfoController,
) : LatestAdvertisingInfoProvider {
    var latestAdvertisingInfo: AdvertisingInfoController.AdvertisingInfo? = null
}
