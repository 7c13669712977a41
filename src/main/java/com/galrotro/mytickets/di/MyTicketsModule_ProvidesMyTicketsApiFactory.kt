/*
 * Dagger Factory for MyTicketsApi that delegates to MyTicketsModule.providesMyTicketsApi, taking
 * Retrofit from its Provider on every get. Nothing is cached here, so each get asks Retrofit for a
 * new proxy. create only wraps the constructor.
 */
package com.galrotro.mytickets.di

import com.galrotro.mytickets.data.api.MyTicketsApi
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class MyTicketsModule_ProvidesMyTicketsApiFactory(
  private val module: MyTicketsModule,
  private val retrofit: Provider<Retrofit>,
) : Factory<MyTicketsApi> {
  public override fun `get`(): MyTicketsApi {
    return module.providesMyTicketsApi(retrofit.get())
  }

  public companion object {
    @JvmStatic
    public fun `create`(
      module: MyTicketsModule,
      retrofit: Provider<Retrofit>,
    ): MyTicketsModule_ProvidesMyTicketsApiFactory =
        MyTicketsModule_ProvidesMyTicketsApiFactory(module, retrofit)
  }
}
