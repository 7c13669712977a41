package com.galrotro.android.remotelogger;

import java.util.List;

import rx.functions.Func1;

/**
 * Time windows close even when no message arrived, so empty lists appear regularly.
 */
public class RemoteLoggerImpl$6 implements Func1<List<LogMessage>, Boolean> {

	public RemoteLoggerImpl$6(final RemoteLoggerImpl remoteLogger) {
	}

	// Don't make network requests if we've got no work to do
	@Override
	public Boolean call(final List<LogMessage> logMessages) {
		return !logMessages.isEmpty();
	}
}
