package com.galrotro.android.contract

/**
 * Feature: Android advertising id & advertising tracking
 */
interface LatestAdvertisingInfoProvider {
    /**
     * Synchronous, nullable counterpart to AdvertisingInfoController.singleAdvertisingInfo.
     */
    fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo?
}
