/*
 * Builds the seating chart component through its Factory from one caller-supplied
 * SeatingChartActivityModule, then injects the activity. create() must run first, since inject is
 * called on its result.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.SeatingChartActivityModule
import com.galrotro.android.ui.activities.SeatingChartActivity

interface SeatingChartActivityComponent {

    fun inject(activity: SeatingChartActivity)

    interface Factory {
        fun create(
            seatingChartActivityModule: SeatingChartActivityModule
        ): SeatingChartActivityComponent
    }
}
