package com.galrotro.android.rx.binder.pause_state

import androidx.lifecycle.LifecycleOwner
import com.galrotro.android.rx.binder.PauseStateProvider
import io.reactivex.Observable

/**
 * Registers pause state callbacks against a lifecycle; every registered callback receives PAUSED and
 * RESUMED as the lifecycle moves.
 */
interface PauseStateCallbackRegistry {
    fun register(callback: PauseStateCallback)
}

/**
 * Each registration adds a new [PauseStateObserver] to this owner's lifecycle.
 */
fun LifecycleOwner.getPauseStateCallbackRegistry(): PauseStateCallbackRegistry {
    val owner = this
    return object : PauseStateCallbackRegistry {
        override fun register(callback: PauseStateCallback) {
            owner.lifecycle.addObserver(PauseStateObserver(callback, owner))
        }
    }
}

/**
 * The same registry, read as a property.
 */
val LifecycleOwner.pauseStateCallbackRegistry: PauseStateCallbackRegistry
    @JvmName("pauseStateCallbackRegistry") get() = getPauseStateCallbackRegistry()

@JvmName("pauseStateCallbackRegistryOf")
fun getPauseStateCallbackRegistry(lifecycleOwner: LifecycleOwner): PauseStateCallbackRegistry =
    lifecycleOwner.getPauseStateCallbackRegistry()

/**
 * Each subscription registers a new callback, so every subscriber gets its own pause state stream.
 */
fun PauseStateCallbackRegistry.toPauseStateObservable2(): Observable<Any> =
    Observable.create<PauseState> { emitter -> register(PauseStateCallback(emitter)) }
        .cast(Any::class.java)

/**
 * Lets the older [PauseStateProvider] stand where a registry is expected: every registered callback
 * gets the provider's states, starting with its current one, until the callback's stream is disposed.
 */
fun PauseStateProvider.toPauseStateCallbackRegistry(): PauseStateCallbackRegistry {
    val provider = this
    return object : PauseStateCallbackRegistry {
        override fun register(callback: PauseStateCallback) {
            val disposable = provider.pauseState()
                .subscribe { state -> callback.emitter.onNext(PauseState.valueOf(state.name)) }
            callback.emitter.setDisposable(disposable)
        }
    }
}

/**
 * Items that are not PauseState are dropped; emits true only for PAUSED.
 */
fun Observable<Any>.paused(): Observable<Boolean> {
    return this
        .filter { it is PauseState }
        .map { (it as PauseState) == PauseState.PAUSED }
}
