/*
 * A Dagger Factory for ListingsFilterRepository whose get throws NullPointerException on every
 * call; the companion object declares nothing.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.repository.ListingsFilterRepository

import dagger.internal.Factory

public class ListingsApplicationModule_ProvideListingsFilterRepositoryFactory : Factory<ListingsFilterRepository> {
    public override fun `get`(): ListingsFilterRepository {
        throw NullPointerException()
    }

    public companion object
}
