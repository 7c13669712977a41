// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose

/** Receiver of a MapboxMap composable's content. */
class MapboxMapScope internal constructor()
