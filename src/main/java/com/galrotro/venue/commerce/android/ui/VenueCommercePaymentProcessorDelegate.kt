package com.galrotro.venue.commerce.android.ui

import com.galrotro.android.payment.domain.boundary.PaymentSelectionAcceptanceDelegate
import com.cynetor.vnwebsdk.protocol.PaymentProcessable

/**
 * Combines payment selection acceptance with the CyneTor web SDK's [PaymentProcessable].
 */
interface VenueCommercePaymentProcessorDelegate :
    PaymentSelectionAcceptanceDelegate,
    PaymentProcessable {

    /**
     * This empty companion lets extension functions be declared on the interface type.
     */
    companion object
}
