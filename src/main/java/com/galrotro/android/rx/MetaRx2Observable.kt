package com.galrotro.android.rx

import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Reads and writes of observer synchronize on this instance.
 */
@Deprecated("")
class MetaRx2Observable<T> {
    @JvmField
    var compositeDisposable: CompositeDisposable? = null

    @JvmField
    var observer: GalroTroSubscriber2<T>? = null

    private var content: Observable<T>? = null
    private var errors: Observable<Throwable>? = null

    /**
     * Values of [content] go to the subscriber's onNext and values of [errors] to its onError,
     * while neither stream terminates the other.
     */
    constructor(content: Observable<T>, errors: Observable<Throwable>) {
        this.content = content
        this.errors = errors
    }

    /**
     * Plugs [observer] in and subscribes to both streams; disposing the result unplugs it.
     */
    fun subscribe(observer: GalroTroSubscriber2<T>): Disposable? {
        synchronized(this) {
            this.observer = observer
        }
        compositeDisposable?.dispose()
        val disposables = CompositeDisposable()
        compositeDisposable = disposables
        val forwardValue = MetaRx2ObservableForwarder(this, false)
        val forwardError = MetaRx2ObservableForwarder(this, true)
        content?.let { source -> disposables.add(source.subscribe { forwardValue(it as Any) }) }
        errors?.let { source -> disposables.add(source.subscribe { forwardError(it) }) }
        return Disposables.fromAction(MetaRx2ObservableCancelAction(this))
    }
}
