/*
 * Screen state: screenshot URLs plus first page index, or a bare error.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

sealed class TicketScreenshotViewModel {

    data class Content(
        val startIndex: Int,
        val urls: List<String>
    ) : TicketScreenshotViewModel()

    object Error : TicketScreenshotViewModel()
}
