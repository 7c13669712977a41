package com.galrotro.android.dayofevent.ticketsale

internal data class TicketSaleButtonTextData(
    val quantity: Int,
    val stringRes: Int,
    val fragmentIsEditing: Boolean,
) {
    // Only quantity and stringRes take part in the hash.
    override fun hashCode(): Int {
        // Stays consistent with equals: fragmentIsEditing is compared but never hashed.
        return quantity * 31 + stringRes
    }
}
