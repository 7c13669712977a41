/*
 * Dagger Factory for LogoutPartnerUserWorkflow.Composite: get() throws a NullPointerException
 * through `throw null` instead of returning the composite.
 */
package com.galrotro.venue.commerce.domain.behavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope and no qualifier are declared for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutPartnerUserWorkflow_Composite_Factory implements Factory<LogoutPartnerUserWorkflow.Composite> {
  @Override
  public LogoutPartnerUserWorkflow.Composite get() {
    throw null;
  }
}
