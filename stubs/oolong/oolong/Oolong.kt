// Stand-in for Oolong (oolong), which no registry here serves: only what the app calls.
package oolong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Sends a message into the running program. */
public typealias Dispatch<Msg> = (Msg) -> Unit

/** A side effect: a suspending block run in its own coroutine that may dispatch messages. */
public typealias Effect<Msg> = suspend CoroutineScope.(Dispatch<Msg>) -> Any?

/** The next model together with the effect to run for it. */
public typealias Next<Model, Msg> = Pair<Model, Effect<Msg>>

/** Handles a message against the current model. */
public typealias Update<Model, Msg> = (Msg, Model) -> Next<Model, Msg>

/** Maps a model (and the dispatch function) to props. */
public typealias View<Msg, Model, Props> = (Model, Dispatch<Msg>) -> Props

/**
 * Starts a program: [init] gives the first model and effect; every dispatched message is handled
 * by [update], one at a time and in order, on [runtimeContext]. After the first model and after
 * every update the props from [view] are handed to [render] on [renderContext], and the returned
 * effect is launched on [effectContext]. Cancelling the returned job stops the program and all of
 * its running effects; messages dispatched afterwards are dropped.
 */
public fun <Model, Msg, Props> runtime(
    init: () -> Pair<Model, Effect<Msg>>,
    update: (Msg, Model) -> Pair<Model, Effect<Msg>>,
    view: (Model, Dispatch<Msg>) -> Props,
    render: (Props, Dispatch<Msg>) -> Any?,
    runtimeContext: CoroutineContext,
    renderContext: CoroutineContext,
    effectContext: CoroutineContext,
): Job {
    val job = SupervisorJob()
    val scope = CoroutineScope(runtimeContext.minusKey(Job) + job)
    val messages = Channel<Msg>(Channel.UNLIMITED)
    val dispatch: Dispatch<Msg> = { message -> messages.trySend(message) }
    val effects = effectContext.minusKey(Job)

    scope.launch {
        suspend fun step(next: Pair<Model, Effect<Msg>>): Model {
            val (model, effect) = next
            val props = view(model, dispatch)
            withContext(renderContext.minusKey(Job)) { render(props, dispatch) }
            scope.launch(effects) { effect(this, dispatch) }
            return model
        }

        var model = step(init())
        for (message in messages) {
            model = step(update(message, model))
        }
    }
    job.invokeOnCompletion { messages.close() }
    return job
}

/** Same as the other [runtime], for a [render] that ignores the dispatch function. */
public fun <Model, Msg, Props> runtime(
    init: () -> Pair<Model, Effect<Msg>>,
    update: (Msg, Model) -> Pair<Model, Effect<Msg>>,
    view: (Model, Dispatch<Msg>) -> Props,
    render: (Props) -> Any?,
    runtimeContext: CoroutineContext,
    renderContext: CoroutineContext,
    effectContext: CoroutineContext,
): Job = runtime(
    init,
    update,
    view,
    { props, _ -> render(props) },
    runtimeContext,
    renderContext,
    effectContext,
)
