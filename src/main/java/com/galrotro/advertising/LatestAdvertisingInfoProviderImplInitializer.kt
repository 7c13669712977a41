/*
 * At app start, takes the first value the controller's replayed advertising info emits and stores
 * it in the provider's latestAdvertisingInfo. That field stays null until the lookup has finished.
 */
package com.galrotro.advertising

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable

class LatestAdvertisingInfoProviderImplInitializer(
  private val latestAdvertisingInfoProviderImpl: LatestAdvertisingInfoProviderImpl,
) : AppInitializable {

  override fun invoke(application: Application) {
    latestAdvertisingInfoProviderImpl.run {
      (advertisingInfoController as AdvertisingInfoControllerImpl).advertisingInfo.firstOrError()
        .subscribe { info ->
          latestAdvertisingInfo = info
        }
    }
  }
}
