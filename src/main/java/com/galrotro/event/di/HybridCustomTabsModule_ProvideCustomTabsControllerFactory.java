/*
 * Unparameterized Dagger Factory implementation, carrying Dagger's generated, scope and qualifier
 * metadata annotations on the class.
 */
package com.galrotro.event.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HybridCustomTabsModule_ProvideCustomTabsControllerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
