/*
 * Declares an internal interface that has no members of its own.
 */
package com.datadog.android.rum.internal.startup

internal interface RumAppStartupDetector
