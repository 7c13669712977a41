/*
 * Carries the last purchase resolved for an event, which may be null.
 */
package com.galrotro.eventtickets.presentation.messages

import com.galrotro.api.model.transactions.TransactionPurchase

sealed interface GetLastPurchaseForEventMessage {

    @JvmInline
    value class OnResolved(val purchase: TransactionPurchase?)
}
