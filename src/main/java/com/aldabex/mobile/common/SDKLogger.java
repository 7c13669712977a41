/*
 * Reports a throwable to SdkCore as an error message plus its stack trace text.
 */
package com.aldabex.mobile.common;

import android.util.Log;

import com.aldabex.mobile.fortersdk.SdkCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SDKLogger {
    public static Function1<? super Throwable, Unit> errorHandler;

    public static void e(Throwable throwable, boolean shouldReport) {
        // errorHandler works only as a switch here: reporting needs it set, but it is not called.
        // A throwable without a message is reported as "Unknown error".
        if (throwable != null && errorHandler != null && shouldReport) {
            SdkCore sdkCore = SdkCore.instance;
            String message = throwable.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            sdkCore.reportError(message, Log.getStackTraceString(throwable));
        }
    }
}
