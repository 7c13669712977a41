package mdi.sdk.signals;

import android.util.Log;

/**
 * The SDK's log output under the "SardineSDK" tag. level gates what is written: 0 logs nothing,
 * 1 errors only, 2 adds warnings and 3 adds informational messages.
 */
public abstract class Logger2 {
    public static final String TAG = "SardineSDK";
    public static int level = 1;

    public static void log(String message) {
        if (level >= 3) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void log(String message, Throwable t) {
        if (level >= 3) {
            Log.i(TAG, String.valueOf(message), t);
        }
    }

    public static void logMessage(String message) {
        if (level >= 2) {
            Log.w(TAG, String.valueOf(message));
        }
    }

    public static void error(String message) {
        if (level >= 1) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(String message, Throwable t) {
        if (level >= 1) {
            Log.e(TAG, String.valueOf(message), t);
        }
    }
}
