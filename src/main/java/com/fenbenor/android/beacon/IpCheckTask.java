/*
 * Decides whether a latency beacon should be sent by comparing the device's current public IP with
 * the saved "rxbeacon_img" record. It fetches the IP with 250 ms timeouts. A send is needed when
 * no record exists, the IP changed, or the record is at least a day old. In each of those cases
 * the record is saved again. When the result is true, onPostExecute builds the query for
 * LatencyProbe and starts its task. Any exception, including a timeout or a record that cannot be
 * parsed, yields false and stops the chain.
 */
package com.fenbenor.android.beacon;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.fenbenor.android_sdk.RxBeacon;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.UUID;

public final class IpCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final RxBeacon beacon;

    public IpCheckTask(RxBeacon rxBeacon) {
        this.beacon = rxBeacon;
    }

    public final Boolean doInBackground(Void... params) {
        RxBeacon rxBeacon = this.beacon;
        String record = RxBeacon.readRecord(rxBeacon, "rxbeacon_img");
        try {
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection
                    .instrument(new URL("https://api64.ipify.org").openConnection());
            connection.setConnectTimeout(250);
            connection.setReadTimeout(250);
            // With the "\A" delimiter, the whole response body comes back as a single token.
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            boolean shouldSend = true;
            try {
                // An empty response leaves publicIp null. With a stored record, that means no
                // send.
                RxBeacon.publicIp = scanner.hasNext() ? scanner.next() : null;
                String storedIp;
                if (record != null) {
                    String[] split = record.split("&");
                    // The record is read as two "key=value" pairs joined by "&": the first value
                    // is the IP and the second is a time in milliseconds.
                    storedIp = split[0].split("=")[1];
                    String storedTime = split[1].split("=")[1];
                    long currentTimeMillis = System.currentTimeMillis();
                    long parseLong = Long.parseLong(storedTime);
                    long dayMillis = 86400000;
                    // Integer division means a record counts as recent for its first full day. For
                    // example, 23 hours is 82800000 / 86400000 = 0, which is under 1, so it is
                    // recent. At 25 hours the result is 1, so it is not.
                    boolean isRecent = (currentTimeMillis - parseLong) / dayMillis < 1;
                    // send again only when the public IP changed or the record is older than a day
                    if (RxBeacon.publicIp != null && (!isRecent || !RxBeacon.publicIp.equals(storedIp))) {
                        rxBeacon.saveRecord("rxbeacon_img");
                    } else {
                        shouldSend = false;
                    }
                } else {
                    // With no record at all, one is saved and the beacon is sent, even if the IP
                    // fetch returned nothing.
                    rxBeacon.saveRecord("rxbeacon_img");
                }
                Boolean result = Boolean.valueOf(shouldSend);
                scanner.close();
                return result;
            } catch (Throwable th) {
                try {
                    scanner.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception e) {
            return Boolean.valueOf(false);
        }
    }

    public final void onPostExecute(Boolean result) {
        if (result.booleanValue()) {
            // Six characters of a random UUID, created once and then reused for the rest of the
            // process because the field is static.
            if (RxBeacon.randomId == null) {
                RxBeacon.randomId = UUID.randomUUID().toString().substring(0, 6);
            }
            StringBuilder stringBuilder = new StringBuilder();
            // The query starts with "&" because LatencyProbe appends it directly after its own
            // "t=" parameter.
            stringBuilder.append(new StringBuilder("&c=").append(RxBeacon.deviceId).toString());
            stringBuilder.append("&p=");
            stringBuilder.append(RxBeacon.randomId);
            stringBuilder.append("&a=");
            stringBuilder.append(DeviceInfoTask.urlEncode(this.beacon.cartId));
            stringBuilder.append("&o=");
            stringBuilder.append(DeviceInfoTask.urlEncode(this.beacon.shopName));
            stringBuilder.append("&rt=");
            stringBuilder.append(System.currentTimeMillis());
            String query = stringBuilder.toString();
            LatencyProbe latencyProbe = new LatencyProbe();
            latencyProbe.query = query;
            latencyProbe.new LatencyProbeTask().execute(new Void[0]);
        }
    }
}
