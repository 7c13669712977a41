/*
 * Extends the contract's crash reporter with methods for reporting throwables and logging
 * messages, and for setting a long value, user identifier, email and analytics session id.
 */
package com.galrotro.android.analytics.crashing;

public interface CrashReporter extends com.galrotro.android.contract.CrashReporter {

	public void failsafe(Throwable throwable);

	public void crash(Throwable throwable);

	public void setLong(String key, long value);

	public void setUserIdentifier(String identifier);

	public void setUserEmail(String email);

	public void logException(Throwable throwable);

	public void log (String msg);

	public void setAnalyticsSessionId(String sessionIdString);
}
