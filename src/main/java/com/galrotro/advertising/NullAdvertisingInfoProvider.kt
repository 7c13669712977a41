package com.galrotro.advertising

internal class NullAdvertisingInfoProvider : LatestAdvertisingInfoProvider {
  /**
   * Always returns null, so callers must handle having no advertising info.
   */
  override fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo? = null
}
