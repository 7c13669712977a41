/*
 * Dagger factory that supplies HistogramDebugController by building its Impl class directly, with
 * no dependencies to inject.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.pricegraph.HistogramDebugController;
import com.galrotro.pricegraph.HistogramDebugControllerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceGraphModule_ProvideHistogramDebugControllerFactory implements Factory<HistogramDebugController> {
  /**
   * Each call allocates a fresh HistogramDebugControllerImpl and caches nothing, so callers that
   * need one shared instance must hold on to it.
   */
  @Override
  public HistogramDebugController get() {
    return new HistogramDebugControllerImpl();
  }

  public static final class InstanceHolder {
  }
}
