package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import kotlinx.coroutines.CoroutineScope
import oolong.Effect

/**
 * The tracker services' effects dispatch untyped actions; they are passed on as this screen's
 * messages (the form the cache update reducer uses).
 */
internal fun <Action> (suspend CoroutineScope.((Action) -> Unit) -> Unit).asEventTicketsEffect(): Effect<EventTicketsPresentation.Message> =
    { dispatch -> this@asEventTicketsEffect(this) { dispatch(it as EventTicketsPresentation.Message) } }
