/*
 * Gives scale gesture listeners an abstract base that adds no members.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.plugin.gestures.OnScaleListener

abstract class SimpleOnScaleListener : OnScaleListener
