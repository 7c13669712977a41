package com.galrotro.android.datadog.feature;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.galrotro.android.datadog.feature";
  public static final String BUILD_TYPE = "release";
  public static final String DATADOG_CLIENT_TOKEN = "DATADOG_CLIENT_TOKEN_PLACEHOLDER";
}
