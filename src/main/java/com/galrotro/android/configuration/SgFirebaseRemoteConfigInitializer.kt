/*
 * Runs remote config setup at app start, so pending config requests can complete.
 */
package com.galrotro.android.configuration

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import javax.inject.Inject

class SgFirebaseRemoteConfigInitializer @Inject constructor(
  private val sgFirebaseRemoteConfig: SgFirebaseRemoteConfig,
) : AppInitializable {

  /**
   * Starts the async fetch and returns at once.
   */
  override fun invoke(application: Application) {
    sgFirebaseRemoteConfig.initialize()
  }
}
