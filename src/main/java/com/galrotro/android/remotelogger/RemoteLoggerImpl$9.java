/*
 * Filter step: keeps a pending message only when the decider's shouldLogMessage returns true. It
 * runs on the work scheduler, not on the caller's thread.
 */
package com.galrotro.android.remotelogger;

import rx.functions.Func1;

public class RemoteLoggerImpl$9 implements Func1<LogMessage, Boolean> {
	public final RemoteLoggerImpl remoteLogger;

	public RemoteLoggerImpl$9(final RemoteLoggerImpl remoteLogger) {
		this.remoteLogger = remoteLogger;
	}

	@Override
	public Boolean call(final LogMessage pendingLogMessage) {
		return remoteLogger.loggerDecider.shouldLogMessage(pendingLogMessage);
	}
}
