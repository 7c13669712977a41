/*
 * Implements Dagger's Factory interface for SmartLockCredentialFactory, with get() as the one
 * method the interface requires and annotations carrying Dagger metadata.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartLockModule_ProvideCredentialFactoryFactory implements Factory<SmartLockCredentialFactory> {
  @Override
  public final SmartLockCredentialFactory get() {
    throw null;
  }
}
