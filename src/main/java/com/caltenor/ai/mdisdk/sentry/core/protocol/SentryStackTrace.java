package com.caltenor.ai.mdisdk.sentry.core.protocol;

import java.util.List;

/**
 * Frames ordered oldest call first, as Sentry expects.
 */
public final class SentryStackTrace {
    public final List<SentryStackFrame> frames;

    public SentryStackTrace(List<SentryStackFrame> frames) {
        this.frames = frames;
    }
}
