package com.galrotro.navigation.utils

import android.os.Looper
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Queues functions that depend on a dependency and invokes them with the dependency
 * once it has been bound. Functions posted while a dependency is bound are invoked immediately.
 *
 * @param Dependency the type of the dependency used in the queue
 */
abstract class DependencyFunctionCallingQueue<out Dependency : Any> {

    /**
     * Read and written only on the main thread, so no locking is used.
     */
    private val queue: ArrayDeque<(Any) -> Unit> = ArrayDeque()

    var dependency: Any? = null

    /**
     * Drains in posting order. Functions posted during the drain run at once because dependency is
     * already set.
     */
    fun bind(dependency: Any) {
        check(Looper.getMainLooper().thread === Thread.currentThread()) { "Consumers must bind/unbind on the main UI thread." }
        this.dependency = dependency
        while (queue.isNotEmpty()) {
            val function = queue.removeFirst()
            function.invoke(dependency)
        }
    }

    /**
     * Off the main thread the call is relaunched on Dispatchers.Main. It may then run after
     * functions posted later on the main thread.
     */
    fun post(function: (Dependency) -> Unit) {
        val isMainThread = Looper.getMainLooper().thread === Thread.currentThread()
        if (isMainThread) {
            val dependency = this.dependency
            if (dependency != null) {
                // This cast is unchecked. bind accepts Any, so the bound value must really be a
                // Dependency.
                function.invoke(dependency as Dependency)
            } else {
                queue.addLast(function as (Any) -> Unit)
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                val dependency = this@DependencyFunctionCallingQueue.dependency
                if (dependency != null) {
                    function.invoke(dependency as Dependency)
                } else {
                    queue.addLast(function as (Any) -> Unit)
                }
            }
        }
    }
}
