/*
 * Holds an empty internal class that Dagger can build through its injectable constructor.
 */
package com.galrotro.android.geofencing

import javax.inject.Inject

internal class GalroTroGeofencing @Inject constructor()
