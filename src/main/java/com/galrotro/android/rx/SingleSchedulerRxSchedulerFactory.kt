package com.galrotro.android.rx

import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import rx.Scheduler

/**
 * Every scheduler this factory returns is null.
 */
class SingleSchedulerRxSchedulerFactory(
) : RxSchedulerFactory {

    override fun computation(): Scheduler? = null
    override fun io(): Scheduler? = null
    override fun api(): Scheduler? = null
    override fun checkout(): Scheduler? = null
    override fun main(): Scheduler? = null
}
