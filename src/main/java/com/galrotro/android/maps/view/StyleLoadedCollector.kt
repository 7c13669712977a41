/*
 * Stores each received style-loaded event in a Compose state, overwriting the previous one, so
 * readers see the latest style.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.StyleLoaded
import kotlinx.coroutines.flow.FlowCollector

internal class StyleLoadedCollector(
    private val styleLoaded: MutableState<StyleLoaded?>
) : FlowCollector<StyleLoaded> {
    override suspend fun emit(value: StyleLoaded) {
        styleLoaded.value = value
    }
}
