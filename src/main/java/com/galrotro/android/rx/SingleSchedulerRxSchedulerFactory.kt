package com.galrotro.android.rx

import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import rx.Scheduler

/**
 * Every scheduler this factory returns is the one it was given.
 */
class SingleSchedulerRxSchedulerFactory(
    private val scheduler: Scheduler
) : RxSchedulerFactory {

    override fun computation(): Scheduler = scheduler
    override fun io(): Scheduler = scheduler
    override fun api(): Scheduler = scheduler
    override fun checkout(): Scheduler = scheduler
    override fun main(): Scheduler = scheduler
}
