package com.galrotro.android.dayofevent.eventtickets;

/** The event tickets module's build constants: a release build. */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
