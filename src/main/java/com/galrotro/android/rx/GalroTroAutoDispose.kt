package com.galrotro.android.rx

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable

fun <T> Observable<T>.autoDispose(
    dispose: DefaultGalroTroAutoDispose
): ObservableSubscribeProxy<T> {
    // The subscription is disposed on the lifecycle event opposite the owner's state at subscribe
    // time.
    return this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(dispose.owner)))
}
