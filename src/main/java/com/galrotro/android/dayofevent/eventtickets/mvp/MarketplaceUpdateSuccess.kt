/*
 * The success callback for a marketplace update sends the DONE sheet state and snackbar first,
 * then asks the presenter to reload.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.response.MarketplacesUpdateResponse

internal class MarketplaceUpdateSuccess(private val presenter: EventTicketsPresenterImpl) :
  (MarketplacesUpdateResponse) -> Unit {
  override fun invoke(response: MarketplacesUpdateResponse) {
    presenter.sendToView(MarketplaceSheetDoneAction)
    presenter.reload()
  }
}
