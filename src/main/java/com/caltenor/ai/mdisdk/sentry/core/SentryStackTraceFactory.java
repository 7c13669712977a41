package com.caltenor.ai.mdisdk.sentry.core;

import com.caltenor.ai.mdisdk.sentry.core.protocol.SentryStackFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Java stack elements into Sentry frames.
 */
public final class SentryStackTraceFactory {
    /** Classes under these prefixes are the SDK's own code. */
    public static final String[] IN_APP_PREFIXES = {"com.caltenor.", "mdi.sdk."};

    /**
     * Java lists the innermost call first and Sentry the outermost, so the order is reversed.
     * Negative line numbers (unknown or native) are left out.
     */
    public List<SentryStackFrame> getStackFrames(StackTraceElement[] elements) {
        ArrayList<SentryStackFrame> frames = new ArrayList<>();
        if (elements == null) {
            return frames;
        }
        for (StackTraceElement element : elements) {
            SentryStackFrame frame = new SentryStackFrame();
            frame.module = element.getClassName();
            frame.function = element.getMethodName();
            frame.filename = element.getFileName();
            if (element.getLineNumber() >= 0) {
                frame.lineno = element.getLineNumber();
            }
            frame.nativeMethod = element.isNativeMethod();
            frame.inApp = isInApp(element.getClassName());
            frames.add(0, frame);
        }
        return frames;
    }

    public boolean isInApp(String className) {
        for (String prefix : IN_APP_PREFIXES) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
