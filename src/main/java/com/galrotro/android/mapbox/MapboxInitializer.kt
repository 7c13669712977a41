package com.galrotro.android.mapbox

import android.app.Application
import android.content.Context
import com.mapbox.mapboxsdk.Mapbox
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

    companion object {
        /**
         * Starts the legacy map SDK with the same access token, before a legacy map view inflates.
         */
        @JvmStatic
        fun init(context: Context) {
            Mapbox.getInstance(context, context.getString(MA_R.string.mapbox_access_token))
        }
    }
}
