/*
 * Dagger factory for an androidx LifecycleOwner: components obtain that binding through get(), and
 * the metadata annotations on it name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvidesLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  @Override
  public LifecycleOwner get() {
    throw null;
  }
}
