/*
 * Holds seven schedulers given at construction and returns each one unchanged from the matching
 * interface method. Its fields are plain JVM fields, so Java callers can read a scheduler directly
 * without going through the getters.
 */
package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler

public class RxSchedulerFactory2Impl(
    @JvmField public val io: Scheduler,
    @JvmField public val computation: Scheduler,
    @JvmField public val main: Scheduler,
    @JvmField public val api: Scheduler,
    @JvmField public val notification: Scheduler,
    @JvmField public val stateWrite: Scheduler,
    @JvmField public val trampoline: Scheduler,
) : RxSchedulerFactory2 {
    override fun io(): Scheduler = io
    override fun computation(): Scheduler = computation
    override fun main(): Scheduler = main
    override fun api(): Scheduler = api
    override fun notification(): Scheduler = notification
    override fun stateWrite(): Scheduler = stateWrite
    override fun trampoline(): Scheduler = trampoline
}
