/*
 * Stateless function object that maps a request of any result type to an observable source by
 * delegating to asObservable.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.Request
import com.galrotro.android.rx.asObservable
import io.reactivex.ObservableSource

/**
 * Converts a [Request] to an observable.
 */
private object RequestToObservable : Function1<Request<*>, ObservableSource<*>> {
    override fun invoke(request: Request<*>): ObservableSource<*> = request.asObservable()
}
