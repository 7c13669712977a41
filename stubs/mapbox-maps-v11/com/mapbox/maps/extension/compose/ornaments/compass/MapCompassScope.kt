// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose.ornaments.compass

/** The compass slot; nothing is drawn. */
class MapCompassScope internal constructor()
