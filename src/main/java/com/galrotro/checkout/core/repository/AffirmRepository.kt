package com.galrotro.checkout.core.repository

import java.math.BigDecimal

/**
 * Failures are thrown; the returned message is plain text.
 */
interface AffirmRepository {
    suspend fun fetchPromotionalMessaging(amount: BigDecimal): String
}
