/*
 * Dagger factory class for PaymentMethodEffects that implements Factory so a component can call
 * get(); its metadata annotations list no scope and no qualifiers.
 */
package com.galrotro.checkout.presentation.paymentmethods;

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
public final class PaymentMethodEffects_Factory implements Factory<PaymentMethodEffects> {
  @Override
  public PaymentMethodEffects get() {
    throw null;
  }
}
