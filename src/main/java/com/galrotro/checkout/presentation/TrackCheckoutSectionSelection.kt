/*
 * Builds an effect that reports a checkout section selection, with its optional click id, to the
 * tracker and dispatches no message.
 */
package com.galrotro.checkout.presentation

import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import kotlinx.coroutines.CoroutineScope

internal fun TrackerEffects.trackCheckoutSectionSelection(
    section: TsmEnumCheckoutSectionFormSection,
    clickId: Long?,
): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = {
    selectionAction.onCheckoutSectionSelectAction(section, clickId)
}
