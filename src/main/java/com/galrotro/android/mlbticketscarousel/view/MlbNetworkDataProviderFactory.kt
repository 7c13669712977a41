/*
 * Declares how callers obtain an SgMlbNetworkDataProvider from an SgmDataIdentifier and
 * DeeplinkData.
 */
package com.galrotro.android.mlbticketscarousel.view

import com.galrotro.android.mlbticketscarousel.data.SgMlbNetworkDataProvider

interface MlbNetworkDataProviderFactory {
    fun provideMlbNetworkDataProvider(
        dataIdentifier: SgmDataIdentifier,
        deeplinkData: DeeplinkData
    ): SgMlbNetworkDataProvider
}
