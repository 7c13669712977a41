/*
 * Builds a CostItemization from an ApiListing's price fields, passed positionally in constructor
 * order.
 */
@file:JvmName("PricingKt")

package com.galrotro.domain.common.model.listings

fun ApiListing.createCostItemization(): CostItemization {
    return CostItemization(
        galroTroBasePrice,
        galroTroFees,
        taxesPerTicket,
        priceFees,
    )
}
