/*
 * Dagger factory typed to String: components reach this binding through get(), and its scope and
 * qualifier metadata annotations carry no names.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideCurrentProcessFactory implements Factory<String> {
  @Override
  public String get() {
    throw null;
  }
}
