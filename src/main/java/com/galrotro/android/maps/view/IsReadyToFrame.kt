/*
 * Reports true only once a style-loaded event is stored and the first framing has happened.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapIdle
import com.mapbox.maps.StyleLoaded

internal fun isReadyToFrame(
    styleLoaded: MutableState<StyleLoaded?>,
    hasFramed: MutableState<Boolean>,
    mapIdle: MapIdle,
): Boolean = styleLoaded.value != null && hasFramed.value
