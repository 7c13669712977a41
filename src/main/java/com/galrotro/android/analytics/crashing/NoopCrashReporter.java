/*
 * Gives every crash reporter method an empty body, including setBool, setString and
 * logExceptionDeprecated inherited from the parent contract. It can be passed wherever a
 * CrashReporter is required, and each call returns without recording anything.
 */
package com.galrotro.android.analytics.crashing;

public final class NoopCrashReporter implements CrashReporter {

  @Override
  public void failsafe(Throwable throwable) {
  }

  @Override
  public void crash(Throwable throwable) {
  }

  @Override
  public void setLong(String key, long value) {
  }

  @Override
  public void setUserIdentifier(String identifier) {
  }

  @Override
  public void setUserEmail(String email) {
  }

  @Override
  public void logException(Throwable throwable) {
  }

  @Override
  public void logExceptionDeprecated(Throwable throwable) {
  }

  @Override
  public void log(String msg) {
  }

  @Override
  public void setBool(boolean value) {
  }

  @Override
  public void setString(String key, String value) {
  }

  @Override
  public void setAnalyticsSessionId(String sessionIdString) {
  }
}
