/*
 * A GET request with no body and no content type, since getContentType is left at the base class's
 * null.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.network.INetworkResponseListener;

public final class GETSimpleRequest extends BaseNetworkRequest {
    public GETSimpleRequest(String url, INetworkResponseListener listener) {
        super(url, listener);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public byte[] getBody() {
        return null;
    }
}
