/*
 * Dagger-generated Factory whose get constructs a new ReorderSeatFeatureAssetsLogic.Impl per call,
 * needing no injected dependencies and keeping no instance between calls.
 */
package com.galrotro.listingdetail.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReorderSeatFeatureAssetsLogic_Impl_Factory implements Factory<ReorderSeatFeatureAssetsLogic.Impl> {
  @Override
  public ReorderSeatFeatureAssetsLogic.Impl get() {
    return new ReorderSeatFeatureAssetsLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
