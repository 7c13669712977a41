/*
 * Dagger Factory binding for BrowseEffects with no provider fields, so get() reads no dependencies
 * and the class keeps no state.
 */
package com.galrotro.android.browse.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseEffects_Factory implements Factory<BrowseEffects> {
  @Override
  public BrowseEffects get() {
    throw null;
  }

}
