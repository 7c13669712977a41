/*
 * Samples sensor events into text lines and hands them out in batches. The constructor resolves
 * the default sensor for each type. startSampling resets the counters and registers this listener,
 * onSensorChanged skips events less than 200 ms apart and appends "elapsed,v0,v1,v2" lines, and
 * flushSamples returns and clears the batch. A run ends through stopSampling, called directly or
 * once the count reaches 10 samples (orientation start) or 230 (default start).
 * AccelerometerTracker turns accelerometer plus magnetic readings into orientation angles, and it
 * and GyroscopeTracker measure elapsed wall-clock time from a fixed start.
 */
package mdi.sdk.signals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Samples one or more sensors and collects their readings as formatted text.
 */
public abstract class SensorValueTracker implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor[] sensors;
    public final SentryReporter reporter;

    public SensorValueTracker(
            final Context context,
            final SentryReporter reporter,
            final int sensorType
    ) {
        this(context, reporter, new int[]{sensorType});
    }

    public SensorValueTracker(
            final Context context,
            final SentryReporter reporter,
            final int[] sensorTypes
    ) {
        // A null context or reporter, or a missing sensor service, makes construction fail with
        // NullPointerException.
        Objects.requireNonNull(context);
        Objects.requireNonNull(reporter);

        this.reporter = reporter;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Objects.requireNonNull(sensorManager);

        sensors = new Sensor[sensorTypes.length];

        for (int i = 0, len = sensorTypes.length; i < len; ++i) {
            sensors[i] = sensorManager.getDefaultSensor(sensorTypes[i]);
            if (sensors[i] == null) {
                Logger2.log("SensorValueTracker: sensor with type "
                        + sensorTypes[i]
                        + " does not exist");
                // Returning here leaves this slot and every later slot of sensors null, and the
                // remaining types are not resolved.
                return;
            }
        }
    }

    /**
     * The result is startMillis followed by the samples, joined with "|" by
     * PermissionChecker.join, or "" when nothing is pending, including before the first
     * startSampling.
     */
    public final String flushSamples() {
        if (samples == null || samples.size() == 0) {
            return "";
        }

        boolean alwaysResetStartTime =
                this instanceof AccelerometerTracker
                        || this instanceof GyroscopeTracker;

        String result = startMillis
                + "|"
                + PermissionChecker.join("|", samples);

        // Only the two wall-clock trackers re-base on their next event; the others keep
        // startMillis across flushes.
        if (alwaysResetStartTime) {
            startMillis = 0;
        }

        samples.clear();

        return result;
    }

    /**
     * Sample count at which a default run begins its end checks.
     */
    public final short fastDelay = 200;
    /**
     * Sample count at which an orientation run stops.
     */
    public final byte normalDelay = 10;
    /**
     * Minimum gap in ms between recorded samples, and the value delayOverride is reset to.
     */
    public final short minIntervalMs = 200;
    /**
     * Value that delayOverride switches to once a default run reaches fastDelay samples.
     */
    public final short slowDelay = 5_000;

    public ArrayList<String> samples;
    /**
     * Time base in ms set by the first event after a reset; 0 means it is unset.
     */
    public long startMillis;
    /**
     * Event time in nanoseconds of the last recorded sample, or of the event that set startMillis.
     */
    public long lastTimestamp;
    public short currentDelay;
    public boolean usingDefaultDelay;
    public short delayOverride = minIntervalMs;
    public int sampleCount;

    public boolean running;
    public final byte sampleLimit = 30;

    public final void startSampling(final boolean hasSetOrientationSensor) {
        if (running) {
            // While a run is active, a repeated call only turns on the orientation check; the run
            // itself is not restarted.
            if (hasSetOrientationSensor) {
                orientationRequested = true;
                return;
            } else {
                return;
            }
        }

        delayOverride = minIntervalMs;
        running = true;
        sampleCount = 0;
        // On a fresh start the flag only picks the 10-sample limit; orientationRequested is not
        // set here.
        if (hasSetOrientationSensor) {
            currentDelay = normalDelay;
            usingDefaultDelay = false;
        } else {
            currentDelay = fastDelay;
            usingDefaultDelay = true;
        }
        if (samples != null) {
            samples.clear();
        } else {
            samples = new ArrayList<>();
        }

        // Every entry is registered at SENSOR_DELAY_NORMAL; the recorded rate is governed by the
        // 200 ms filter in onSensorChanged.
        for (final Sensor sensor : sensors) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public boolean orientationRequested;

    public final void stopSampling() {
        try {
            // The flags are cleared before unregistering, so even if unregisterListener throws, a
            // later startSampling does a fresh start.
            running = false;
            orientationRequested = false;
            sensorManager.unregisterListener(this);
        } catch (Throwable t) {
            reporter.reportError(t);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        Objects.requireNonNull(sensor);
    }

    /**
     * Latest readings held by an AccelerometerTracker until both have arrived; both are cleared
     * after each recorded sample.
     */
    public float[] accelerometerValues;
    public float[] magneticValues;


    @Override
    public final void onSensorChanged(final SensorEvent event) {
        Objects.requireNonNull(event);

        try {
            // With normalDelay the run stops at 10 samples; with fastDelay delayOverride becomes
            // slowDelay at 200 samples and the run stops at 200 + 30 = 230.
            if (sampleCount >= currentDelay) {
                if (!usingDefaultDelay) {
                    stopSampling();
                    return;
                } else if (delayOverride != slowDelay) {
                    delayOverride = slowDelay;
                }
                if (sampleCount >= currentDelay + sampleLimit) {
                    stopSampling();
                    return;
                }
            }

            // AccelerometerTracker and GyroscopeTracker stamp samples with wall-clock time,
            // the others with the time since the previous sample.
            if (startMillis == 0) {
                // Event timestamps are in nanoseconds, and dividing by 1000 twice gives ms; the
                // two wall-clock trackers add currentTimeMillis minus elapsedRealtime.
                startMillis = !(this instanceof AccelerometerTracker || this instanceof GyroscopeTracker)
                        ? event.timestamp / 1000 / 1000
                        : event.timestamp / 1000 / 1000
                        + (System.currentTimeMillis() - SystemClock.elapsedRealtime());
                lastTimestamp = event.timestamp;
            }

            // Example with events every 50 ms: a gyroscope measures from the fixed startMillis, so
            // it records at 200 ms and then on every event; other trackers measure from the last
            // sample and record at 200, 400, 600 ms.
            final long timePass = !(this instanceof AccelerometerTracker || this instanceof GyroscopeTracker)
                    ? (event.timestamp - lastTimestamp) / 1000 / 1000
                    : (event.timestamp / 1000 / 1000 + (System.currentTimeMillis() - SystemClock.elapsedRealtime())) - startMillis;

            // A dropped event leaves sampleCount, lastTimestamp and the stored vectors unchanged.
            if (timePass < minIntervalMs) {
                return;
            }
            if (this instanceof AccelerometerTracker) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    accelerometerValues = event.values;
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magneticValues = event.values;
                }
                // An event that does not complete the pair returns without counting a sample.
                if (accelerometerValues != null && magneticValues != null) {
                    float[] r = new float[9];
                    float[] meg = new float[3];
                    SensorManager.getRotationMatrix(r, null, accelerometerValues, magneticValues);
                    // getOrientation fills meg with azimuth, pitch and roll in radians.
                    SensorManager.getOrientation(r, meg);
                    samples.add(
                            String.format(Locale.US, "%d,%s", timePass, ((AccelerometerTracker) this).formatVector(meg))
                    );
                    if (orientationRequested) {
                        // A pitch of at least π/4 and a roll of at most 3π/4 set the registry
                        // flag.
                        if (meg[1] >= 0.7853981633974483 && meg[2] <= 2.356194490192345) {
                            SensorRegistry.getInstance().enabled = true;
                        }
                    }
                    // Clearing both vectors forces a fresh pair for the next sample; this branch
                    // does its own bookkeeping and returns before the shared lines below.
                    accelerometerValues = null;
                    magneticValues = null;
                    lastTimestamp = event.timestamp;
                    sampleCount++;
                    return;
                } else {
                    return;
                }
            } else {
                samples.add(String.format(Locale.US, "%d,%s", timePass, formatVector(event.values)));
            }

            lastTimestamp = event.timestamp;
            sampleCount++;
        } catch (Throwable t) {
            // Any failure, such as a values array shorter than three in formatVector, ends the run
            // before it is reported.
            stopSampling();
            reporter.reportError(t);
        }
    }


    /**
     * Uses the first three components with four decimals in US locale: {0.5, -1, 2.25} becomes
     * "0.5000,-1.0000,2.2500".
     */
    public String formatVector(final float[] vector) {
        return new StringBuilder(String.format(Locale.US, "%.4f", vector[0]))
                .append(",")
                .append(String.format(Locale.US, "%.4f", vector[1]))
                .append(",")
                .append(String.format(Locale.US, "%.4f", vector[2]))
                .toString();
    }
}
