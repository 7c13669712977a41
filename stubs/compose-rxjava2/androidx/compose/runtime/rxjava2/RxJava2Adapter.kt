// Stand-in for Compose RxJava2 interop (androidx.compose.runtime.rxjava2), which no registry here serves: only what the app calls.
package androidx.compose.runtime.rxjava2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.Observable

/**
 * Subscribes to this [Observable] while the call site is in the composition and exposes its latest
 * item as a [State], starting with [initial]. The subscription is disposed when the call leaves the
 * composition or when the receiver changes. Errors go to RxJavaPlugins like any subscription without
 * an error handler.
 */
@Composable
fun <R, T : R> Observable<T>.subscribeAsState(initial: R): State<R> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { value -> state.value = value }
        onDispose { disposable.dispose() }
    }
    return state
}
