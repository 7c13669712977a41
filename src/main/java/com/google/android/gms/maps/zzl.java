/*
 * Adapts LocationSource.OnLocationChangedListener to a zzaj listener. Each location update is
 * passed to its zzd method, and any RemoteException goes to the shared handler.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import com.facebook.FacebookSdk$$ExternalSyntheticBUOutline0;

final class zzl implements LocationSource.OnLocationChangedListener {
    final com.google.android.gms.maps.internal.zzaj zza;

    public zzl(zzs owner, com.google.android.gms.maps.internal.zzaj locationListener) {
        this.zza = locationListener;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            this.zza.zzd(location);
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }
}
