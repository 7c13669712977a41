/*
 * Turns order status strings into PurchaseStatus.OrderStatus constants by comparing them with each
 * constant's serialName.
 */
package com.galrotro.api.model.checkout

import com.galrotro.domain.common.model.NullableApiEnumSerializer

/**
 * The lookup returns the first constant whose serialName equals the string, or null when none
 * match; UNSUPPORTED goes to the base serializer.
 */
object OrderStatusSerializer : NullableApiEnumSerializer<PurchaseStatus.OrderStatus>(
    { value: String -> PurchaseStatus.OrderStatus.values().firstOrNull { it.serialName == value } },
    PurchaseStatus.OrderStatus::class,
    PurchaseStatus.OrderStatus.UNSUPPORTED
)
