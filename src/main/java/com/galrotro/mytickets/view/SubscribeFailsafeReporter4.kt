/*
 * Adapts the reporter's failsafe method into a (Throwable) -> Unit function.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.contract.CrashReporter

private class SubscribeFailsafeReporter4(private val receiver: CrashReporter) : (Throwable) -> Unit by receiver::failsafe
