/*
 * Dagger Factory for SwitchUserAuthorizationIfNecessaryLogic.Composite: get() never returns a
 * composite, because `throw null` throws a NullPointerException on every call.
 */
package com.galrotro.venue.commerce.domain.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchUserAuthorizationIfNecessaryLogic_Composite_Factory implements Factory<SwitchUserAuthorizationIfNecessaryLogic.Composite> {
  @Override
  public SwitchUserAuthorizationIfNecessaryLogic.Composite get() {
    throw null;
  }
}
