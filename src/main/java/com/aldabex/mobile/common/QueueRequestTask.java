/*
 * Running this Runnable passes the stored request to NetworkHelper.internalQueueRequest on the
 * running thread, the same as QueueRequestRunnable.
 */
package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.NetworkHelper;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

public final class QueueRequestTask implements Runnable {
    public final NetworkHelper networkHelper;
    public final BaseNetworkRequest request;

    public QueueRequestTask(NetworkHelper networkHelper, BaseNetworkRequest baseNetworkRequest) {
        this.networkHelper = networkHelper;
        this.request = baseNetworkRequest;
    }

    @Override
    public final void run() {
        this.networkHelper.internalQueueRequest(this.request);
    }
}
