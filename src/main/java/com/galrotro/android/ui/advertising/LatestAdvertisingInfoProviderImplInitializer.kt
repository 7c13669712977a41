/*
 * At app start, subscribes once to the controller's advertising info and copies the result into
 * the latest-info provider.
 */
package com.galrotro.android.ui.advertising

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import javax.inject.Inject

class LatestAdvertisingInfoProviderImplInitializer @Inject constructor(
    private val latestAdvertisingInfoProviderImpl: LatestAdvertisingInfoProviderImpl
) : AppInitializable {

    override fun invoke(application: Application) {
        latestAdvertisingInfoProviderImpl.advertisingInfoController.singleAdvertisingInfo()
            .subscribe { optionAdvertisingInfo ->
                latestAdvertisingInfoProviderImpl.latestAdvertisingInfo = optionAdvertisingInfo.orNull()
            }
    }
}
