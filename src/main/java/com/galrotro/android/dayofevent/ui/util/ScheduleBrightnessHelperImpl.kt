package com.galrotro.android.dayofevent.ui.util

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Observable

internal class ScheduleBrightnessHelperImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : ScheduleBrightnessHelper {

    /**
     * Replays the latest state to new subscribers; starts empty, so nothing emits before the first
     * value.
     */
    private val _stateUpdates = BehaviorRelay.create<ScheduleBrightnessHelper.ScheduleBrightnessState>()

    private var source: Observable<ScheduleBrightnessHelper.ScheduleBrightnessState>? = null
}
