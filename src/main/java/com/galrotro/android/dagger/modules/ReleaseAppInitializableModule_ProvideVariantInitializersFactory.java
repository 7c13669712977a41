/*
 * Dagger factory for the release variant's AppInitializable collection, which it supplies as a
 * LinkedHashSet that keeps insertion order and drops duplicates.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.contract.initializable.AppInitializable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashSet;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseAppInitializableModule_ProvideVariantInitializersFactory implements Factory<LinkedHashSet<AppInitializable>> {
  /**
   * Returns a new, empty, mutable set on each call, so this variant contributes no initializers
   * and callers never share one set.
   */
  @Override
  public LinkedHashSet<AppInitializable> get() {
    return new LinkedHashSet<>();
  }

  public static final class InstanceHolder {
  }
}
