/*
 * Wraps this CrashReporter as a (Throwable) -> Unit function that passes each throwable to crash.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.contract.CrashReporter

internal fun CrashReporter.crashHandler() =
    object :
            Function1<Throwable, Unit> {
                override fun invoke(throwable: Throwable) {
                    crash(throwable)
                }
            }
