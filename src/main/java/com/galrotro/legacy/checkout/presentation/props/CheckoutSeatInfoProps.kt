/*
 * Sealed choice between showing a seat-info string and showing nothing; the empty companion lets
 * extension functions attach to the type.
 */
package com.galrotro.legacy.checkout.presentation.props

internal sealed class CheckoutSeatInfoProps {

    data object Hidden : CheckoutSeatInfoProps()

    data class Displayed(
        val seatInfo: String
    ) : CheckoutSeatInfoProps()

    companion object
}
