/*
 * Its only dependency, the progress step reducer, is exposed as a property, which gives access to
 * its handleAction and default colors.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import dev.zacsweers.metro.Inject

internal interface StatusTrackerViewReducer {
    @Inject
    class Impl(
        val progressStepViewReducer: ProgressStepViewReducer,
    ) : StatusTrackerViewReducer
}
