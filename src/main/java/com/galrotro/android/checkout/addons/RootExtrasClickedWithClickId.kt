/*
 * Writes the click id into the given section-select event and returns that same mutated instance,
 * so it can be passed around as a plain function value.
 */
package com.galrotro.android.checkout.addons

import com.galrotro.java.tracker.TsmCheckoutSectionSelect

object RootExtrasClickedWithClickId : (TsmCheckoutSectionSelect, Long) -> TsmCheckoutSectionSelect {
  override fun invoke(
    checkoutSectionSelect: TsmCheckoutSectionSelect,
    clickId: Long
  ): TsmCheckoutSectionSelect {
    checkoutSectionSelect.click_id = clickId
    return checkoutSectionSelect
  }
}
