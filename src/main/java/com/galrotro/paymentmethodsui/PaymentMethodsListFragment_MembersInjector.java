package com.galrotro.paymentmethodsui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsListFragment_MembersInjector implements MembersInjector<PaymentMethodsListFragment> {
  @Override
  public void injectMembers(PaymentMethodsListFragment instance) {
    // Injection is handed to the instance's own inject(); this injector holds no dependencies.
    instance.inject();
  }
}
