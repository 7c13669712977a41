/*
 * Maps an event id to an Observable that first runs LoadingCallable as a Completable, marking
 * ticket and widget data as Loading, and only then emits that same id.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromCallable

internal class LoadingThenEmit(
    private val presenter: EventTicketsPresenterImpl
) : (String) -> Observable<String> {
    override fun invoke(eventId: String) = LoadingCallable(presenter)
        .let { CompletableFromCallable(it) }
        .andThen(Observable.just(eventId))
}
