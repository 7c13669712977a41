/*
 * Implements Dagger's Factory interface for SmartLockController; get() is the only member, and the
 * annotations carry Dagger's binding metadata.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.smartlock.SmartLockController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartLockModule_ProvideGoogleSmartLockFactory implements Factory<SmartLockController> {
  @Override
  public final SmartLockController get() {
    throw null;
  }
}
