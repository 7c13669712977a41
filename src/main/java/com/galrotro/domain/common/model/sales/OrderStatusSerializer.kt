package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.NullableApiEnumSerializer

/**
 * Decodes order status by matching the incoming string against each entry's apiValue.
 */
object OrderStatusSerializer : NullableApiEnumSerializer<OrderStatus>(
    { apiValue: String -> OrderStatus.entries.firstOrNull { it.apiValue == apiValue } },
    OrderStatus::class,
    OrderStatus.UNKNOWN
)
