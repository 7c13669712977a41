package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.rally.Schedule
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable

internal class ScheduleBrightnessHelperImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : ScheduleBrightnessHelper {

    /**
     * Replays the latest state to new subscribers; starts empty, so nothing emits before the first
     * value.
     */
    internal val _stateUpdates = BehaviorRelay.create<ScheduleBrightnessHelper.ScheduleBrightnessState>()

    private var source: Observable<ScheduleBrightnessHelper.ScheduleBrightnessState>? = null

    override val stateUpdates: Observable<ScheduleBrightnessHelper.ScheduleBrightnessState>
        get() = _stateUpdates

    /**
     * Every schedule the source emits is turned into a brightness state; equal states in a row
     * are applied once.
     */
    override fun setSource(source: Observable<*>) {
        this.source = source
            .ofType(Schedule::class.java)
            .map { it.calculateBrightnessState() }
            .distinctUntilChanged()
    }

    /**
     * Applies each state to the fragment's window until the fragment is destroyed. Does nothing
     * when no source was set.
     */
    override fun attachToScreen(fragment: Fragment) {
        val source = source ?: return
        source
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
            .subscribe { state ->
                _stateUpdates.accept(state)
                fragment.activity?.window?.applyBrightness(state)
            }
    }
}
