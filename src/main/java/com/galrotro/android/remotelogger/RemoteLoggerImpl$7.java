/*
 * Collects each time- or count-bounded window into one list, emitted when the window closes; an
 * empty window yields an empty list.
 */
package com.galrotro.android.remotelogger;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RemoteLoggerImpl$7 implements Func1<Observable<LogMessage>, Observable<List<LogMessage>>> {

	public RemoteLoggerImpl$7(final RemoteLoggerImpl remoteLogger) {
	}

	@Override
	public Observable<List<LogMessage>> call(final Observable<LogMessage> logMessageObservable) {
		return logMessageObservable.toList();
	}
}
