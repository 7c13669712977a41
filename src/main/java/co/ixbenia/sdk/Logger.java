/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package co.ixbenia.sdk;

import android.util.Log;

final class Logger {
    private Logger() {
    }

    static void log(String message) {
        Log.d("IxbeNia", message);
    }
}
