/*
 * Gives a new random UUID string on each call.
 */
package com.galrotro.android.bulkticketsale.view

import java.util.UUID

internal object BulkTicketSaleScreenIdFactory : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
