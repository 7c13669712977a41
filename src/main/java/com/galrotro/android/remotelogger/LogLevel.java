/*
 * Five log severity levels, declared in ascending ordinal order from VERBOSE to ERROR.
 */
package com.galrotro.android.remotelogger;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
