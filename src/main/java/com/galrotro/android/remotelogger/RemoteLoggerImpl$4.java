/*
 * Combiner for withLatestFrom: joins a batch of request logs with the most recent meta map into
 * one request. It runs only when a batch arrives, never on a meta change alone.
 */
package com.galrotro.android.remotelogger;

import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest;

import java.util.List;
import java.util.Map;

import rx.functions.Func2;

public class RemoteLoggerImpl$4 implements Func2<List<RequestLoggerRequest.RequestLog>, Map<String, String>, RequestLoggerRequest> {

	public RemoteLoggerImpl$4(final RemoteLoggerImpl remoteLogger) {
	}

	@Override
	public RequestLoggerRequest call(final List<RequestLoggerRequest.RequestLog> requestLogs, final Map<String, String> meta) {
		return new RequestLoggerRequest(requestLogs, meta);
	}
}
