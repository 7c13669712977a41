/*
 * Returns the RxJava 1 schedulers passed in at construction, so the caller decides which scheduler
 * instance backs each role.
 */
package com.galrotro.android.rx.scheduler

import rx.Scheduler

/**
 * Each getter returns the same instance on every call and nothing here creates or shuts down a
 * scheduler, so the schedulers' lifecycle stays with whoever built them.
 */
class RxSchedulerFactoryImpl(
    private val io: Scheduler,
    private val computation: Scheduler,
    private val main: Scheduler,
    private val api: Scheduler,
    private val checkout: Scheduler,
    notification: Scheduler,
    stateWrite: Scheduler,
    trampoline: Scheduler
) : RxSchedulerFactory {
    override fun api(): Scheduler {
        return api
    }

    override fun checkout(): Scheduler {
        return checkout
    }

    override fun computation(): Scheduler {
        return computation
    }

    override fun io(): Scheduler {
        return io
    }

    override fun main(): Scheduler {
        return main
    }
}
