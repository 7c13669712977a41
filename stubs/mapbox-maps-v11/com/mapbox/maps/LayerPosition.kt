// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** Where a layer goes: above the layer [above], below the layer [below], or at index [at]. */
class LayerPosition(val above: String?, val below: String?, val at: Int?)
