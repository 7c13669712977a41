/*
 * Sends a JSON object in a POST, with a content type that names the UTF-8 charset getBody encodes
 * with.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.network.INetworkResponseListener;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * POSTs a JSON object as UTF-8.
 */
public final class POSTBodyRequest extends BaseNetworkRequest {
    private final JSONObject body;

    public POSTBodyRequest(String url, JSONObject body, INetworkResponseListener listener) {
        super(url, listener);
        this.body = body;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public byte[] getBody() {
        // The object is serialized anew on each call. A null body object throws here, not in the
        // constructor.
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getContentType() {
        return "application/json; charset=utf-8";
    }
}
