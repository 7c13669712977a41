/*
 * Registers the nested CalculateNewPriceForRiskChangeLogic.Impl with Dagger as a Factory; it
 * stores no providers, so get() reads no other dependencies from the graph.
 */
package com.galrotro.android.bulkticketsale.listing.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateNewPriceForRiskChangeLogic_Impl_Factory implements Factory<CalculateNewPriceForRiskChangeLogic.Impl> {
  @Override
  public CalculateNewPriceForRiskChangeLogic.Impl get() {
    throw null;
  }

}
