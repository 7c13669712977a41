/*
 * Supplies default RxJava 1 schedulers as a process-wide singleton. io, computation and main
 * return the shared RxJava and RxAndroid schedulers. api and checkout build a new executor-backed
 * scheduler on every call, so two calls give two separate thread pools.
 */
package com.galrotro.android.rx.scheduler

import com.galrotro.android.rx.util.rx1singleThreadedScheduler
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.internal.schedulers.ExecutorScheduler
import rx.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The thread-name counter lives on the object and is shared by every pool that api() builds, so
 * names keep counting up across pools instead of restarting at 1.
 */
object SgSchedulers : RxSchedulerFactory {
    /** Numbers the threads created for API schedulers */
    private val API_SCHEDULER_COUNT = AtomicInteger(1)

    /** Scheduler specifically for API requests */
    override fun api(): Scheduler = ExecutorScheduler(
        Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()) { r ->
            Thread(r, String.format("ApiRxScheduler-%d", API_SCHEDULER_COUNT.getAndIncrement()))
        }
    )

    /** Dedicated single thread scheduler for checkout */
    override fun checkout(): Scheduler = rx1singleThreadedScheduler("CheckoutRxScheduler")

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun main(): Scheduler = AndroidSchedulers.mainThread()
}
