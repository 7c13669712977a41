package com.galrotro.checkout.core.repository

import java.math.BigDecimal

/**
 * Success may still carry a null message, since the result type is String?.
 */
interface AffirmRepository {
    suspend fun fetchPromotionalMessaging(amount: BigDecimal): Outcome<String?>
}
