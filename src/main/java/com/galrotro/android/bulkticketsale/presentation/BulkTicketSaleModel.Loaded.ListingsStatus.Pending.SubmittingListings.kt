package com.galrotro.android.bulkticketsale.presentation

/**
 * Listings are being submitted
 */
public data object SubmittingListings : BulkTicketSaleModel.Loaded.ListingsStatus
