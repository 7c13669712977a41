package com.galrotro.oolong.core.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Creates an effect from a block that is handed the dispatch function.
public fun <Message> effectWithDispatch(
    block: suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Any?,
): suspend CoroutineScope.((Message) -> Unit) -> Any? =
    { dispatch ->
        block(dispatch)
    }

// Maps the messages dispatched by [effect] to messages of type [OtherMessage].
public fun <Message, OtherMessage> map(
    effect: suspend CoroutineScope.((Message) -> Unit) -> Any?,
    transform: (Message) -> OtherMessage,
): suspend CoroutineScope.((OtherMessage) -> Unit) -> Any? =
    { dispatch ->
        effect { message ->
            dispatch(transform(message))
        }
    }

// Maps the messages dispatched by [effect], dropping those that map to null.
public fun <Message, OtherMessage> mapNotNull(
    effect: suspend CoroutineScope.((Message) -> Unit) -> Any?,
    transform: (Message) -> OtherMessage?,
): suspend CoroutineScope.((OtherMessage) -> Unit) -> Any? =
    { dispatch ->
        effect { message ->
            transform(message)?.let(dispatch)
        }
    }

// Creates an effect whose block runs on the main thread.
public fun <Message> uiEffect(
    block: suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Unit,
): suspend CoroutineScope.((Message) -> Unit) -> Any? =
    { dispatch ->
        withContext(Dispatchers.Main) {
            // The calling coroutine suspends until block finishes on Dispatchers.Main, so dispatch
            // is invoked from the main thread. An exception thrown by block propagates to the
            // caller. The effect's result is always Unit because block returns Unit.
            block(dispatch)
        }
    }
