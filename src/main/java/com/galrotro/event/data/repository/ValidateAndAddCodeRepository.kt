/*
 * Hides the codes API behind a repository: Impl packs the event id, promo code and referrer into
 * one request body and returns the API's Single as is.
 */
package com.galrotro.event.data.repository

import com.galrotro.api.model.codes.CodesRequestBody
import com.galrotro.api.model.codes.CodesResponse
import com.galrotro.event.data.api.galrotro.ValidateAndAddCodeApi
import io.reactivex.Single

public interface ValidateAndAddCodeRepository {
    class Impl(
        @JvmField public val api: ValidateAndAddCodeApi
    ) : ValidateAndAddCodeRepository {
        fun validateAndAddCode(
            eventId: Long?,
            promoCode: String,
            referrer: String?
        ): Single<CodesResponse> {
            // The values go to the body constructor by position, so this order must match its
            // parameters; a null event id or referrer is passed through unchanged.
            val codesRequest = CodesRequestBody(promoCode, eventId, referrer)
            return api.validateAndAddCode(codesRequest)
        }
    }
}
