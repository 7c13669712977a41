/*
 * Sends the performer that has already been loaded into the update loop as one initial message
 * when it is invoked with a scope and dispatcher.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.presentation.Async
import kotlinx.coroutines.CoroutineScope

internal class PerformerPresentationInitLambda(val performerAsync: Async<*, *>) : suspend (CoroutineScope, (PerformerMessage) -> Unit) -> Unit {
    /**
     * Requires performerAsync to be an Async.Success whose data is a Performer, or the casts
     * throw.
     */
    override suspend fun invoke(scope: CoroutineScope, dispatch: (PerformerMessage) -> Unit): Unit = dispatch.invoke(PerformerMessage.OnPerformerInitiallyProvided(
      (performerAsync as Async.Success<*>).data as Performer
    ))
}
