/*
 * A Dagger factory that carries the generated, scope and qualifier annotations; its get() throws
 * null, so every call raises a NullPointerException.
 */
package com.galrotro.android.anvil.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AnvilLegacyBridgingModule_ProvideAppIndexerFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
