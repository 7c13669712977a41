/*
 * Error consumer that casts each value to Throwable and reports it through
 * CrashReporterInstance.failsafe, whatever the id.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.analytics.crashing.CrashReporterInstance

import io.reactivex.functions.Consumer

public class MapboxEventActivityExternalSyntheticLambda16(private final val id: Int) : Consumer<Any?> {
    public override fun accept(t: Any?) {
        CrashReporterInstance.failsafe(t as Throwable)
    }
}
