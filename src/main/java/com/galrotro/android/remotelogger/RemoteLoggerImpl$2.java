/*
 * Error handler at the end of the logging pipeline: hands any error that reaches it, such as a
 * failed post, to the debugger.
 */
package com.galrotro.android.remotelogger;

import rx.functions.Action1;

public class RemoteLoggerImpl$2 implements Action1<Throwable> {
	public final RemoteLoggerImpl remoteLogger;

	public RemoteLoggerImpl$2(final RemoteLoggerImpl remoteLogger) {
		this.remoteLogger = remoteLogger;
	}

	@Override
	public void call(final Throwable throwable) {
		remoteLogger.debugger.logException(throwable);
	}
}
