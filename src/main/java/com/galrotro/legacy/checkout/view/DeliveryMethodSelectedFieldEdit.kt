/*
 * Builds a field-edit tracker event marking an update to the delivery option field. The given
 * nullable click id is attached as click_id.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmCheckoutFieldEdit
import com.galrotro.java.tracker.TsmEnumCheckoutFieldDataField
import com.galrotro.java.tracker.TsmEnumCheckoutFieldEditType

internal object DeliveryMethodSelectedFieldEdit : (Long?) -> TsmCheckoutFieldEdit {
    override fun invoke(l: Long?): TsmCheckoutFieldEdit {
        return TsmCheckoutFieldEdit(
            TsmEnumCheckoutFieldDataField.DELIVERY_OPTION,
            TsmEnumCheckoutFieldEditType.UPDATE
        ).apply { click_id = l }
    }
}
