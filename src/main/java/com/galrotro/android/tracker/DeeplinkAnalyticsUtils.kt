/*
 * Declares a public class that has no constructor parameters, members or behavior.
 */
package com.galrotro.android.tracker

public class DeeplinkAnalyticsUtils
