/*
 * Dagger Factory for SwitchUserAuthorizationLogic.Composite: get() throws a NullPointerException
 * through `throw null` and never returns a composite.
 */
package com.galrotro.venue.commerce.domain.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This binding declares neither a scope nor a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchUserAuthorizationLogic_Composite_Factory implements Factory<SwitchUserAuthorizationLogic.Composite> {
  @Override
  public SwitchUserAuthorizationLogic.Composite get() {
    throw null;
  }
}
