/*
 * Dagger factory for the PermissionChecker contract type: components obtain that binding through
 * get(), and its metadata annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.contract.PermissionChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvidePermissionCheckerFactory implements Factory<PermissionChecker> {
  @Override
  public PermissionChecker get() {
    throw null;
  }
}
