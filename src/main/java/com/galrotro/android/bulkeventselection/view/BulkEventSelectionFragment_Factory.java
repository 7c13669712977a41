/*
 * Dagger factory for BulkEventSelectionFragment; generated code calls get(), and the empty
 * metadata marks the binding as unqualified and unscoped.
 */
package com.galrotro.android.bulkeventselection.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BulkEventSelectionFragment_Factory implements Factory<BulkEventSelectionFragment> {
  @Override
  public BulkEventSelectionFragment get() {
    throw null;
  }
}
