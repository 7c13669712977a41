package com.galrotro.android.maps.view

import com.mapbox.maps.plugin.gestures.OnMoveListener

/**
 * Declares no members of its own; subclasses supply all OnMoveListener behavior.
 */
abstract class SimpleOnMoveListener : OnMoveListener
