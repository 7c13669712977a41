/*
 * Maps a purchase's primary-market flag to "primary" or "secondary", or to null when it is absent.
 */
package com.galrotro.eventtickets.view

import com.galrotro.api.model.transactions.TransactionPurchase

public fun TransactionPurchase.inventoryType(): String? {
    return when (data.marketDetails?.isPrimary) {
        true -> "primary"
        false -> "secondary"
        null -> null
    }
}
