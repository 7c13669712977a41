package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.mvp.presenter.Presenter

/**
 * Bound to the view between onStart and onStop; callers who need reload use the implementation
 * type.
 */
interface TicketScreenshotPresenter : Presenter<TicketScreenshotView>
