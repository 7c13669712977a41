package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestState

private object RequestStateOf : Function1<Request<*>, RequestState> {
    /**
     * Reads the request's state when invoked, not when the request was created.
     */
    override fun invoke(request: Request<*>) = request.requestState()
}
