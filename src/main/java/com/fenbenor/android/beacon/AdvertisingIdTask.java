/*
 * Chooses the device identifier on a background thread and stores it, with its source tag, in
 * RxBeacon's static fields. The advertising ID is used unless ad tracking is limited, the returned
 * ID equals the fixed value checked below, or the lookup throws. In those cases the vendor id from
 * VendorIdProvider is used and the source is "android_idfv". After the work finishes, it starts
 * StartupCheckTask, which is the next step of the beacon chain.
 */
package com.fenbenor.android.beacon;

import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.fenbenor.android_sdk.RxBeacon;

public final class AdvertisingIdTask extends AsyncTask<Void, Void, Void> {
    public final RxBeacon beacon;

    public AdvertisingIdTask(RxBeacon rxBeacon) {
        this.beacon = rxBeacon;
    }

    public final Void doInBackground(Void... params) {
        RxBeacon rxBeacon = this.beacon;
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(rxBeacon.context);
            if (advertisingIdInfo.isLimitAdTrackingEnabled()) {
                RxBeacon.deviceId = VendorIdProvider.getVendorId(rxBeacon.context);
                RxBeacon.deviceIdSource = "android_idfv";
            } else {
                RxBeacon.deviceId = advertisingIdInfo.getId();
                // The early return skips the "android_idfa" assignment, so this ID is recorded
                // with the vendor-id source.
                if (RxBeacon.deviceId.equals("00000000-0000-0000-0000-000000000000")) {
                    RxBeacon.deviceId = VendorIdProvider.getVendorId(rxBeacon.context);
                    RxBeacon.deviceIdSource = "android_idfv";
                    return null;
                }
                RxBeacon.deviceIdSource = "android_idfa";
            }
        } catch (Exception e) {
            e.toString();
            RxBeacon.deviceId = VendorIdProvider.getVendorId(rxBeacon.context);
            RxBeacon.deviceIdSource = "android_idfv";
        }
        return null;
    }

    /**
     * This runs on the main thread after doInBackground. It starts the chain's next task whichever
     * identifier was chosen.
     */
    public final void onPostExecute(Void result) {
        new StartupCheckTask(this.beacon).execute(new Void[0]);
    }
}
