/*
 * Holds the most recently delivered advertising info in a mutable field and returns it
 * synchronously. It stays null until something assigns it.
 */
package com.galrotro.android.ui.advertising

import android.annotation.SuppressLint
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AdvertisingInfoController.AdvertisingInfo
import com.galrotro.android.contract.LatestAdvertisingInfoProvider
import javax.inject.Inject

@SuppressLint("CheckResult")
class LatestAdvertisingInfoProviderImpl @Inject constructor(
    val advertisingInfoController: AdvertisingInfoController
) : LatestAdvertisingInfoProvider {

    var latestAdvertisingInfo: AdvertisingInfo? = null

    override fun provideLatestAdvertisingInfo(): AdvertisingInfo? {
        return latestAdvertisingInfo
    }

}
