/*
 * Supplies a singleton provider whose latest advertising info is always null, so callers never
 * receive advertising data from it.
 */
package com.galrotro.android.sdk.support

import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.LatestAdvertisingInfoProvider

object NullAdvertisingInfoProvider : LatestAdvertisingInfoProvider {

    override fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo? = null
}
