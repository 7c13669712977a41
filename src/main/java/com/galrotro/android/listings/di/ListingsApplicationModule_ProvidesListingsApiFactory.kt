/*
 * A Dagger Factory for ListingsApi whose get throws NullPointerException on every call; its
 * companion object is empty.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.data.api.ListingsApi

import dagger.internal.Factory

public class ListingsApplicationModule_ProvidesListingsApiFactory : Factory<ListingsApi> {
    public override fun `get`(): ListingsApi {
        throw NullPointerException()
    }

    public companion object
}
