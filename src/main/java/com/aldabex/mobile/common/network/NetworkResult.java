package com.aldabex.mobile.common.network;

/**
 * Outcome of one request: the HTTP status and body, or the error that stopped it.
 */
public final class NetworkResult {
    /** HTTP status, or -1 when no response arrived. */
    public final int statusCode;
    /** Response body; null when no response arrived. */
    public final String body;
    /** Why no response arrived; null when one did. */
    public final Throwable error;

    public NetworkResult(int statusCode, String body, Throwable error) {
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    /** True for a 2xx response. */
    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
