/*
 * Declares a marker interface that only extends BulkTicketSaleListingFragmentDagger and adds no
 * members.
 */
package com.galrotro.android.bulkticketsale.listing.di

interface BulkTicketSaleListingFragmentDaggerGeneratedImplMarker : BulkTicketSaleListingFragmentDagger
