/*
 * Supplies two Retrofit service interfaces, each created from the Retrofit instance of a
 * differently qualified SgApiFactory: Essential for BulkTicketSaleApi and Upload for UgcUploadApi.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.data.api.BulkTicketSaleApi
import com.galrotro.android.bulkticketsale.listing.data.api.UgcUploadApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.Provides

/**
 * Both providers cast defaultFactory to RetrofitApiFactory, so a factory of any other type fails
 * with ClassCastException when the API is injected.
 */
public class BulkTicketSaleModule {

    // Section: Network - SG API
    @Provides
    private fun providesBulkTicketSaleApi(factory: SgApiFactory.Essential): BulkTicketSaleApi =
        (factory.defaultFactory as RetrofitApiFactory).retrofit.create(BulkTicketSaleApi::class.java)
    // !Section

    // Section: Network - SG UGC API
    @Provides
    private fun providesUgcUploadApi(factory: SgApiFactory.Upload): UgcUploadApi =
        (factory.defaultFactory as RetrofitApiFactory).retrofit.create(UgcUploadApi::class.java)
    // !Section
}
