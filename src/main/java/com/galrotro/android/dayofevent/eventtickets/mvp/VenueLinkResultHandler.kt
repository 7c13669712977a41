/*
 * Handles the outcome of a venue link lookup by either passing the resolved event id to the
 * presenter or sending a ShowErrorSnackbar action to the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Either

import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkResponse
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

/**
 * Sets the event id from a venue link response, or shows the API error message on failure.
 */
internal class VenueLinkResultHandler(
    private val presenter: EventTicketsPresenterImpl
) : (Either<GalroTroApiFailureDomain.Failure, EventVenueLinkResponse>) -> Unit {
    override fun invoke(result: Either<GalroTroApiFailureDomain.Failure, EventVenueLinkResponse>) {
        when (result) {
            is Either.Right -> {
                presenter.setEventId(
                    result.b.eventId
                )
            }

            is Either.Left -> {
                // Only the ApiDrivenErrorMessage failure can carry a message; other failures or a
                // null error yield null, and ShowErrorSnackbar then shows the default string.
                val errorMessage = result.a
                    .let { it as? GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage }
                    ?.let { it.error?.message }

                presenter.sendToView(ShowErrorSnackbar(errorMessage))
            }
        }
    }
}
