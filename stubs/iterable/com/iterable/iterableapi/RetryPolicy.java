// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

public final class RetryPolicy {
    public enum Type {
        EXPONENTIAL
    }

    public final int maxRetry;
    public final long retryInterval;
    public final Type retryBackoff;

    public RetryPolicy(int maxRetry, long retryInterval, Type retryBackoff) {
        this.maxRetry = maxRetry;
        this.retryInterval = retryInterval;
        this.retryBackoff = retryBackoff;
    }
}
