/*
 * Stores each emitted style-loaded event in Compose state, overwriting the previous one so readers
 * see only the latest.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.StyleLoaded
import kotlinx.coroutines.flow.FlowCollector

internal class StyleLoadedCollector(
  private val styleLoaded: MutableState<StyleLoaded?>,
) : FlowCollector<StyleLoaded> {
  override suspend fun emit(value: StyleLoaded) {
    styleLoaded.value = value
  }
}
