/*
 * Builds the Retrofit-backed PartiesApi. providesPartiesApi wraps the essential API factory with
 * mock-tickets support keyed on the development flag. It then asks the factory's Retrofit instance
 * for a PartiesApi implementation.
 */
package com.galrotro.parties.di

import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.networking.di.factory.withMockTicketsApiSupport
import com.galrotro.parties.data.api.PartiesApi

import dagger.internal.Factory
import dagger.internal.Preconditions

public class PartiesModule_ProvidesPartiesApiFactory : Factory<PartiesApi> {
  public override fun `get`(): PartiesApi {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun providesPartiesApi(
      module: PartiesModule,
      factory: SgApiFactory.Essential,
      isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic,
    ): PartiesApi {
      // The cast requires withMockTicketsApiSupport to return a RetrofitApiFactory, and any other
      // type throws ClassCastException.
      val _result = (factory.withMockTicketsApiSupport(isDevelopmentFlagEnabled) as RetrofitApiFactory).retrofit.create(PartiesApi::class.java)
      // A null result throws NullPointerException with this message instead of entering the graph.
      return Preconditions.checkNotNull(_result, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
