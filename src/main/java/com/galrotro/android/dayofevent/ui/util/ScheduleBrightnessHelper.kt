package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import io.reactivex.Observable

interface ScheduleBrightnessHelper {

    fun setSource(source: Observable<*>)

    fun attachToScreen(fragment: Fragment)

    /**
     * The element type is Any, so subscribers must cast or filter emissions themselves.
     */
    fun getStateUpdates(): Observable<out Any>

    enum class State {
        ON,
        OFF
    }
}
