package com.galrotro.android;

/** The app's build constants: a release build. */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
