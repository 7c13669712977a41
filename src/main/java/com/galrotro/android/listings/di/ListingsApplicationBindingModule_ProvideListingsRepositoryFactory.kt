/*
 * A Dagger Factory for ListingsRepository whose get throws NullPointerException on every call; the
 * companion object declares nothing.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.repository.ListingsRepository

import dagger.internal.Factory

public class ListingsApplicationBindingModule_ProvideListingsRepositoryFactory : Factory<ListingsRepository> {
    public override fun `get`(): ListingsRepository {
        throw NullPointerException()
    }

    public companion object
}
