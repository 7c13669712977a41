package com.galrotro.android.remotelogger;

import rx.functions.Action1;

/**
 * Success callback for posts. The items are Void, so nothing is read.
 */
public class RemoteLoggerImpl$1 implements Action1<Void> {

	public RemoteLoggerImpl$1(final RemoteLoggerImpl remoteLogger) {
	}

	@Override
	public void call(final Void aVoid) {
		// A successful post needs no further handling
	}
}
