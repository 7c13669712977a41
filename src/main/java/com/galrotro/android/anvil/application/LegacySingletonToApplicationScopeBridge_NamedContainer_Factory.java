/*
 * Dagger Factory for the nested LegacySingletonToApplicationScopeBridge.NamedContainer type. A
 * component requests it through get(), and it carries no qualifier or scope metadata.
 */
package com.galrotro.android.anvil.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridge_NamedContainer_Factory implements Factory<LegacySingletonToApplicationScopeBridge.NamedContainer> {
  @Override
  public LegacySingletonToApplicationScopeBridge.NamedContainer get() {
    throw null;
  }
}
