/*
 * A Dagger Factory for QuantityFilterRepository whose get throws NullPointerException on every
 * call; the companion object declares nothing.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.repository.QuantityFilterRepository

import dagger.internal.Factory

public class ListingsApplicationModule_ProvideQuantityFilterRepositoryFactory : Factory<QuantityFilterRepository> {
    public override fun `get`(): QuantityFilterRepository {
        throw NullPointerException()
    }

    public companion object
}
