// Stand-in for Oolong (oolong), which no registry here serves: only what the app calls.
package oolong.effect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oolong.Dispatch

/** The same type as [oolong.Effect], for callers that import it from this package. */
public typealias Effect<Msg> = oolong.Effect<Msg>

/** An effect that does nothing. */
public fun <Msg> none(): Effect<Msg> = {}

/** Builds an effect from [block]; the block's result is ignored. */
public fun <Msg> effect(block: suspend CoroutineScope.(Dispatch<Msg>) -> Any?): Effect<Msg> = block

/** Runs all [effects] concurrently; the batch completes when every one of them has. */
public fun <Msg> batch(vararg effects: Effect<Msg>): Effect<Msg> = batch(effects.asIterable())

/** Runs all [effects] concurrently; the batch completes when every one of them has. */
public fun <Msg> batch(effects: Iterable<Effect<Msg>>): Effect<Msg> {
    val all = effects.toList()
    return { dispatch ->
        for (single in all) {
            launch { single(this, dispatch) }
        }
    }
}

/** Runs this effect, passing each message it dispatches through [transform]. */
public fun <A, B> Effect<A>.map(transform: (A) -> B): Effect<B> {
    val source = this
    return { dispatch -> source(this) { message -> dispatch(transform(message)) } }
}
