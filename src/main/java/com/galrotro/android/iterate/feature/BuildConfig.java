package com.galrotro.android.iterate.feature;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String ITERATE_API_KEY = "YOUR_ITERATE_API_KEY";
    public static final String LIBRARY_PACKAGE_NAME = "com.galrotro.android.iterate.feature";
}
