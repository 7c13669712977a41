/*
 * Maps order states to their API strings; UNKNOWN carries no API value and is handed to
 * OrderStatusSerializer as its default.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = OrderStatusSerializer::class)
enum class OrderStatus(override val apiValue: String?) : NullableApiEnum<OrderStatus> {
    CREATED("created"),
    CONFIRMED("confirmed"),
    FULFILLED("fulfilled"),
    UNKNOWN(null)
}
