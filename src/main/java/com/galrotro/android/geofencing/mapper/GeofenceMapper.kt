/*
 * Declares a memberless mapper interface whose Impl only stores an IdFactory.
 */
package com.galrotro.android.geofencing.mapper

import com.galrotro.identifying.IdFactory

interface GeofenceMapper {
    class Impl(
        private val idFactory: IdFactory,
    ) : GeofenceMapper {
    }
}
