/*
 * A callback that accepts a marketplaces update response and does nothing with it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.response.MarketplacesUpdateResponse

public object MarketplacesResponseIgnored : (MarketplacesUpdateResponse) -> Unit {
  override fun invoke(response: MarketplacesUpdateResponse) {
    // The response is intentionally ignored.
  }
}
