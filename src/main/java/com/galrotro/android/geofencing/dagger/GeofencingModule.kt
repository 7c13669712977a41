/*
 * Declares an empty Dagger module for geofencing, with no binding methods.
 */
package com.galrotro.android.geofencing.dagger

import dagger.Module

@Module
abstract class GeofencingModule {
    companion object
}
