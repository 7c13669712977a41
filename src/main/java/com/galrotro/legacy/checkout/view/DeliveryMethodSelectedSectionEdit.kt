/*
 * Builds a section-edit tracker event for the delivery option section, using edit type USE_SAVED
 * rather than EDIT_SAVED. The given nullable click id is attached.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

internal object DeliveryMethodSelectedSectionEdit : (Long?) -> TsmCheckoutSectionEdit {
    override fun invoke(l: Long?): TsmCheckoutSectionEdit {
        return TsmCheckoutSectionEdit(
            TsmEnumCheckoutSectionFormSection.DELIVERY_OPTION,
            TsmEnumCheckoutSectionEditType.USE_SAVED
        ).apply { click_id = l }
    }
}
