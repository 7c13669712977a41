/*
 * Declares one call that posts a batch of logs and returns an Observable typed to carry no value.
 */
package com.galrotro.android.remotelogger.api;

import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest;

import rx.Observable;

public interface RemoteLoggerApi {
    Observable<Void> postLogs(RequestLoggerRequest logs);
}
