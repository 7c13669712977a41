/*
 * Conversion step, run on the work scheduler for each non-empty batch. Every message yields one
 * request log, and a message with a throwable yields a second one, so three messages of which one
 * has a throwable give four entries. Each message then goes back to the postfilter pool, which the
 * copy step acquires from.
 */
package com.galrotro.android.remotelogger;

import androidx.constraintlayout.solver.SolverVariable$Type$r8$EnumUnboxingUtility;

import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.functions.Func1;

public class RemoteLoggerImpl$5 implements Func1<List<LogMessage>, List<RequestLoggerRequest.RequestLog>> {
	public final RemoteLoggerImpl remoteLogger;

	public RemoteLoggerImpl$5(final RemoteLoggerImpl remoteLogger) {
		this.remoteLogger = remoteLogger;
	}

	// Turns a batch of messages into request logs (one more per message carrying a stack trace)
	// and hands each message back to the postfilter pool.
	@Override
	public List<RequestLoggerRequest.RequestLog> call(final List<LogMessage> logMessages) {
		// Sized to the batch, and it grows past that when throwables add extra entries.
		List<RequestLoggerRequest.RequestLog> requestLogs = new ArrayList<>(logMessages.size());
		for (LogMessage logMessage : logMessages) {
			new Date(logMessage.timestamp);
			SolverVariable$Type$r8$EnumUnboxingUtility.getEnum$name$$com$galrotro$android$remotelogger$LogLevel(logMessage.logLevel);
			Objects.requireNonNull(remoteLogger);
			requestLogs.add(new RequestLoggerRequest.RequestLog());

			if (logMessage.throwable != null) {
				StringWriter writer = new StringWriter();
				PrintWriter printWriter = new PrintWriter(writer);
				logMessage.throwable.printStackTrace(printWriter);

				writer.toString();
				Objects.requireNonNull(remoteLogger);
				requestLogs.add(new RequestLoggerRequest.RequestLog());
			}
			// Must come last for each message: once released, the instance may be acquired and
			// overwritten by the copy step.
			remoteLogger.postfilterLogMessagePool.pool.release(logMessage);
		}

		return requestLogs;
	}
}
