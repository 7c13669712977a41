/*
 * Serializer that decodes a funding type by matching its API string, and passes UNKNOWN to the
 * base class.
 */
package com.galrotro.domain.common.model.payouts

import com.galrotro.domain.common.model.NullableApiEnumSerializer

internal object PayoutMethodFundingTypeSerializer : NullableApiEnumSerializer<PayoutMethodFundingType>(
    {
        /**
         * Only an exact apiValue match succeeds; a value that matches no entry makes first() throw
         * NoSuchElementException.
         */
        PayoutMethodFundingType.entries.first { type -> type.apiValue == it }
    },
    PayoutMethodFundingType::class,
    PayoutMethodFundingType.UNKNOWN
)
