package com.galrotro.android.ui.fragments

import com.galrotro.android.analytics.crashing.CrashReporterInstance

import io.reactivex.functions.Consumer

internal object ExploreEventFragmentCrashConsumer : Consumer<Throwable> {
    /**
     * Passes every error that reaches this consumer to CrashReporterInstance.crash.
     */
    override fun accept(t: Throwable) {
        CrashReporterInstance.crash(t)
    }
}
