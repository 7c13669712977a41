/*
 * Measures network latency to the image host and reports it. LatencyProbeTask requests the
 * tracking image twice, with the query set by IpCheckTask appended, and keeps the shorter
 * duration. When that result is non-zero, it is stored on RxBeacon.instance, which is created if
 * missing, and an "/update" beacon is sent. A result of 0 from an exception means nothing is
 * reported.
 */
package com.fenbenor.android.beacon;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.fenbenor.android_sdk.RxBeacon;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class LatencyProbe {
    /**
     * Must be set before LatencyProbeTask runs, because the inner task reads it through
     * LatencyProbe.this.
     */
    public String query;

    public final class LatencyProbeTask extends AsyncTask<Void, Void, Long> {

        public final void onPostExecute(Long l) {
            // Zero marks a failed measurement, so no beacon is sent for it.
            if (l.longValue() != 0) {
                RxBeacon beacon = RxBeacon.instance;
                if (beacon == null) {
                    beacon = new RxBeacon();
                    beacon.latency = 0L;
                    RxBeacon.instance = beacon;
                }
                beacon.latency = l;
                beacon.sendBeacon("/update");
            }
        }

        public final Long doInBackground(Void... params) {
            try {
                return Long.valueOf(measureLatency());
            } catch (Exception e) {
                return Long.valueOf(0);
            }
        }

        // Downloads the image twice and returns the shorter of the two durations.
        public final long measureLatency() throws IOException {
            int i = 0;
            long minLatency = 0;
            while (i < 2) {
                int step;
                // The current time in the "t" parameter makes each of the two request URLs
                // different.
                HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection
                        .instrument(new URL(new StringBuilder(
                                "https://img.fenbenor.com/img/image-l.gif?t=").append(System.currentTimeMillis())
                                        .append(LatencyProbe.this.query).toString())
                                .openConnection());
                try {
                    // With step fixed at 1, step + i equals 2 only when i is 1. The 1400 ms pause
                    // therefore happens only between the first and second requests.
                    step = 1;
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Referer", "/startup");
                    // The measured time covers connecting, reading the status, and reading the
                    // whole body when the status is 200. A non-200 response is still timed, but
                    // its body is not read.
                    long currentTimeMillis = System.currentTimeMillis();
                    httpURLConnection.connect();
                    if (httpURLConnection.getResponseCode() == 200) {
                        InputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                        byte[] buffer = new byte[1024];
                        while (bufferedInputStream.read(buffer) != -1) {
                        }
                        bufferedInputStream.close();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    httpURLConnection.disconnect();
                    long latency = currentTimeMillis2 - currentTimeMillis;
                    // Zero means no measurement yet. For example, durations of 320 ms and then 280
                    // ms give 280. A first measurement of exactly 0 ms is simply replaced by the
                    // second.
                    if (minLatency == 0) {
                        minLatency = latency;
                    } else {
                        minLatency = Math.min(minLatency, latency);
                    }
                    if (step + i != 2) {
                        try {
                            Thread.sleep(1400);
                        } catch (InterruptedException e) {
                        }
                    }
                    i++;
                } catch (Throwable th) {
                    // The connection is closed before the error is rethrown. doInBackground then
                    // turns the error into 0.
                    httpURLConnection.disconnect();
                    throw th;
                }
            }
            return minLatency;
        }
    }
}
