/*
 * Loads the current location through the presenter's location controller and hands it to the
 * presenter's onCurrentLocationLoaded, with the lookup on the io scheduler and the callback on the
 * view model scheduler.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import io.reactivex.rxkotlin.subscribeBy

class LocationLoadAction(
    private val factory: EventTicketsItemSpecFactory
) : Function0<Unit> {
    override fun invoke() {
        (factory.listener as EventTicketsFragmentListener?)?.let { listener ->
            val eventTicketsFragment = listener.fragment
            val presenter = eventTicketsFragment.presenter as EventTicketsPresenterImpl
            val observer = presenter.locationController
                .getCurrentLocation(true)
                .subscribeOn(presenter.rxSchedulerFactory.io())
                .observeOn(presenter.viewModelScheduler)
                .subscribeBy(
                    onError = { },
                    onSuccess = presenter::onCurrentLocationLoaded
                )
            // The subscription joins the presenter's disposables so the presenter can cancel it,
            // and a failed lookup reaches the empty onError, so no callback runs.
            presenter.disposables.add(observer)
        }
    }
}
