/*
 * Dagger Factory registered as the provider of PaymentSelectionConfirmationWorkflow.Impl, with
 * scope and qualifier metadata annotations, whose get method is the single entry point injection
 * code calls.
 */
package com.galrotro.android.payment.domain.workflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSelectionConfirmationWorkflow_Impl_Factory implements Factory<PaymentSelectionConfirmationWorkflow.Impl> {
  @Override
  public final PaymentSelectionConfirmationWorkflow.Impl get() {
    throw null;
  }
}
