package mdi.sdk.signals;

import android.content.Context;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

/**
 * Samples one motion sensor (accelerometer or linear acceleration) as x,y,z readings.
 */
public final class MotionSensor extends SensorValueTracker {

    public MotionSensor(Context context, SentryReporter reporter, int sensorType) {
        super(context, reporter, sensorType);
    }
}
