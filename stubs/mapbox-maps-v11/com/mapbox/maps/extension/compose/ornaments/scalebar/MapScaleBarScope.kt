// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose.ornaments.scalebar

/** The scale bar slot; nothing is drawn. */
class MapScaleBarScope internal constructor()
