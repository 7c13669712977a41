/*
 * Dagger-generated Factory whose get creates a fresh IsAffirmEligibleForOrderLogic.Impl with no
 * arguments each time, so every injection site receives its own instance.
 */
package com.galrotro.listingdetail.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IsAffirmEligibleForOrderLogic_Impl_Factory implements Factory<IsAffirmEligibleForOrderLogic.Impl> {
  @Override
  public IsAffirmEligibleForOrderLogic.Impl get() {
    return new IsAffirmEligibleForOrderLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
