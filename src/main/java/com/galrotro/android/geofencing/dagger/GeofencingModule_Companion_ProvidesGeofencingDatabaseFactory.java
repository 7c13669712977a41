/*
 * Abstract, raw-typed Provider that declares no members, so it builds no value itself.
 */
package com.galrotro.android.geofencing.dagger;

import dagger.internal.Provider;

public abstract class GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory implements Provider {
}
