/*
 * Supplies the transactions API to the dependency graph by creating it from the essential
 * factory's default Retrofit instance.
 */
package com.galrotro.android.transactions.di

import com.galrotro.android.transactions.data.api.TransactionsApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
class TransactionsModule {
    @Provides
    fun providesTransactionsApi(
        factory: SgApiFactory.Essential
    ): TransactionsApi {
        // The cast requires the default factory to be a RetrofitApiFactory; any other type throws
        // ClassCastException when this binding is resolved.
        return (factory.defaultFactory as RetrofitApiFactory).retrofit.create(TransactionsApi::class.java)
    }

}
