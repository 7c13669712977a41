/*
 * Sends log messages to Android's Log at the priority that matches each method, splitting every
 * message into pieces of at most LOG_CHUNK_SIZE characters so long text prints across several log
 * entries. All message methods go through logChunks, which calls the public logChunk once per
 * piece, so a subclass can redirect output there. The variant that takes a throwable logs the
 * message pieces first and then one more ERROR entry that carries the throwable's stack trace.
 */
package com.galrotro.android.log;

import android.util.Log;

import com.galrotro.android.contract.Logger;

public class AndroidLogger implements Logger {

    // Messages are written to the log in pieces of at most this many characters.
    private static final int LOG_CHUNK_SIZE = 4000;

    // Always false here, as in the Kotlin AndroidLogger; subclasses may override it.
    @Override public boolean isLoggable() {
        return false;
    }

    @Override public final void v(String tag, String message) {
        logChunks(Log.VERBOSE, tag, message);
    }

    @Override public final void w(String tag, String message) {
        logChunks(Log.WARN, tag, message);
    }

    @Override public final void d(String tag, String message) {
        logChunks(Log.DEBUG, tag, message);
    }

    @Override public final void i(String tag, String message) {
        logChunks(Log.INFO, tag, message);
    }

    @Override public final void e(String tag, String message) {
        logChunks(Log.ERROR, tag, message);
    }

    @Override public final void e(String tag, String message, Throwable error) {
        logException(tag, message, error);
    }

    public void logException(String tag, String message, Throwable error) {
        logChunks(Log.ERROR, tag, message);
        // This entry comes after all message pieces, so the stack trace follows the full text;
        // with an empty message it is the only entry written.
        Log.e(tag, " ^-------[ Error ]", error);
    }

    private void logChunks(
        final int priority,
        final String tag,
        final String msg
    ) {
        // Example: a 9,500-character message yields pieces [0,4000), [4000,8000) and [8000,9500).
        // An empty message logs nothing, and a null message throws when its length is read.
        for (int chunkStart = 0, msgLength = msg.length(); chunkStart < msgLength; ) {
            int chunkLength = Math.min(msgLength - chunkStart, LOG_CHUNK_SIZE);
            int chunkEnd = chunkStart + chunkLength;
            String chunk = msg.substring(chunkStart, chunkEnd);
            chunkStart = chunkEnd;
            logChunk(priority, tag, chunk);
        }
    }

    public void logChunk(
        final int priority,
        final String tag,
        final String msg
    ) {
        Log.println(priority, tag, msg);
    }
}
