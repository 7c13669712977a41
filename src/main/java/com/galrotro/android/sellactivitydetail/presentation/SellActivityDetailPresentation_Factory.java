/*
 * Dagger factory for SellActivityDetailPresentation; the component calls get() when that
 * presentation type is requested, as an unscoped and unqualified binding.
 */
package com.galrotro.android.sellactivitydetail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellActivityDetailPresentation_Factory implements Factory<SellActivityDetailPresentation> {
  @Override
  public final SellActivityDetailPresentation get() {
    throw null;
  }
}
