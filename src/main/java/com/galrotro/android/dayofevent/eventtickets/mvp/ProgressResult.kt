/*
 * Translates session progress into view actions sent through the presenter: NotStarted hides
 * progress, Started shows it, and Failed shows the error snackbar, which also hides progress and
 * logs; the failure's details are not used.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation

internal class ProgressResult(val presenter: EventTicketsPresenterImpl) : (VenueCommercePresentation.Model.Progress) -> Unit {
    override fun invoke(progress: VenueCommercePresentation.Model.Progress) {
        when (progress) {
            VenueCommercePresentation.Model.Progress.NotStarted -> presenter.sendToView(HideProgressView)
            VenueCommercePresentation.Model.Progress.Started -> presenter.sendToView(ShowProgressView)
            is VenueCommercePresentation.Model.Progress.Failed -> presenter.sendToView(ShowErrorSnackbar(null))
        }
    }
}
