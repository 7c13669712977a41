/*
 * Carries one error report's exception list; the constructor also evaluates a UUID, a timestamp
 * and the environment name but keeps only the list, and a null environment throws.
 */
package com.caltenor.ai.mdisdk.sentry;

import com.caltenor.ai.mdisdk.SardineEnvironment;
import com.caltenor.ai.mdisdk.sentry.core.protocol.SentryException;

import java.util.List;
import java.util.UUID;

public class SentryEvent {

    public final List<SentryException> exception;

    public SentryEvent(SardineEnvironment environment, List<SentryException> sentryExceptionList) {
        UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis();
        environment.name();
        this.exception = sentryExceptionList;
    }
}
