package mdi.sdk.signals;

import android.content.Context;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

/**
 * Pairs accelerometer and magnetic field readings into azimuth, pitch and roll (see
 * SensorValueTracker.onSensorChanged).
 */
public final class AccelerometerTracker extends SensorValueTracker {

    public AccelerometerTracker(Context context, SentryReporter reporter, int[] sensorTypes) {
        super(context, reporter, sensorTypes);
    }
}
