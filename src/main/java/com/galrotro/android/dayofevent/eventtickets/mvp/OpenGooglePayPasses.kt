/*
 * Opens the given pass uri on the view, then calls consumeCachedPass on the presenter's pass
 * repository.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri

private class OpenGooglePayPasses(
    val presenter: EventTicketsPresenterImpl
) : Function2<EventTicketsView, Uri, Unit> {
    override fun invoke(view: EventTicketsView, uri: Uri) {
        view.openGooglePayPasses(uri)
        presenter.googlePayPassesRepository.consumeCachedPass()
    }
}
