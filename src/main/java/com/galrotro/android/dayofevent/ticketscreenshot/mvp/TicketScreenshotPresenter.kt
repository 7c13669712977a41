package com.galrotro.android.dayofevent.ticketscreenshot.mvp

/**
 * Declares no members, so callers who need reload use the implementation type.
 */
interface TicketScreenshotPresenter
