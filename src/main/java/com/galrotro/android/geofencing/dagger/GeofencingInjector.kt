/*
 * Declares member injection for the geofence registration worker and the device reboot receiver.
 */
package com.galrotro.android.geofencing.dagger

import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker

interface GeofencingInjector {
    fun inject(worker: GeofenceRegistrationWorker)
    fun inject(worker: DeviceRebootReceiver)
}
