/*
 * Checks whether a startup was already recorded, and sets RxBeacon.startupRecorded from the saved
 * "rxbeacon_startup" record. The flag becomes true only if the record is less than a day old and
 * its cart id equals the current cart id. onPostExecute sends a "/startup" beacon when the flag is
 * false and always continues the chain with DeviceInfoTask, which reads the same flag.
 */
package com.fenbenor.android.beacon;

import android.os.AsyncTask;

import com.fenbenor.android_sdk.RxBeacon;

public final class StartupCheckTask extends AsyncTask<Void, Void, Void> {
    public final RxBeacon beacon;

    public StartupCheckTask(RxBeacon rxBeacon) {
        this.beacon = rxBeacon;
    }

    public final Void doInBackground(Void... params) {
        RxBeacon rxBeacon = this.beacon;
        String record = RxBeacon.readRecord(rxBeacon, "rxbeacon_startup");
        if (record == null) {
            RxBeacon.startupRecorded = false;
        } else {
            try {
                String[] split = record.split("&");
                String storedCartId = split[0].split("=")[1];
                String storedTime = split[1].split("=")[1];
                long currentTimeMillis = System.currentTimeMillis();
                long parseLong = Long.parseLong(storedTime);
                // Same whole-day test as in IpCheckTask: for example, 23 hours gives 0, so the
                // record counts as recent.
                long dayMillis = 86400000;
                // the startup was already recorded for this cart less than a day ago
                if ((currentTimeMillis - parseLong) / dayMillis < 1 && rxBeacon.cartId != null
                        && rxBeacon.cartId.equals(storedCartId)) {
                    RxBeacon.startupRecorded = true;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public final void onPostExecute(Void result) {
        if (!RxBeacon.startupRecorded) {
            this.beacon.sendBeacon("/startup");
        }
        new DeviceInfoTask(this.beacon).execute(new Void[0]);
    }
}
