/*
 * Logs any uncaught map exception, then forwards it to the view's uncaughtExceptionHandler when
 * one is set.
 */
package com.galrotro.maps.mapbox

class GalroTroMapViewLambda7(val view: GalroTroMapView) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        view.logger().e("GalroTroMapView", "Map Exception: ", e)
        view.uncaughtExceptionHandler?.uncaughtException(thread, e)
    }
}
