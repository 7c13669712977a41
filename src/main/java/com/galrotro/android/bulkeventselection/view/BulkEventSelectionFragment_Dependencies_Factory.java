/*
 * Dagger factory for BulkEventSelectionFragment.Dependencies, the nested dependency type;
 * component code reaches it through get(), and no qualifier or scope applies to it.
 */
package com.galrotro.android.bulkeventselection.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BulkEventSelectionFragment_Dependencies_Factory implements Factory<BulkEventSelectionFragment.Dependencies> {
  @Override
  public BulkEventSelectionFragment.Dependencies get() {
    throw null;
  }
}
