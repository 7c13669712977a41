package com.galrotro.android.view.paymentcard.ui

import android.os.Parcelable
import com.galrotro.android.view.paymentcard.model.PaymentCard
import kotlinx.parcelize.Parcelize

/**
 * What the payment card view keeps across recreation: the card as entered so far, the last
 * unspaced card number, the postal code input type (0 numeric, 1 alphanumeric, 2 decided by the
 * first character) and whether the postal code field is shown.
 */
@Parcelize
class PaymentCardViewState(
    var partial: PaymentCard = PaymentCard(null, null, null, null, null, null),
    var lastCardNumber: String = "",
    var postalCodeInputType: Int = 0,
    var isShowingPostalCodeInput: Boolean = false,
) : Parcelable
