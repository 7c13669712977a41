/*
 * Base for flow operators that wrap an upstream flow and may run it through a channel. When no
 * buffer was requested, collect takes a fast path: it calls the upstream directly if the context
 * is unchanged. If only non-dispatcher elements differ, it switches context without dispatching.
 * Otherwise it falls back to the channel path of ChannelFlow, whose producer feeds a
 * SendingCollector through collectTo.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements

internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    flow: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * The flow we are collecting.
     */
    @JvmField
    public val flow: Flow<S> = flow // upstream flow

    /**
     * Open so a subclass can replace it; the default passes items straight through by casting S to
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun flowCollect(collector: FlowCollector<T>) {
        (flow as Flow<T>).collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    /**
     * The fast paths apply only with OPTIONAL_CHANNEL capacity; any other capacity goes to the
     * channel-based collect of the parent.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // copyable elements have to be copied into the new context, the rest is simply added
            val newContext = if (!context.fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            // same context: collect the upstream directly
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            // same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // SendingCollector and NopCollector are passed on unchanged; any other collector
                // is wrapped so emitted values are delivered back in the collector's original
                // context.
                val undispatchedCollector: FlowCollector<T> =
                    if (collector !is SendingCollector<*> && collector !is NopCollector) {
                        UndispatchedContextCollector(collector, coroutineContext)
                    } else {
                        collector
                    }
                return withContextUndispatched(
                    newContext,
                    undispatchedCollector,
                    threadContextElements(newContext)
                ) { flowCollect(it) }
            }
        }
        super.collect(collector)
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
