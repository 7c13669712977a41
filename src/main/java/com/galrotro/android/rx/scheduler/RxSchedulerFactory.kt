/*
 * Declares the RxJava 1 schedulers callers obtain from a factory, with one getter each for io,
 * computation, main, api and checkout.
 */
package com.galrotro.android.rx.scheduler

import rx.Scheduler

@Deprecated(
    message = "This interface is deprecated and will be removed later. Please migrate to RxJava2SchedulerFactory"
)
interface RxSchedulerFactory {
    fun io(): Scheduler
    fun computation(): Scheduler
    fun main(): Scheduler
    fun api(): Scheduler
    fun checkout(): Scheduler
}
