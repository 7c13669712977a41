package com.caltenor.ai.mdisdk.sentry.core.protocol;

/**
 * One call site. inApp marks the SDK's own code so the vendor can tell it from the host app's.
 */
public final class SentryStackFrame {
    public String module;
    public String function;
    public String filename;
    public Integer lineno;
    public Boolean nativeMethod;
    public Boolean inApp;
}
