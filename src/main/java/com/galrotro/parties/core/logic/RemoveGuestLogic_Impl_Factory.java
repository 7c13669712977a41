/*
 * Dagger Factory for the nested RemoveGuestLogic.Impl type, called through get(); it stores no
 * fields and declares no scope or qualifier.
 */
package com.galrotro.parties.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveGuestLogic_Impl_Factory implements Factory<RemoveGuestLogic.Impl> {
  @Override
  public final RemoveGuestLogic.Impl get() {
    throw null;
  }
}
