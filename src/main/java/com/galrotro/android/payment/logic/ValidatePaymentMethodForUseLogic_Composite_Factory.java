/*
 * Dagger factory for ValidatePaymentMethodForUseLogic.Composite, whose constructor takes no
 * arguments; with no scope recorded, each get() returns a newly constructed Composite rather than
 * a shared one.
 */
package com.galrotro.android.payment.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidatePaymentMethodForUseLogic_Composite_Factory implements Factory<ValidatePaymentMethodForUseLogic.Composite> {
  @Override
  public ValidatePaymentMethodForUseLogic.Composite get() {
    return new ValidatePaymentMethodForUseLogic.Composite();
  }

  public static final class InstanceHolder {
  }
}
