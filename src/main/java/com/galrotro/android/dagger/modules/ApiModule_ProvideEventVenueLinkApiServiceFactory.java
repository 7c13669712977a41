package com.galrotro.android.dagger.modules;

import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideEventVenueLinkApiServiceFactory implements Factory<EventVenueLinkApiService> {
  @Override
  public EventVenueLinkApiService get() {
    throw null;
  }
}
