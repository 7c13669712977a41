package com.galrotro.navigation.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

class ContextPoolLifecycleAwareScheduler<C : Context, F : Throwable>
        where C : LifecycleOwner {

    /**
     * A stack of the pooled context observers
     */
    val contextLifecycleAwareSchedulerStack = arrayListOf<PooledContextObserver<C>>()

    /**
     * Holds the observer whose context currently has focus, or null when no context has it.
     */
    val focusedObserverFlow = MutableStateFlow<PooledContextObserver<C>?>(null)

    /**
     * Pools a newly created context: its observer goes on the stack, takes the focus whenever the
     * context is ready, and leaves the stack (and the focus) when the context is destroyed.
     */
    fun add(context: FragmentActivity) {
        val observer = PooledContextObserver<C>(
            context = context,
            onDestroy = ObserverRemover(this),
            onInterrupt = ObserverFocuser(this),
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
        contextLifecycleAwareSchedulerStack.add(observer)
    }

    /**
     * An observer of a context's lifecycle which holds the context, reports it whenever the context
     * becomes ready again, and reports its own destruction
     */
    class PooledContextObserver<T>(
        val context: FragmentActivity,
        private val onDestroy: (PooledContextObserver<T>) -> Unit,
        private val onInterrupt: (PooledContextObserver<T>) -> Unit,
        private val coroutineScope: CoroutineScope
    ) : LifecycleObserver where T : Context, T : LifecycleOwner {

        // Starts true, so a new observer counts as ready before its first lifecycle event arrives.
        val contextReadyRelay = MutableStateFlow(true)

        init {
            context.lifecycle.addObserver(this)

            // Each change back to ready, including the initial true value, reports this observer
            // through onInterrupt. StateFlow drops repeats of the same value.
            contextReadyRelay
                .filter { isReady -> isReady }
                .onEach { onInterrupt(this) }
                .launchIn(coroutineScope)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        private fun doOnResume() {
            contextReadyRelay.tryEmit(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        private fun doOnPause() {
            contextReadyRelay.tryEmit(false)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private fun doOnDestroy() {
            // Cancelling the scope stops the readiness collector launched in init.
            if (coroutineScope.isActive) {
                coroutineScope.cancel()
            }

            // Detaches from the lifecycle before onDestroy hands the observer off for removal.
            context.lifecycle.removeObserver(this)
            onDestroy(this)
        }
    }
}
