// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

/** No token refresh is ever scheduled, since nothing is sent. */
public final class IterableAuthManager {
    private volatile int retryCount;

    IterableAuthManager() {
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void queueExpirationRefresh(String encodedJWT) {
    }
}
