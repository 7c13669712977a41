package com.galrotro.android.rx

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope

/**
 * Scopes that work is tied to: [coroutineScope] for coroutines, [androidScope] for Rx
 * subscriptions disposed through AutoDispose.
 */
interface GalroTroAutoDispose {
    val coroutineScope: CoroutineScope

    val androidScope: ScopeProvider
}

fun <T> Observable<T>.autoDispose(
    dispose: DefaultGalroTroAutoDispose
): ObservableSubscribeProxy<T> {
    // The subscription is disposed on the lifecycle event opposite the owner's state at subscribe
    // time.
    return this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(dispose.owner)))
}
