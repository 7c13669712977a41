/*
 * Passes an Observable through RxBinder.bind with immediate schedulers, a no-op tracker and a
 * pause state that always reports RESUMED, then blocks for the emitted list.
 */
package com.galrotro.android.rx.binder

import com.galrotro.android.rx.binder.pause_state.toPauseStateCallbackRegistry
import com.jakewharton.rxrelay2.BehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Test
import rx.Observable

class RxBinderTest {

    /** A request bound while its owner is resumed still delivers its result. */
    @Test
    fun boundRequestDeliversItsResultWhileResumed() {
        // Immediate schedulers run subscription and delivery inline on the test thread, so the
        // blocking call below needs no other threads.
        val binder = RxBinder(rx.schedulers.Schedulers.immediate(), rx.schedulers.Schedulers.immediate(), RxBinder.BinderTracker.NOOP)
        // A BehaviorRelay seeded with RESUMED replays that state to every subscriber.
        val resumed = PauseStateProvider { BehaviorRelay.createDefault(PauseState.RESUMED) }.toPauseStateCallbackRegistry()

        // toList collects every emission until completion, and single returns that one list.
        val results = Observable.just<Any>("result")
            .compose(binder.bind(1, resumed, RxBinder.StateCallbackIdHolder()))
            .toList().toBlocking().single()

        assertEquals(listOf("result"), results)
    }
}
