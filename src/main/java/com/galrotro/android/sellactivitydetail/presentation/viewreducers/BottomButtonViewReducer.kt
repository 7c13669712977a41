package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import com.galrotro.android.contract.CrashReporter
import dev.zacsweers.metro.Inject

internal interface BottomButtonViewReducer {
    /**
     * Metro builds Impl through this constructor and supplies the crash reporter.
     */
    @Inject
    class Impl(
        private val crashReporter: CrashReporter,
    ) : BottomButtonViewReducer
}
