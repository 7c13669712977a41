package com.galrotro.android.view.paymentcard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A card as entered in the payment card view. Every field starts null and is filled in as its
 * section of the form passes validation; [lastFourDigits] keeps the tail of a complete number for
 * the collapsed card field.
 */
@Parcelize
class PaymentCard(
    var cardType: PaymentCardType?,
    var cardNumber: String?,
    var expirationMonth: Int?,
    var expirationYear: Int?,
    var verification: String?,
    var postalCode: String?,
    var lastFourDigits: String? = null,
) : Parcelable {
    companion object {
        /** Positions in the unspaced number after which a space is shown: "4111 1111 1111 1111". */
        @JvmField
        val SPACE_INDICES_OTHER: IntArray = intArrayOf(4, 8, 12)

        /** American Express numbers are grouped 4-6-5: "3782 822463 10005". */
        @JvmField
        val SPACE_INDICES_AMERICAN_EXPRESS: IntArray = intArrayOf(4, 10)
    }
}
