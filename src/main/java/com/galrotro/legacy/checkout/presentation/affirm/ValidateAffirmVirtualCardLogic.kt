/*
 * Contract that checks an Affirm virtual card and yields either API errors or a PaymentMethod.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import arrow.core.Either

import com.eldarix.android.model.CardDetails
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError

internal interface ValidateAffirmVirtualCardLogic {
    operator fun invoke(cardDetails: CardDetails): Either<List<ApiError>, PaymentMethod>
}
