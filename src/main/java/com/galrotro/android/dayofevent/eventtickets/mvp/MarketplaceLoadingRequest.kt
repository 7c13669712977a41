/*
 * When invoked, asks the presenter to move the marketplace sheet to LOADING.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class MarketplaceLoadingRequest(private val presenter: EventTicketsPresenterImpl) : () -> Unit {
  override fun invoke() {
    presenter.sendToView(MarketplaceSheetLoadingAction)
  }
}
