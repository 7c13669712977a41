/*
 * Supplies the app-wide scheduler set as a singleton object. The io, computation, main and
 * trampoline methods hand back the library's shared schedulers. The api method builds a fresh
 * thread pool on every call. The notification and stateWrite methods delegate to
 * singleThreadedScheduler with a fixed name.
 */
package com.galrotro.android.rx.scheduler

import com.galrotro.android.rx.util.singleThreadedScheduler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Singleton [RxSchedulerFactory2] implementation.
 */
public object SgSchedulers2 : RxSchedulerFactory2 {

    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun main(): Scheduler = AndroidSchedulers.mainThread()
    /**
     * Each call creates a new pool whose core size equals the processor count, so a caller that
     * wants one api scheduler must keep the returned instance.
     */
    override fun api(): Scheduler {
        return Executors.newScheduledThreadPool(
            /* corePoolSize = */
            Runtime.getRuntime().availableProcessors(),
            /* threadFactory = */
            { target ->
                Thread(target).apply {
                    // Thread names draw on the counter shared by every pool, for example
                    // RxSchedulerFactory2ImplApiScheduler-Api-1 and then Api-2.
                    this.name = "RxSchedulerFactory2ImplApiScheduler-${nextApiSchedulerName()}"
                }
            }
        ).let { Schedulers.from(it) }
    }

    override fun notification(): Scheduler = singleThreadedScheduler("NotificationRxScheduler")
    override fun stateWrite(): Scheduler = singleThreadedScheduler("StateWrite")
    override fun trampoline(): Scheduler = Schedulers.trampoline()

    /**
     * A single-threaded scheduler for checkout work; every call builds a new one.
     */
    fun checkout(): Scheduler = singleThreadedScheduler("CheckoutRxScheduler")

    private fun nextApiSchedulerName(): String = "Api-${API_SCHEDULER_COUNT.getAndIncrement()}"

    /**
     * Starts at 1 and is never reset, so numbers keep rising across all pools in the process.
     */
    @JvmField
    public val API_SCHEDULER_COUNT: AtomicInteger = AtomicInteger(1)
}
