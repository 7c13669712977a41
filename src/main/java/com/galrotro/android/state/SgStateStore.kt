/*
 * Layers two state stores: reads try memory before disk, while writes update memory at once and
 * queue the disk write on the state-write scheduler.
 */
package com.galrotro.android.state

import android.os.Parcelable
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

class SgStateStore(
    val memoryCache: StateStore,
    val diskCache: StateStore,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val crashReporter: CrashReporter
) : StateStore {

    override fun <T> get(type: Int, bundle: Parcelable.Creator<T>): T? {
        // Disk is read only when memory returns null, and a disk hit is not copied back into
        // memory.
        return memoryCache.get(type, bundle) ?: diskCache.get(type, bundle)
    }

    override fun set(state: Parcelable, type: Int) {
        // Because this write is synchronous, a get right after set returns the new state even
        // before the disk write runs.
        memoryCache.set(state, type)

        // The disk write happens on the state-write scheduler; failures are only reported.
        Observable
            .just(System.currentTimeMillis())
            .observeOn(rxSchedulerFactory.stateWrite())
            .subscribe({
                diskCache.set(state, type)
            }, {
                crashReporter.failsafe(it)
            })
    }
}
