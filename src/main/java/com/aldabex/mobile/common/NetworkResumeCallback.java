/*
 * Bridges a network response listener to a coroutine. onResponse resumes the waiting continuation
 * with the NetworkResult and passes DiscardThrowableAlt.instance as the cancellation handler. A
 * kotlinx continuation accepts a single resume, so onResponse should reach it at most once.
 */
package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.INetworkResponseListener;
import com.aldabex.mobile.common.network.NetworkResult;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

import kotlinx.coroutines.CancellableContinuation;

public final class NetworkResumeCallback implements INetworkResponseListener {
    public final CancellableContinuation<NetworkResult> continuation;

    @Override
    public final void onResponse(NetworkResult result, BaseNetworkRequest baseNetworkRequest) {
        this.continuation.resume(result, DiscardThrowableAlt.instance);
    }

    public NetworkResumeCallback(CancellableContinuation<NetworkResult> continuation) {
        this.continuation = continuation;
    }
}
