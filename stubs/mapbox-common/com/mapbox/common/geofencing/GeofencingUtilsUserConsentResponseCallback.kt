// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common.geofencing

import com.mapbox.bindgen.Expected

/** Result of a geofencing user-consent change; an error holds a [GeofencingError]. */
fun interface GeofencingUtilsUserConsentResponseCallback {
    fun run(result: Expected<*, *>)
}
