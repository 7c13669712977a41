package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * Adds no members to UIView. The presenter casts it to TicketScreenshotFragment.
 */
interface TicketScreenshotView : UIView
