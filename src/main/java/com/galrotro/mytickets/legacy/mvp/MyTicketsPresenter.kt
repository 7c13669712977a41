package com.galrotro.mytickets.legacy.mvp

import com.galrotro.android.mvp.presenter.Presenter

/**
 * The My Tickets screen's legacy presenter: the fragment binds to it between start and stop and
 * hands it the taps of the refresh, logged-out and no-tickets states.
 */
interface MyTicketsPresenter : Presenter<MyTicketsView> {
    fun refresh()

    /**
     * Each time the screen becomes shown, for analytics.
     */
    fun onShown()

    fun onLoginClicked()

    fun onBrowseEventsClicked()

    fun onAddTicketsClicked()
}
