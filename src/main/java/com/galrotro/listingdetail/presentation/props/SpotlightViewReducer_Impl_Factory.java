/*
 * Dagger-generated Factory for SpotlightViewReducer.Impl; the class declares no providers or
 * fields, so get depends on no other binding and keeps no state.
 */
package com.galrotro.listingdetail.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SpotlightViewReducer_Impl_Factory implements Factory<SpotlightViewReducer.Impl> {
  @Override
  public SpotlightViewReducer.Impl get() {
    throw null;
  }
}
