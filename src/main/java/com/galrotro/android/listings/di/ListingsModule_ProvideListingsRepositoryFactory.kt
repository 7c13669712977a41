/*
 * Dagger `Factory` class for `ListingsRepository`, named after the listings module's repository
 * provider.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.repository.ListingsRepository
import dagger.internal.Factory

class ListingsModule_ProvideListingsRepositoryFactory : Factory<ListingsRepository> {
    override fun get(): ListingsRepository = throw NullPointerException()

    companion object
}
