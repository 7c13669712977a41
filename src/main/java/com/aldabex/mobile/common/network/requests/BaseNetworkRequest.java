package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.network.INetworkResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One HTTP request and the state of its attempts.
 */
public abstract class BaseNetworkRequest {
    public final String mUrl;
    /** Extra request headers; add them before the request is queued. */
    public final Map<String, String> mHeaders = new HashMap<>();
    /** Attempts made after the first one. */
    public final AtomicInteger mRetriesCount = new AtomicInteger(0);
    /** Connect timeout of the latest attempt, in ms. */
    public float mCurrentSocketTimeoutMs;
    public final INetworkResponseListener mListener;

    protected BaseNetworkRequest(String url, INetworkResponseListener listener) {
        this.mUrl = url;
        this.mListener = listener;
    }

    public abstract String getMethod();

    /** The request body, or null for none. */
    public abstract byte[] getBody();

    public String getContentType() {
        return null;
    }
}
