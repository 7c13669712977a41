package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.style.MapStyle

@Composable
internal fun MapStyleContent(mapStyle: String?) {
    // a missing style is passed on as an empty string
    MapStyle(style = mapStyle.orEmpty())
}
