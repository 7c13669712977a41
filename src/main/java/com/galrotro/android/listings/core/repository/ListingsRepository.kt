package com.galrotro.android.listings.core.repository

/**
 * Declares no members itself; ListingsApplicationBindingModule binds ListingsRepositoryImpl to it.
 */
interface ListingsRepository
