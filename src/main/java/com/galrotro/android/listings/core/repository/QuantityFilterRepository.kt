package com.galrotro.android.listings.core.repository

/**
 * ListingsApplicationModule provides this as a new InMemoryQuantityFilterRepository on each
 * request.
 */
interface QuantityFilterRepository
