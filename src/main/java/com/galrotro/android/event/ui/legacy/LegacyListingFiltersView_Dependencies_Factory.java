/*
 * Raw, unparameterized Dagger Factory implementation that carries Dagger's generated, scope and
 * qualifier metadata annotations.
 */
package com.galrotro.android.event.ui.legacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyListingFiltersView_Dependencies_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
