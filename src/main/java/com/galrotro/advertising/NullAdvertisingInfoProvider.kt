/*
 * Implements LatestAdvertisingInfoProvider with no source of data, so every request for the latest
 * advertising info returns null.
 */
package com.galrotro.advertising

import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.LatestAdvertisingInfoProvider

internal class NullAdvertisingInfoProvider : LatestAdvertisingInfoProvider {
  override fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo? = null
}
