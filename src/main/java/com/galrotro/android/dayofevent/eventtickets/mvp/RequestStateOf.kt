/*
 * Stateless mapper that returns the request-state behavior relay from any request's requestState,
 * whatever its result type.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.Request2
import com.galrotro.api.model.request.RequestState
import com.jakewharton.rxrelay2.BehaviorRelay

private object RequestStateOf : Function1<Request2<*>, BehaviorRelay<RequestState>> {
    override fun invoke(request: Request2<*>) = request.requestState()
}
