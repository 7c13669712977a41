/*
 * Carries order ids and the optional marketplace and inventory type for post-purchase surveys.
 */
package com.galrotro.android.iterate

public data class PostPurchaseEventTraits(
    val eventId: String,
    val orderId: String,
    val marketplace: String?,
    val inventoryType: String?,
)
