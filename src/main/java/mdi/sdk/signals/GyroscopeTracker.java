package mdi.sdk.signals;

import android.content.Context;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

/**
 * Samples the gyroscope as x,y,z rotation rates. Its samples carry wall-clock based times (see
 * SensorValueTracker).
 */
public final class GyroscopeTracker extends SensorValueTracker {

    public GyroscopeTracker(Context context, SentryReporter reporter, int sensorType) {
        super(context, reporter, sensorType);
    }
}
