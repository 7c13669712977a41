package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler

/**
 * A factory for [Scheduler]s. Please use this whenever wanting to `subscribeOn()` or
 * `observeOn()`
 */
public interface RxSchedulerFactory2 {
    /**
     * This [Scheduler] should be used when dispatching requests to any of the API's
     */
    public fun api(): Scheduler

    /**
     * This [Scheduler] should be used when performing long-running computational work.
     */
    public fun computation(): Scheduler

    /**
     * This [Scheduler] should be used when performing long-running IO work.
     */
    public fun io(): Scheduler

    /**
     * This [Scheduler] should be used when observing from the [Main Thread][android.os.Looper.getMainLooper].
     */
    public fun main(): Scheduler

    /**
     * This [Scheduler] should be used for notification work.
     */
    public fun notification(): Scheduler

    /**
     * This [Scheduler] should be used for state writes.
     */
    public fun stateWrite(): Scheduler

    /**
     * This [Scheduler] should be used when subscription policy does not matter.
     */
    public fun trampoline(): Scheduler
}
