package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * Shows the loaded screenshots; for the other states the presenter casts it to
 * TicketScreenshotFragment.
 */
interface TicketScreenshotView : UIView {
    fun showScreenshots(content: TicketScreenshotViewModel.Content)
}
