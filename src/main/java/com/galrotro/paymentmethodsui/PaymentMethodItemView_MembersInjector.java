package com.galrotro.paymentmethodsui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodItemView_MembersInjector implements MembersInjector<PaymentMethodItemView> {
  @Override
  public void injectMembers(PaymentMethodItemView instance) {
    // Injection is handed to the instance's own inject(); this injector holds no dependencies.
    instance.inject();
  }
}
