/*
 * Dagger `Factory` class for `ListingsApi`, named after the listings module's API provider.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.data.api.ListingsApi
import dagger.internal.Factory

class ListingsModule_ProvidesListingsApiFactory : Factory<ListingsApi> {
    override fun get(): ListingsApi = throw NullPointerException()

    companion object
}
