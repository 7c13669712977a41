/*
 * Like RootExtrasClickedWithClickId, but for item-click events: it sets click_id in place and
 * returns the same object.
 */
package com.galrotro.android.checkout.addons

import com.galrotro.java.tracker.TsmCheckoutItemClick

object SkipClickedWithClickId : (TsmCheckoutItemClick, Long) -> TsmCheckoutItemClick {
  override fun invoke(checkoutItemClick: TsmCheckoutItemClick, clickId: Long): TsmCheckoutItemClick {
    checkoutItemClick.click_id = clickId
    return checkoutItemClick
  }
}
