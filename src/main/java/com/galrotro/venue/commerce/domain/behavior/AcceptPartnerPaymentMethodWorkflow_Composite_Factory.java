/*
 * Dagger Factory for AcceptPartnerPaymentMethodWorkflow.Composite, the nested type: get() raises a
 * NullPointerException through `throw null` rather than building the composite.
 */
package com.galrotro.venue.commerce.domain.behavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The suppressed unchecked and rawtypes warnings are javac warnings, and both metadata annotations
 * are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcceptPartnerPaymentMethodWorkflow_Composite_Factory implements Factory<AcceptPartnerPaymentMethodWorkflow.Composite> {
  @Override
  public AcceptPartnerPaymentMethodWorkflow.Composite get() {
    throw null;
  }
}
