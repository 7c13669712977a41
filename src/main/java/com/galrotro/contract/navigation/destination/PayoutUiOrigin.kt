/*
 * Records where a payout flow was opened from: settings or a ticket sale.
 */
package com.galrotro.contract.navigation.destination

enum class PayoutUiOrigin {
    SETTINGS,
    TICKET_SALE
}
