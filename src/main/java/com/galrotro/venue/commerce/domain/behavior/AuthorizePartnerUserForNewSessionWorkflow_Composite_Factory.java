/*
 * Dagger Factory for AuthorizePartnerUserForNewSessionWorkflow.Composite: calling get() yields no
 * composite, because `throw null` throws a NullPointerException.
 */
package com.galrotro.venue.commerce.domain.behavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope and no qualifier listed, Dagger treats this as a plain unscoped binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizePartnerUserForNewSessionWorkflow_Composite_Factory implements Factory<AuthorizePartnerUserForNewSessionWorkflow.Composite> {
  @Override
  public AuthorizePartnerUserForNewSessionWorkflow.Composite get() {
    throw null;
  }
}
