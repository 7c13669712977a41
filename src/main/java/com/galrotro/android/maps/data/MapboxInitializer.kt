/*
 * Reads the Mapbox access token from a string resource at app initialization and registers it with
 * the Mapbox SDK.
 */
package com.galrotro.android.maps.data

import android.app.Application
import com.mapbox.common.MapboxOptions
import com.galrotro.android.R
import com.galrotro.android.contract.initializable.TestableAppInitializable

class MapboxInitializer : TestableAppInitializable {
  override operator fun invoke(application: Application) {
    val token = application.getString(R.string.mapbox_access_token)
    // The token is set globally on MapboxOptions, so it applies to every later Mapbox use in the
    // process.
    MapboxOptions.setAccessToken(token)
  }
}
