/*
 * Adapts the remote logger's debugger interface onto the crash reporter. failsafe calls are
 * forwarded unchanged, and logged exceptions go to logExceptionDeprecated.
 */
package com.galrotro.android.log;

import androidx.annotation.NonNull;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.remotelogger.debugger.RemoteLoggerDebugger;

public class RemoteLoggerDebuggerAdapter implements RemoteLoggerDebugger {
    public final CrashReporter crashReporter;

    public RemoteLoggerDebuggerAdapter(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    @Override
    public void failsafe(@NonNull Throwable throwable) {
        // Passes the throwable straight through with no filtering or wrapping.
        crashReporter.failsafe(throwable);
    }

    @Override
    public void logException(@NonNull Throwable throwable) {
        crashReporter.logExceptionDeprecated(throwable);
    }
}
