/*
 * Holds the SDK's shared static state and its entry points. initialize stores the Options and
 * application context, registers a screenshot observer and starts sensor and page-time tracking
 * when behavior biometrics is on. It then hands a remote-config future to DeviceInfoCollector.
 * submitData gathers sensor, clipboard, focus, page-time and screenshot data into a map for
 * DeviceInfoCollector.recordMapAndLaunch, and throttles calls closer than one second apart.
 * updateOptions and applyUpdateOptions change the flow, session or user and then re-run
 * initialize. Errors go through reportError to a lazily built SentryReporter.
 */
package com.caltenor.ai.mdisdk;

import android.content.Context;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import mdi.sdk.signals.ActivityTracker;
import mdi.sdk.signals.ConfigFetcher;
import mdi.sdk.signals.Logger2;
import mdi.sdk.signals.PermissionChecker;
import mdi.sdk.signals.PipeJoinedList;
import mdi.sdk.signals.RemoteConfigTask;
import mdi.sdk.signals.ScreenshotDetector;
import mdi.sdk.signals.ScreenshotObserver;
import mdi.sdk.signals.SensorRegistry;
import mdi.sdk.signals.WrappedIoException;

public abstract class MobileIntelligence {
    /**
     * Only declared here; none of the methods below read or write this set.
     */
    public static final HashSet pendingTasks = new HashSet();
    public static SentryReporter reporter;
    public static Context context;
    public static ActivityTracker collector;
    public static boolean isInitialized = false;
    /**
     * Starts at class-load time, so a submitData call within one second of the class loading is
     * throttled like a repeated call.
     */
    public static long systemTimeMillisOfLastSubmitData = System.currentTimeMillis();
    public static Options options;

    public static class SubmitResponse {
    }

    /**
     * Copies each non-null field of updateOptions into the current Options, clears collected data
     * when the session key changes, and then starts a fresh remote-config fetch before calling
     * initialize again. It needs initialize to have run first: if options is null, the first
     * non-null field throws and the error is only reported.
     */
    public static void applyUpdateOptions(UpdateOptions updateOptions) {
        try {
            Options currentOptions = options;
            String flow = updateOptions.flow;
            String sessionKey = updateOptions.sessionKey;
            if (flow != null) {
                currentOptions.flow = flow;
            }
            if (sessionKey != null) {
                // a new session starts: drop everything collected for the previous one
                if (!sessionKey.equals(currentOptions.sessionKey)) {
                    DeviceInfoCollector.eventLog.setLength(0);
                    BehaviorTracker behaviorTracker = BehaviorTracker.getInstance();
                    behaviorTracker.textEvents.clear();
                    behaviorTracker.focusEvents.clear();
                    behaviorTracker.monitoredFields.clear();
                    SensorRegistry.getInstance().enabled = false;
                    DeviceInfoCollector.reset(DeviceInfoCollector.infoMap);
                    // This must run before sessionKey is overwritten below, because it preserves
                    // the old key as the parent.
                    currentOptions.parentSessionKey = currentOptions.sessionKey;
                }
                currentOptions.sessionKey = sessionKey;
            }
            String userId = updateOptions.userId;
            if (userId != null) {
                currentOptions.userId = userId;
            }
            ConfigFetcher configFetcher = new ConfigFetcher();
            FutureTask futureTask = new FutureTask(new RemoteConfigTask(configFetcher, context, currentOptions));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            // shutdown only stops the executor from taking new tasks; the config task already
            // submitted still runs, and initialize receives its future.
            executor.shutdown();
            initialize(context, currentOptions, futureTask);
        } catch (Throwable th) {
            reportError(th);
        }
    }

    /**
     * Later steps do not depend on earlier ones succeeding. A failure while registering the
     * screenshot observer is reported, and setup continues.
     */
    public static void initialize(Context context, Options options, FutureTask futureTask) {
        try {
            MobileIntelligence.options = options;
            MobileIntelligence.context = context.getApplicationContext();
            try {
                // Registers the observer only once per process. Later calls, such as those made
                // through applyUpdateOptions, keep the existing observer and its recorded
                // screenshot times.
                if (ScreenshotDetector.observer == null) {
                    ScreenshotDetector.screenshotTimes.clear();
                    ScreenshotDetector.observer = new ScreenshotObserver(context, new Handler());
                    context.getContentResolver().registerContentObserver(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, ScreenshotDetector.observer);
                }
            } catch (Throwable e) {
                reportError(e);
            }
            // Equivalent to options != null && options.enableBehaviorBiometrics.
            if (!(options == null || !options.enableBehaviorBiometrics)) {
                SensorRegistry.getInstance().init(context, getReporter());
                SensorRegistry.getInstance().update(false);
                PipeJoinedList pageTimes = PipeJoinedList.instance;
                if (pageTimes == null) {
                    pageTimes = new PipeJoinedList();
                    PipeJoinedList.instance = pageTimes;
                }
                // Restarts page timing with a single "init" entry. For example, at a start time of
                // 1000 the list holds "init,1000,".
                pageTimes.entries.clear();
                pageTimes.startTime = System.currentTimeMillis();
                pageTimes.currentPage = "init";
                pageTimes.entries.add(pageTimes.currentPage + "," + pageTimes.startTime + ",");
            }
            collector = new ActivityTracker(MobileIntelligence.context);
            // waits until no other thread holds the sender's lock
            synchronized (EventSender.class) {
            }
            // Keeps the context that was passed in, not the application context stored above.
            EventSender.instance.context = context;
            DeviceInfoCollector.initialize(context, futureTask);
        } catch (Throwable e2) {
            reportError(e2);
        }
    }

    public static Options getOptions() {
        try {
            if (options != null) {
                return options;
            }
            return null;
        } catch (Throwable th) {
            reportError(th);
            return null;
        }
    }

    /**
     * Builds the reporter on first use. This step starts its own remote-config fetch and needs
     * options to be set. If options is null, the thrown exception is only logged, and the method
     * returns the current reporter, which may still be null. reportError therefore reports nothing
     * before initialize has run.
     */
    public static SentryReporter getReporter() {
        try {
            Options options = getOptions();
            if (options == null) {
                throw new Exception("Options should not be null");
            } else if (reporter == null) {
                ConfigFetcher configFetcher = new ConfigFetcher();
                options = getOptions();
                FutureTask futureTask = new FutureTask(new RemoteConfigTask(configFetcher, context, options));
                Executors.newSingleThreadExecutor().execute(futureTask);
                reporter = new SentryReporter(context, getOptions(), futureTask);
            }
        } catch (Throwable th) {
            Logger2.logError("Failed to access reporter", th);
        }
        return reporter;
    }

    public static void reportError(Throwable th) {
        if (getReporter() != null) {
            getReporter().reportError(th);
        }
    }

    public static void assertNotNull(Object obj, String str) throws WrappedIoException {
        if (obj == null) {
            // The resulting message reads, for example, "Options should not be null".
            throw new WrappedIoException(new Error(str.concat(" should not be null")));
        }
    }

    /**
     * Records the submit time first, so even a submission that fails counts toward the one-second
     * throttle. The biometric keys are added only when enableBehaviorBiometrics is set. The
     * upside-down flag and screenshot times are not tied to that setting.
     */
    public static void doSubmitData(UpdateCallback updateCallback) {
        try {
            systemTimeMillisOfLastSubmitData = System.currentTimeMillis();
            HashMap hashMap = new HashMap();
            if (options.enableBehaviorBiometrics) {
                hashMap.put("TAIRPRESSURE", SensorRegistry.getInstance().singleValueSensor.flushSamples());
                hashMap.put("TMOTION", SensorRegistry.getInstance().linearAccelerationSensor.flushSamples());
                hashMap.put("TMOTIONGRAVITY", SensorRegistry.getInstance().accelerometer.flushSamples());
                hashMap.put("TORIENT", SensorRegistry.getInstance().gyroscopeSensor.flushSamples());
                hashMap.put("TABSORIENT", SensorRegistry.getInstance().magnetometerSensor.flushSamples());
                hashMap.put("TCLIP", PermissionChecker.join(";", BehaviorTracker.getInstance().clipboardEvents));
                hashMap.put("TFOCUS", PermissionChecker.join("|", collector.foregroundEvents));
                hashMap.put("TMULTIWINDOWMODE", PermissionChecker.join("|", collector.multiWindowEvents));
                PipeJoinedList pageTimes = PipeJoinedList.instance;
                if (pageTimes == null) {
                    pageTimes = new PipeJoinedList();
                    PipeJoinedList.instance = pageTimes;
                }
                hashMap.put("TPAGETIME", pageTimes.serialize());
            }
            hashMap.put("isUpsideDownWhileTyping", String.valueOf(SensorRegistry.getInstance().enabled));
            ArrayList arrayList = ScreenshotDetector.screenshotTimes;
            // The key is left out entirely when no screenshots were recorded. When there are some,
            // the list's toString form is sent, for example "[1700, 2400]".
            if (!arrayList.isEmpty()) {
                hashMap.put("TSCREENSHOT", String.valueOf(arrayList));
            }
            DeviceInfoCollector.recordMapAndLaunch(context, hashMap, updateCallback);
        } catch (Throwable th) {
            // On failure the caller still receives an empty SubmitResponse, so a waiting callback
            // is always released.
            if (updateCallback != null) {
                updateCallback.onSuccess(new SubmitResponse());
            }
            reportError(th);
            Logger2.logError("submitData error", th);
        }
    }

    public static void submitData(UpdateCallback updateCallback) {
        try {
            // Example: if the last submit was at 4500 ms and this call comes at 5000 ms, the 500
            // ms difference is under 1000, so nothing is submitted. The callback still gets an
            // empty response.
            if (System.currentTimeMillis() - systemTimeMillisOfLastSubmitData < 1000L) {
                if (Logger2.level >= 2) {
                    Log.w("SardineSDK", "SubmitData called too frequently");
                }
                if (updateCallback != null) {
                    updateCallback.onSuccess(new SubmitResponse());
                }
                return;
            }
            assertNotNull(getOptions(), "Options");
            doSubmitData(updateCallback);
        } catch (WrappedIoException e) {
            Logger2.logMessage(e.getMessage());
            applyUpdateOptions(updateCallback.options);
            reportError(e);
        } catch (Throwable th) {
            if (updateCallback != null) {
                updateCallback.onSuccess(new SubmitResponse());
            }
            reportError(th);
            Logger2.logError("submitData error", th);
        }
    }

    /**
     * Within one second of the last submit, the options are applied at once without submitting.
     * Otherwise submitData runs with an UpdateCallback that carries them.
     */
    public static void updateOptions(UpdateOptions options) {
        try {
            getOptions();
            if (System.currentTimeMillis() - systemTimeMillisOfLastSubmitData < 1000L) {
                applyUpdateOptions(options);
                return;
            }
            submitData(new UpdateCallback(options));
        } catch (Throwable th) {
            Logger2.logMessage(th.getLocalizedMessage());
            reportError(th);
        }
    }

}
