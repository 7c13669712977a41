/*
 * Dagger-generated Factory whose get builds a new GetGridAssetsLogic.Impl on every call. The Impl
 * takes no dependencies, so nothing is shared between callers.
 */
package com.galrotro.listingdetail.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetGridAssetsLogic_Impl_Factory implements Factory<GetGridAssetsLogic.Impl> {
  @Override
  public GetGridAssetsLogic.Impl get() {
    return new GetGridAssetsLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
