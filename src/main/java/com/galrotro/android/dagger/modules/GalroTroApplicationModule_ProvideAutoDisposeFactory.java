/*
 * Dagger factory for GalroTroAutoDispose: components obtain that type through get(), and the scope
 * and qualifier metadata annotations carry no names here.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.rx.GalroTroAutoDispose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideAutoDisposeFactory implements Factory<GalroTroAutoDispose> {
  @Override
  public GalroTroAutoDispose get() {
    throw null;
  }
}
