// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common.geofencing

/** Why a geofencing request failed. */
class GeofencingError(val type: GeofencingErrorType, val message: String) {
    override fun toString(): String = "GeofencingError(type=$type, message=$message)"
}

enum class GeofencingErrorType {
    NOT_AVAILABLE,
    GENERIC_ERROR,
}
