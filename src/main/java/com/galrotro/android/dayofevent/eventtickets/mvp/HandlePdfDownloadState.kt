/*
 * Reacts to each PDF download state on the view: loading shows a snackbar, an error shows an error
 * snackbar, and done hides the loading snackbar before navigating to the PDF screen with the
 * result's uri.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.ui.DayOfEventScreen

private class HandlePdfDownloadState(
    val presenter: EventTicketsPresenterImpl
) : Function2<EventTicketsView, PdfDownloadState, Unit> {
    override fun invoke(view: EventTicketsView, result: PdfDownloadState) {
        // Any state other than these three leaves the view unchanged.
        if (result is PdfDownloadState.Loading) {
            view.showPdfLoadingSnackbar()
        } else if (result is PdfDownloadState.Error) {
            view.showErrorSnackbar(
                R.string.error_loading_pdf
            )
        } else if (result is PdfDownloadState.Done) {
            view.hidePdfLoadingSnackbar()
            presenter.dayOfEventNavigator.navigate(
                DayOfEventScreen.EventTickets.Ticket.Pdf(
                    (result as PdfDownloadState.Done).uri
                )
            )
        }
    }
}
