package com.galrotro.android.remotelogger.debugger;

/**
 * Report when the logger itself is failing and your logs are failing to send.
 */
public interface RemoteLoggerDebugger {
    /**
     * Called when a log send might be failing from an exception in a fire-and-forget thread
     * @param throwable The exception
     */
    void failsafe(Throwable throwable);

    /**
     * Called to report an exception happening during the normal send operation
     * @param throwable The exception
     */
    void logException(Throwable throwable);
}
