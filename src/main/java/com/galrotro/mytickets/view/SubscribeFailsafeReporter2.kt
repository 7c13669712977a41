/*
 * Wraps a CrashReporter as a Throwable handler that forwards to failsafe.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.contract.CrashReporter

private class SubscribeFailsafeReporter2(private val receiver: CrashReporter) : (Throwable) -> Unit by receiver::failsafe
