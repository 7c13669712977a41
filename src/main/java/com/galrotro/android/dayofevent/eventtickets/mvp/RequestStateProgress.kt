/*
 * Drives the progress indicator from a request state: PENDING and IN_FLIGHT show it, COMPLETE and
 * ERROR hide it, and null or any other state leaves the view untouched.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.request.RequestState

internal object RequestStateProgress : (EventTicketsView, RequestState?) -> Unit {
    override fun invoke(view: EventTicketsView, state: RequestState?) {
        when (state) {
            RequestState.PENDING,
            RequestState.IN_FLIGHT -> view.showProgress()
            RequestState.COMPLETE,
            RequestState.ERROR -> view.hideProgress()
            else -> {}
        }
    }
}
