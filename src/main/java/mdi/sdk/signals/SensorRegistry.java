/*
 * Lazily creates one shared registry holding five sensor trackers and switches their sampling on
 * or off together. getInstance builds the singleton with both flags false. update initialises the
 * trackers on first use from MobileIntelligence's context and reporter, then passes its flag to
 * each tracker's startSampling. If init fails, initialized stays false and every later update
 * retries it.
 */
package mdi.sdk.signals;

import android.content.Context;
import android.hardware.Sensor;

import com.caltenor.ai.mdisdk.MobileIntelligence;
import com.caltenor.ai.mdisdk.sentry.SentryReporter;

public final class SensorRegistry {
    public static SensorRegistry instance;

    public boolean initialized;
    public boolean enabled;
    public SentryReporter reporter;
    public SingleValueSensor singleValueSensor;
    public MotionSensor accelerometer;
    public MotionSensor linearAccelerationSensor;
    public GyroscopeTracker gyroscopeSensor;
    public AccelerometerTracker magnetometerSensor;

    public static SensorRegistry getInstance() {
        if (null == SensorRegistry.instance)  {
            SensorRegistry.instance = new SensorRegistry();
            SensorRegistry.instance.initialized = false;
            SensorRegistry.instance.enabled = false;
        }
        return SensorRegistry.instance;
    }

    /**
     * Creates the pressure, accelerometer, linear-acceleration, gyroscope and two-type trackers.
     * If any constructor throws, the error goes to the given reporter and initialized stays false,
     * leaving the fields assigned before the failure set and the rest unchanged.
     */
    public void init(Context context, SentryReporter reporter) {
        try {
            this.reporter = reporter;
            this.singleValueSensor = new SingleValueSensor(context, reporter, Sensor.TYPE_PRESSURE);
            this.accelerometer = new MotionSensor(context, reporter, Sensor.TYPE_ACCELEROMETER);
            this.linearAccelerationSensor = new MotionSensor(context, reporter, Sensor.TYPE_LINEAR_ACCELERATION);
            this.gyroscopeSensor = new GyroscopeTracker(context, reporter, Sensor.TYPE_GYROSCOPE);
            this.magnetometerSensor = new AccelerometerTracker(context, reporter, new int[]{
                    Sensor.TYPE_MAGNETIC_FIELD,
                    Sensor.TYPE_ACCELEROMETER
            });
            this.initialized = true;
        } catch (Throwable ex) {
            reporter.reportError(ex);
        }
    }


    public void update(boolean enabled) {
        if (!this.initialized) {
            if (MobileIntelligence.context != null && MobileIntelligence.getReporter() != null) {
                this.init(MobileIntelligence.context, MobileIntelligence.getReporter());
            } else {
                Logger2.log("Cannot initialize Sensors");
                return;
            }
        }


        // Catches the case where init was attempted but threw, since init reports errors rather
        // than rethrowing them.
        if (!initialized) {
            Logger2.log("Cannot initialize Sensors");
            return;
        }

        try {
            // Trackers are switched in this order; a throw from one leaves the rest unchanged in
            // this call.
            singleValueSensor.startSampling(enabled);
            accelerometer.startSampling(enabled);
            linearAccelerationSensor.startSampling(enabled);
            gyroscopeSensor.startSampling(enabled);
            magnetometerSensor.startSampling(enabled);
        } catch (Throwable e) {
            if (reporter != null) reporter.reportError(e);
            else Logger2.log("reporter is null");
        }
    }
}
