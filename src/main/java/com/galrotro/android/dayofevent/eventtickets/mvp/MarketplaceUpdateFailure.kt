/*
 * The error callback for a marketplace update sends MarketplaceUpdateErrorAction, bound to the
 * same presenter, to the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class MarketplaceUpdateFailure(private val presenter: EventTicketsPresenterImpl) :
  (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    presenter.sendToView(MarketplaceUpdateErrorAction(presenter))
  }
}
