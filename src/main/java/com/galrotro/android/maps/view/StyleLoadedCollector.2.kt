package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.StyleLoaded
import kotlinx.coroutines.flow.FlowCollector

/** Stores each [StyleLoaded] event in the given state. */
internal class StyleLoadedCollector(
    private val styleLoaded: MutableState<StyleLoaded?>,
) : FlowCollector<StyleLoaded> {
    /**
     * Each event overwrites the last; callers here only check whether it is non-null.
     */
    override suspend fun emit(value: StyleLoaded) {
        styleLoaded.value = value
    }
}
