/*
 * Dagger factory for HistogramHelper from the price graph package: components call get() for that
 * type, and the annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.pricegraph.HistogramHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceGraphModule_ProvideHistogramHelperFactory implements Factory<HistogramHelper> {
  @Override
  public HistogramHelper get() {
    throw null;
  }
}
