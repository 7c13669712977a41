/*
 * Supplies the event feature's ApiFactory to Dagger. providesEventApiRetrofit asks the injected
 * ApiFactoryFactory for a RetrofitApiFactory, sets its rxSchedulerFactory inside the configuration
 * lambda, null-checks the result, and returns it typed as ApiFactory.
 */
package com.galrotro.event.di

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.ApiFactory
import com.galrotro.api.contract.ApiFactoryFactory
import com.galrotro.api.contract.RetrofitApiFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class EventsModule_Companion_ProvidesEventApiRetrofitFactory : Factory<ApiFactory> {
  override fun `get`(): ApiFactory = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun providesEventApiRetrofit(apiFactoryFactory: ApiFactoryFactory,
        rxSchedulerFactory2: RxSchedulerFactory2): ApiFactory {
      // Builds the API factory with the given scheduler factory
      val factory: RetrofitApiFactory = apiFactoryFactory.newApiFactory {
        // The lambda sets rxSchedulerFactory on its receiver to the injected RxSchedulerFactory2.
        rxSchedulerFactory = rxSchedulerFactory2
      }
      // Uses Dagger's provides-method null check, so a null from newApiFactory fails here rather
      // than being injected downstream.
      Preconditions.checkNotNullFromProvides(factory)
      return factory
    }
  }
}
