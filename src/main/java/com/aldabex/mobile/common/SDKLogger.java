package com.aldabex.mobile.common;

import android.util.Log;

import androidx.compose.foundation.MarqueeSpacing$Companion$$ExternalSyntheticLambda0;

import com.aldabex.mobile.fortersdk.SdkCore;

public abstract class SDKLogger {
    public static MarqueeSpacing$Companion$$ExternalSyntheticLambda0 errorHandler;

    public static void e(Throwable throwable, boolean shouldReport) {
        // errorHandler only gates reporting here and is never called. A throwable without a
        // message is reported as Unknown error.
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
