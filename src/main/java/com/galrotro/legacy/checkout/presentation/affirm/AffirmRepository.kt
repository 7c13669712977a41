/*
 * Contract for turning card details into a Spreedly transaction response.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import com.eldarix.android.model.CardDetails
import com.galrotro.spreedly.model.SpreedlyTransactionResponse

interface AffirmRepository {
    fun validateAndTokenizeWithSpreedly(cardDetails: CardDetails): SpreedlyTransactionResponse
}
