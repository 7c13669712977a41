/*
 * Dagger module contributed to AppScope that builds the MyTicketsApi implementation from the
 * Retrofit instance the graph provides, so the repository can receive it by injection.
 */
package com.galrotro.mytickets.di

import dev.zacsweers.metro.AppScope
import com.galrotro.mytickets.data.api.MyTicketsApi
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@ContributesTo(AppScope::class)
public class MyTicketsModule {
    @Provides
    public fun providesMyTicketsApi(
        retrofit: Retrofit,
    ): MyTicketsApi = retrofit.create(MyTicketsApi::class.java)
}
