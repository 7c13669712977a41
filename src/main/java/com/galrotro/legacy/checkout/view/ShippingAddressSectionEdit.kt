/*
 * Creates the tracker event for editing the delivery address section by using a saved entry,
 * tagged with the given click id.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

internal object ShippingAddressSectionEdit : (Long?) -> TsmCheckoutSectionEdit {
    override fun invoke(clickId: Long?) = TsmCheckoutSectionEdit(
        TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS,
        TsmEnumCheckoutSectionEditType.USE_SAVED,
    ).also { it.click_id = clickId }
}
