package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Coroutine scope tied to the lifecycle of this [LifecycleOwner]. It is created once and
 * cached on the lifecycle.
 */
public val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    get() {
        // Loops until a scope is returned; a thread that loses the publish race rereads and
        // returns the stored scope.
        val lifecycle = this.lifecycle
        while (true) {
            val existing = lifecycle.internalScopeRef.base.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            val base = lifecycle.internalScopeRef.base
            // Publish the new scope unless another thread has stored one first
            do {
                if (base.compareAndSet(null, newScope)) {
                    // Only the scope that won the compareAndSet is registered here; a losing
                    // candidate is dropped without registering.
                    newScope.register()
                    return newScope
                }
            } while (base.get() == null)
        }
    }
