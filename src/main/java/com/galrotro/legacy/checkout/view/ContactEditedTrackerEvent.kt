/*
 * Builds a section-edit tracker event recording that the contact section was edited and saved. The
 * given nullable click id is attached as click_id.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

internal object ContactEditedTrackerEvent : (Long?) -> TsmCheckoutSectionEdit {
    override fun invoke(l: Long?): TsmCheckoutSectionEdit {
        return TsmCheckoutSectionEdit(
            TsmEnumCheckoutSectionFormSection.CONTACT,
            TsmEnumCheckoutSectionEditType.EDIT_SAVED
        ).apply { click_id = l }
    }
}
