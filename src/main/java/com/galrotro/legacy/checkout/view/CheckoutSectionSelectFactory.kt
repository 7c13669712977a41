/*
 * Builds a new TsmCheckoutSectionSelect event on each call for the section fixed at construction,
 * setting its click_id to the given value, null included.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmCheckoutSectionSelect
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

internal class CheckoutSectionSelectFactory(private val section: TsmEnumCheckoutSectionFormSection) :
    (Long?) -> TsmCheckoutSectionSelect {
    override fun invoke(clickId: Long?): TsmCheckoutSectionSelect =
        TsmCheckoutSectionSelect(section).also {
            it.click_id = clickId
        }
}
