package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.ConnectionTimeoutCallback;
import com.aldabex.mobile.common.NamedThreadFactory;
import com.aldabex.mobile.common.QueueRequestTask;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;
import com.aldabex.mobile.fortersdk.FTRSdkConfig;
import com.aldabex.mobile.fortersdk.NetworkConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends queued requests one at a time on its own thread, retrying failures, and hands each final
 * result to the request's listener.
 */
public final class NetworkHelper {
    public final NetworkConfig mNetworkConfiguration;
    private final HttpRestfulClient client;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("FTRNetwork"));

    public NetworkHelper(FTRSdkConfig config, HttpRestfulClient client) {
        this.mNetworkConfiguration = config.networkConfig;
        this.client = client;
    }

    public void queueRequest(BaseNetworkRequest request) {
        executor.execute(new QueueRequestTask(this, request));
    }

    /**
     * Sends the request on the calling thread. A failure or 5xx response is sent again, up to the
     * configured number of retries; the last result goes to the listener.
     */
    public void internalQueueRequest(BaseNetworkRequest request) {
        int maxRetries = mNetworkConfiguration != null ? mNetworkConfiguration.maxRetries : 0;
        NetworkResult result = client.execute(request, new ConnectionTimeoutCallback(this, request));
        while ((result.error != null || result.statusCode >= 500) && request.mRetriesCount.get() < maxRetries) {
            request.mRetriesCount.incrementAndGet();
            result = client.execute(request, new ConnectionTimeoutCallback(this, request));
        }
        if (request.mListener != null) {
            request.mListener.onResponse(result, request);
        }
    }
}
