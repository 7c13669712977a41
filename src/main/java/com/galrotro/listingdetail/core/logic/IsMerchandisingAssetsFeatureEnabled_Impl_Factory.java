/*
 * Dagger Factory for IsMerchandisingAssetsFeatureEnabled.Impl, carrying the scope and qualifier
 * metadata markers and suppressing unchecked and raw-type warnings.
 */
package com.galrotro.listingdetail.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsMerchandisingAssetsFeatureEnabled_Impl_Factory implements Factory<IsMerchandisingAssetsFeatureEnabled.Impl> {
  @Override
  public final IsMerchandisingAssetsFeatureEnabled.Impl get() {
    throw null;
  }
}
