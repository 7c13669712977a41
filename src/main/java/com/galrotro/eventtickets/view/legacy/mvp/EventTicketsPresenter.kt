package com.galrotro.eventtickets.view.legacy.mvp

/**
 * Binds the event tickets view while it is shown; [EventTicketsPresenterImpl] gets both from
 * its base presenter.
 */
interface EventTicketsPresenter {
    fun bind(view: EventTicketsView)

    fun unbind()
}
