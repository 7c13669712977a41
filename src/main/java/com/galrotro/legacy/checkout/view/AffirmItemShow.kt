/*
 * Builds the Affirm checkout item show tracking event, tagged with the given click id and the
 * event id from the checkout's initial data.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmCheckoutItemShow

internal class AffirmItemShow(private val fragment: LegacyCheckoutFragment) : (Long?) -> TsmCheckoutItemShow {
    override fun invoke(clickId: Long?): TsmCheckoutItemShow {
        return TsmCheckoutItemShow().apply {
            // A null click id is passed through as is.
            click_id = clickId
            event_id = fragment.checkoutInteractor.initialData.event.id
        }
    }
}
