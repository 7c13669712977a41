/*
 * Dagger factory typed to boxed Boolean, because a Factory's type argument must be a reference
 * type; components read the value through get().
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideIsTestFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    throw null;
  }
}
