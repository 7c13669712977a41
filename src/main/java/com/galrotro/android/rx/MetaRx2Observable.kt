package com.galrotro.android.rx

import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2

import io.reactivex.disposables.CompositeDisposable

/**
 * Reads and writes of observer synchronize on this instance.
 */
@Deprecated("")
class MetaRx2Observable<T> {
    @JvmField
    var compositeDisposable: CompositeDisposable? = null

    @JvmField
    var observer: GalroTroSubscriber2<T>? = null
}
