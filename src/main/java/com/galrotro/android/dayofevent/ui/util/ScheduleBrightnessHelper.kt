package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import io.reactivex.Observable

interface ScheduleBrightnessHelper {

    fun setSource(source: Observable<*>)

    fun attachToScreen(fragment: Fragment)

    /**
     * The brightness state of the attached screen, each time it is applied.
     */
    val stateUpdates: Observable<ScheduleBrightnessState>

    enum class ScheduleBrightnessState {
        ON,
        OFF
    }
}
