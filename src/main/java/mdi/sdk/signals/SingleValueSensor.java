/*
 * Tracks a sensor whose reading is reported as its first value only, formatted with two decimals
 * in Locale.US so the separator is a dot; for example, 1013.256 becomes "1013.26".
 */
package mdi.sdk.signals;

import android.content.Context;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

import java.util.Locale;

public final class SingleValueSensor extends SensorValueTracker {

    public SingleValueSensor(Context context, SentryReporter reporter, int sensorType) {
        super(context, reporter, sensorType);
    }

    @Override
    public String formatVector(float[] vector) {
        return String.format(Locale.US,"%.2f",vector[0]);
    }
}
