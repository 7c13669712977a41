/*
 * Single shared instance of DefaultCrashReporter that overrides nothing, so each call it receives
 * does nothing.
 */
package com.galrotro.android.crashing

object NoopCrashReporter : DefaultCrashReporter()
