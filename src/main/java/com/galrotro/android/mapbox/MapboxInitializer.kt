package com.galrotro.android.mapbox

import android.app.Application
import com.mapbox.common.MapboxOptions
import com.galrotro.android.R as MA_R
import com.galrotro.android.contract.initializable.AppInitializable
import javax.inject.Inject

public class MapboxInitializer @Inject constructor() : AppInitializable {

    override fun invoke(application: Application) {
        // Sets the access token process-wide from a string resource, so Mapbox calls made after
        // this run use it.
        MapboxOptions.accessToken = application.getString(MA_R.string.mapbox_access_token)
    }
}
