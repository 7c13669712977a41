/*
 * Posting step: turns each assembled request into the API's post observable. flatMap subscribes to
 * each one, and a failed post surfaces as the pipeline's error.
 */
package com.galrotro.android.remotelogger;

import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest;

import rx.Observable;
import rx.functions.Func1;

public class RemoteLoggerImpl$3 implements Func1<RequestLoggerRequest, Observable<Void>> {
	public final RemoteLoggerImpl remoteLogger;

	public RemoteLoggerImpl$3(final RemoteLoggerImpl remoteLogger) {
		this.remoteLogger = remoteLogger;
	}

	@Override
	public Observable<Void> call(final RequestLoggerRequest body) {
		return remoteLogger.api.postLogs(body);
	}
}
