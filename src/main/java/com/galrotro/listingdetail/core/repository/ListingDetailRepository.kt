/*
 * Memberless interface that the graph binds the listing-detail repository implementation to.
 */
package com.galrotro.listingdetail.core.repository

interface ListingDetailRepository
