/*
 * Dagger Factory for ShouldSwitchUserAuthorizationLogic.Composite: get() produces no instance and
 * raises a NullPointerException via `throw null`.
 */
package com.galrotro.venue.commerce.domain.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An unscoped, unqualified binding, as the empty scope and qualifier metadata show.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShouldSwitchUserAuthorizationLogic_Composite_Factory implements Factory<ShouldSwitchUserAuthorizationLogic.Composite> {
  @Override
  public ShouldSwitchUserAuthorizationLogic.Composite get() {
    throw null;
  }
}
