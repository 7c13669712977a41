package com.galrotro.android.contract;

import androidx.annotation.NonNull;

/**
 * Implementations report failure by throwing, never by returning null.
 */
public interface AdvertisingInfoProvider {

    /**
     * Fetch the advertising info.
     *
     * @return the {@link AdvertisingInfoController.AdvertisingInfo}
     * @throws AdvertisingInfoFetchException if the advertising info cannot be fetched
     */
    @NonNull
    AdvertisingInfoController.AdvertisingInfo getAdvertisingInfo() throws AdvertisingInfoFetchException;
}
