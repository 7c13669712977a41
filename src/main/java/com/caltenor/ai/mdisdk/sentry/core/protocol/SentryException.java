package com.caltenor.ai.mdisdk.sentry.core.protocol;

/**
 * One exception of an error event in Sentry's format: its class name, message, package and the
 * frames where it was thrown.
 */
public final class SentryException {
    public String type;
    public String value;
    public String module;
    public SentryStackTrace stacktrace;
}
