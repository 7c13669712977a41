package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

/**
 * Called once per request, when it has succeeded or used up its retries.
 */
public interface INetworkResponseListener {
    void onResponse(NetworkResult result, BaseNetworkRequest request);
}
