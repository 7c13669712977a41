// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common

/** A detected movement mode change, delivered to a [MovementModeObserver]. */
class MovementInfo
