/*
 * Pushes lists into a BehaviorRelay, which keeps the latest one and replays it to each new
 * subscriber.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.Unit

/** Forwards each list into the relay. */
internal class RelayAccepter(
    private val relay: BehaviorRelay<List<Any?>>,
) : (List<Any?>) -> Unit {
    override fun invoke(models: List<Any?>) {
        relay.accept(models)
    }
}
