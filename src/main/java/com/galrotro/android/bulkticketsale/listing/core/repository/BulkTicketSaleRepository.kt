package com.galrotro.android.bulkticketsale.listing.core.repository

/**
 * Declares no members, so implementers owe nothing beyond the type itself.
 */
public interface BulkTicketSaleRepository
