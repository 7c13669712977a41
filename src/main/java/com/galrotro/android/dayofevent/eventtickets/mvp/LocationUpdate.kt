/*
 * Takes an optional location and updates the presenter's view model relay with a CopyWithLocation,
 * so None clears the location.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.galrotro.android.rx.util.update

internal class LocationUpdate(private val presenter: EventTicketsPresenterImpl) : (Option<*>) -> Unit {
    override fun invoke(option: Option<*>) {
        presenter.viewModelRelay.update(CopyWithLocation(option))
    }
}
