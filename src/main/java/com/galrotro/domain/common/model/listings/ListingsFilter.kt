/*
 * Pairs a listing filter value with the instant it was updated; covariant Data lets Quantity act
 * as ListingsFilter<Any?>.
 */
package com.galrotro.domain.common.model.listings

import com.galrotro.domain.common.date.EpochInstant

sealed interface ListingsFilter<out Data> {
    val data: Data
    val updatedAt: EpochInstant

    data class Quantity(
        override val data: Long?,
        override val updatedAt: EpochInstant,
    ) : ListingsFilter<Long?>
}
