/*
 * On every camera move, subscribes a GalroTroMapViewLambda10 to the view's mapboxMapPrivate
 * stream, making one new subscription per move.
 */
package com.galrotro.maps.mapbox

import com.mapbox.mapboxsdk.maps.MapboxMap

class GalroTroMapViewCameraMoveListener(val view: GalroTroMapView) : MapboxMap.OnCameraMoveListener{
    override fun onCameraMove(){
        view.mapboxMapPrivate
        .subscribe(GalroTroMapViewLambda10(view, 13))
    }
}
