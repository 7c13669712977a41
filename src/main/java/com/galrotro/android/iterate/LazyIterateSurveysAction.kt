/*
 * Acts as a function object over LazyIterateSurveysImpl, with classId choosing its behaviour.
 * Identification runs in impl.scope and is handed an instance with id 1, so queued events are
 * delivered after the first identity emission.
 */
package com.galrotro.android.iterate

import kotlinx.coroutines.launch

// Action 0 starts identifying the user in the background; any other action delivers the queued events.
internal class LazyIterateSurveysAction(
    private val impl: LazyIterateSurveysImpl,
    private val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0.toByte() -> impl.scope.launch {
                impl.observeAndIdentify(
                    onFirstIdentify = LazyIterateSurveysAction(impl, 1),
                )
            }
            else -> {
                // The queue is copied and cleared under the impl lock, and the events are
                // delivered outside it, so deliverEvent never runs while that lock is held.
                val pendingCopy = synchronized(impl) {
                    impl.pendingQueue.toList().also { impl.pendingQueue.clear() }
                }
                pendingCopy.forEach { (manager, event) ->
                    impl.deliverEvent(manager, event)
                }
            }
        }
    }
}
