package com.galrotro.android.maps.view

/**
 * Overrides nothing, so every callback keeps MapGestureListener's behaviour.
 */
class NoopMapGestureListener : MapGestureListener()
