/*
 * Bridges a support-library Fragment's lifecycle to a remote IMapFragmentDelegate. Each lifecycle
 * callback forwards to the matching delegate method, and any RemoteException goes to
 * FacebookSdk$$ExternalSyntheticBUOutline0.m instead of escaping as a checked exception. Calls
 * that carry state run zzbz.zzb from the caller's bundle into a fresh Bundle, hand that fresh
 * bundle to the delegate, then run zzbz.zzb back into the caller's bundle. The fragment is read
 * only for its arguments in onCreate.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk$$ExternalSyntheticBUOutline0;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzbz;

final class zzau implements MapLifecycleDelegate {
    /**
     * Fragment whose arguments can supply MapOptions in onCreate.
     */
    private final Fragment zza;
    /**
     * Remote delegate that receives every forwarded call.
     */
    private final IMapFragmentDelegate zzb;

    public zzau(Fragment fragment, IMapFragmentDelegate mapFragmentDelegate) {
        // Both references are null-checked here, delegate first, so later methods use them without
        // checks.
        this.zzb = Preconditions.checkNotNull(mapFragmentDelegate);
        this.zza = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            // The delegate receives a zzat built from this adapter and the callback, not the
            // caller's callback itself.
            this.zzb.getMapAsync(new zzat(this, onMapReadyCallback));
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle3 = new Bundle();
            zzbz.zzb(bundle, bundle3);
            Bundle arguments = this.zza.getArguments();
            // If the arguments are null or lack the key, the delegate's bundle gets no MapOptions
            // entry from the fragment.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                // The options are stored under the same "MapOptions" key, after the saved state
                // has already been passed into the fresh bundle.
                zzbz.zzc(bundle3, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.zzb.onCreate(bundle3);
            // Runs after the delegate call, so whatever the delegate put in its bundle reaches the
            // caller's bundle.
            zzbz.zzb(bundle3, bundle);
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper onCreateView;
        try {
            Bundle bundle3 = new Bundle();
            zzbz.zzb(bundle, bundle3);
            // Temporarily relax the thread policy while the delegate creates its view.
            android.os.StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The builder starts from the saved policy, and permitAll lifts every check for the
            // delegate call only.
            StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                onCreateView = this.zzb.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle3);
            } finally {
                // Because this is in a finally block, the old policy is restored even when the
                // delegate throws, so the relaxed policy does not stay on this thread.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            zzbz.zzb(bundle3, bundle);
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
            // Reached only if the handler returns normally, in which case the fragment gets no
            // view.
            return null;
        }
        // The delegate returns the view inside an IObjectWrapper, and unwrapping it then casting
        // recovers the View.
        return (View) ObjectWrapper.unwrap(onCreateView);
    }

    @Override
    public final void onDestroy() {
        try {
            this.zzb.onDestroy();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.zzb.onDestroyView();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // Read before the try, straight from the attribute bundle. A missing key gives null
        // options, which are passed on unchanged.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        Bundle bundle3;
        try {
            bundle3 = new Bundle();
            zzbz.zzb(bundle2, bundle3);
            IMapFragmentDelegate iMapFragmentDelegate = this.zzb;
            IObjectWrapper wrap = ObjectWrapper.wrap(activity);
            iMapFragmentDelegate.onInflate(wrap, googleMapOptions, bundle3);
            zzbz.zzb(bundle3, bundle2);
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.zzb.onLowMemory();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.zzb.onPause();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.zzb.onResume();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Bundle bundle2;
        try {
            bundle2 = new Bundle();
            zzbz.zzb(bundle, bundle2);
            // The delegate writes its state into the fresh bundle, and the next line passes it
            // into the caller's bundle.
            this.zzb.onSaveInstanceState(bundle2);
            zzbz.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.zzb.onStart();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.zzb.onStop();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    /**
     * Forwards entry into ambient mode, using the same bundle round trip as onSaveInstanceState.
     */
    public final void zza(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzbz.zzb(bundle, bundle2);
            this.zzb.onEnterAmbient(bundle2);
            zzbz.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    /**
     * Forwards exit from ambient mode, with no bundle exchanged.
     */
    public final void zzb() {
        try {
            this.zzb.onExitAmbient();
        } catch (RemoteException e) {
            FacebookSdk$$ExternalSyntheticBUOutline0.m(e);
        }
    }
}
