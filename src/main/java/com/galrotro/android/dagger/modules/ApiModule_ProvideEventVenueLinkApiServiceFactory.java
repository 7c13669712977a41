/*
 * Supplies an EventVenueLinkApiService to Dagger by taking a Retrofit from the held provider and
 * passing it to ApiModule's static provideEventVenueLinkApiService. create wraps a Retrofit
 * provider in a new factory. The static provideEventVenueLinkApiService lets generated code that
 * already holds a Retrofit build the service without a provider.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped: each get() creates the venue-link service from the current Retrofit.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideEventVenueLinkApiServiceFactory implements Factory<EventVenueLinkApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEventVenueLinkApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventVenueLinkApiService get() {
    // The provider is asked for a Retrofit on every call, so whether services share one Retrofit
    // depends on how that provider is scoped.
    return provideEventVenueLinkApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideEventVenueLinkApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEventVenueLinkApiServiceFactory(retrofitProvider);
  }

  public static EventVenueLinkApiService provideEventVenueLinkApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a dependent never receives a null service.
    return Preconditions.checkNotNullFromProvides(ApiModule.provideEventVenueLinkApiService(retrofit));
  }
}
