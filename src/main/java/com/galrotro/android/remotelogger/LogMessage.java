/*
 * Mutable log record that pools reuse; every field is overwritten before each use.
 */
package com.galrotro.android.remotelogger;

import androidx.annotation.Nullable;

public class LogMessage {
    public long timestamp;
    public int logLevel;
    public @Nullable String tag;
    public @Nullable String message;
    public @Nullable Throwable throwable;
}
