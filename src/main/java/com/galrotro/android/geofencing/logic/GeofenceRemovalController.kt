/*
 * Declares an empty internal interface, visible only inside its module.
 */
package com.galrotro.android.geofencing.logic

internal interface GeofenceRemovalController {
}
