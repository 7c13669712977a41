/*
 * Resumes a suspended coroutine with the NetworkResult given to onResponse, as
 * NetworkResumeCallback does. Here DiscardThrowable.instance is passed as the handler that runs if
 * the continuation was already cancelled. A continuation takes a single resume.
 */
package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.INetworkResponseListener;
import com.aldabex.mobile.common.network.NetworkResult;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

import kotlinx.coroutines.CancellableContinuation;

public final class NetworkResumeListener implements INetworkResponseListener {
    public final CancellableContinuation<NetworkResult> continuation;

    @Override
    public final void onResponse(NetworkResult networkResult, BaseNetworkRequest baseNetworkRequest) {
        this.continuation.resume(networkResult, DiscardThrowable.instance);
    }

    public NetworkResumeListener(CancellableContinuation<NetworkResult> cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }
}
