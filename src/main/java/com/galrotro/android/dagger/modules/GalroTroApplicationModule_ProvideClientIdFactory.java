/*
 * Dagger factory for ClientId: components obtain that type by calling get(), and the metadata
 * annotations on the class list no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ClientId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideClientIdFactory implements Factory<ClientId> {
  @Override
  public ClientId get() {
    throw null;
  }
}
