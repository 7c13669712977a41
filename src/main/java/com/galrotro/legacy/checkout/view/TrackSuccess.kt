package com.galrotro.legacy.checkout.view

import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.api.model.checkout.PurchaseResponse

/**
 * Tracking for a completed purchase, handed to [LegacyCheckoutFragment.track].
 */
internal class TrackSuccess(
    private val second: GooglePayAvailableState,
    private val first: PurchaseResponse,
    private val fragment: LegacyCheckoutFragment
)
