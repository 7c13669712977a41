/*
 * View action for failures: hides progress, logs an error through the presenter's logger with a
 * freshly built exception, then shows the error snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.R

internal class ShowErrorSnackbar(val presenter: EventTicketsPresenterImpl) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.hideProgress()
        presenter.logger.e("EventTicketsPresenterImpl", "VenueCommerce error", Exception())

        view.showErrorSnackbar(R.string.accessibility_snack_error)
    }
}
