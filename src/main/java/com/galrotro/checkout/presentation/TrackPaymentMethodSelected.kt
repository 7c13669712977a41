/*
 * Builds an effect that tracks picking a saved payment method: a USE_SAVED edit on the PAYMENT
 * section, then a selection of that section, both with the click id; it dispatches nothing.
 */
package com.galrotro.checkout.presentation

import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import kotlinx.coroutines.CoroutineScope

internal fun TrackerEffects.trackPaymentMethodSelected(
    clickId: Long?,
): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = {
    val section = TsmEnumCheckoutSectionFormSection.PAYMENT
    selectionEdit.onCheckoutSectionEditAction(
        section,
        TsmEnumCheckoutSectionEditType.USE_SAVED,
        clickId,
    )

    selectionAction.onCheckoutSectionSelectAction(section, clickId)
}
