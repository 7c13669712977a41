/*
 * Contract for vaulting Affirm card details with Spreedly, returning its transaction response.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import com.eldarix.android.model.CardDetails
import com.galrotro.spreedly.model.SpreedlyTransactionResponse

internal interface LegacyAffirmRepository {
    fun validateAndTokenizeWithSpreedly(
        cardDetails: CardDetails
    ): SpreedlyTransactionResponse
}
