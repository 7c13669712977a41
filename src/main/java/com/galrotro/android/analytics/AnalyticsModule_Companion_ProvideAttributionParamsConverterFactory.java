/*
 * Connects an AnalyticsModule companion provider method to Dagger as a Factory of
 * AttributionParamsConverter, a type imported from the attribution subpackage and reached through
 * get(); the binding records no qualifier and no scope.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.analytics.attribution.AttributionParamsConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvideAttributionParamsConverterFactory implements Factory<AttributionParamsConverter> {
  @Override
  public AttributionParamsConverter get() {
    throw null;
  }
}
