package com.caltenor.ai.mdisdk.sentry.core;

import com.caltenor.ai.mdisdk.sentry.core.protocol.SentryException;
import com.caltenor.ai.mdisdk.sentry.core.protocol.SentryStackTrace;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Builds Sentry exceptions for a throwable and its causes.
 */
public final class SentryExceptionFactory {
    public final SentryStackTraceFactory stackTraceFactory = new SentryStackTraceFactory();

    /**
     * Sentry wants the root cause first, so the cause chain is listed from the innermost cause
     * out to the throwable itself. A cause met twice ends the chain, so a cycle can't loop.
     */
    public List<SentryException> createSentryExceptions(Throwable throwable) {
        ArrayDeque<SentryException> exceptions = new ArrayDeque<>();
        Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Throwable current = throwable; current != null && seen.add(current); current = current.getCause()) {
            exceptions.addFirst(createSentryException(current));
        }
        return new ArrayList<>(exceptions);
    }

    public SentryException createSentryException(Throwable throwable) {
        SentryException exception = new SentryException();
        Class<?> type = throwable.getClass();
        Package pkg = type.getPackage();
        exception.type = type.getSimpleName();
        exception.module = pkg != null ? pkg.getName() : null;
        exception.value = throwable.getMessage();
        exception.stacktrace = new SentryStackTrace(stackTraceFactory.getStackFrames(throwable.getStackTrace()));
        return exception;
    }
}
