/*
 * Dagger factory for WorldCupLogic.Impl, exposed as an unscoped and unqualified binding, and
 * holding no fields of its own.
 */
package com.galrotro.event.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorldCupLogic_Impl_Factory implements Factory<WorldCupLogic.Impl> {
  @Override
  public WorldCupLogic.Impl get() {
    throw null;
  }
}
