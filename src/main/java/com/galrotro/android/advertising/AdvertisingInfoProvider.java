/*
 * Synchronous source of AdvertisingInfo that reports failure by throwing
 * AdvertisingInfoFetchException.
 */
package com.galrotro.android.advertising;

public interface AdvertisingInfoProvider
{
    AdvertisingInfo getAdvertisingInfo() throws AdvertisingInfoFetchException;
}
