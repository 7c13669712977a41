/*
 * Copy step after the decider: moves an accepted message into a postfilter instance, allocating
 * one when that pool is empty, so prefilter instances return to attemptLog before batching holds
 * them.
 */
package com.galrotro.android.remotelogger;

import rx.functions.Func1;

public class RemoteLoggerImpl$8 implements Func1<LogMessage, LogMessage> {
	public final RemoteLoggerImpl remoteLogger;

	public RemoteLoggerImpl$8(final RemoteLoggerImpl remoteLogger) {
		this.remoteLogger = remoteLogger;
	}

	// Copies an accepted message into a postfilter-stage instance and returns the original to the prefilter pool
	@Override
	public LogMessage call(final LogMessage prefilterLogMessage) {
		LogMessage logMessage = remoteLogger.postfilterLogMessagePool.pool.acquire();
		if (logMessage == null) {
			logMessage = new LogMessage();
		}
		logMessage.timestamp = prefilterLogMessage.timestamp;
		logMessage.logLevel = prefilterLogMessage.logLevel;
		logMessage.tag = prefilterLogMessage.tag;
		logMessage.message = prefilterLogMessage.message;
		logMessage.throwable = prefilterLogMessage.throwable;

		// Released only after all five fields are copied, because attemptLog may reacquire it at
		// once.
		remoteLogger.prefilterLogMessagePool.pool.release(prefilterLogMessage);
		return logMessage;
	}
}
