/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package com.galrotro.android.bulkticketsale.listing.view

internal object BulkTicketSaleListingPreferencesComposablesPreferencesModal11 : Function0<Unit> {
    override fun invoke() {
        /* no-op */
    }
}
