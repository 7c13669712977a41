/*
 * Wraps each incoming geofence broadcast as an extra and starts GeofenceNotificationService with
 * startWakefulService, which holds a wake lock while the service starts.
 */
package com.galrotro.android.location;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GeofenceReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Intent service = new Intent(context, GeofenceNotificationService.class);
        service.putExtra("com.galrotro.android.extraKeys.INTENT", intent);
        startWakefulService(context, service);
    }
}
