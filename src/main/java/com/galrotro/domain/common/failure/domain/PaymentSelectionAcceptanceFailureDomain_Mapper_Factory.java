/*
 * Builds PaymentSelectionAcceptanceFailureDomain.Mapper objects that each wrap a
 * SingleUsePaymentMethodRetrievalDomain.Mapper. get() asks the stored Provider for that inner
 * mapper and passes it to newInstance, which calls the Mapper constructor. create() is the static
 * way to build the factory around a Provider.
 */
package com.galrotro.domain.common.failure.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentSelectionAcceptanceFailureDomain_Mapper_Factory implements Factory<PaymentSelectionAcceptanceFailureDomain.Mapper> {
  private final Provider<SingleUsePaymentMethodRetrievalDomain.Mapper> singleUsePaymentRetrievalFailureMapperProvider;

  public PaymentSelectionAcceptanceFailureDomain_Mapper_Factory(
      Provider<SingleUsePaymentMethodRetrievalDomain.Mapper> singleUsePaymentRetrievalFailureMapperProvider) {
    this.singleUsePaymentRetrievalFailureMapperProvider = singleUsePaymentRetrievalFailureMapperProvider;
  }

  @Override
  public PaymentSelectionAcceptanceFailureDomain.Mapper get() {
    // There is no caching here: every get() asks the Provider again and constructs a new outer
    // Mapper, so two calls give two distinct objects.
    return newInstance(singleUsePaymentRetrievalFailureMapperProvider.get());
  }

  public static PaymentSelectionAcceptanceFailureDomain_Mapper_Factory create(
      Provider<SingleUsePaymentMethodRetrievalDomain.Mapper> singleUsePaymentRetrievalFailureMapperProvider) {
    return new PaymentSelectionAcceptanceFailureDomain_Mapper_Factory(singleUsePaymentRetrievalFailureMapperProvider);
  }

  /**
   * Static, so a caller that already holds an inner mapper can build the outer one without any
   * Provider.
   */
  public static PaymentSelectionAcceptanceFailureDomain.Mapper newInstance(
      SingleUsePaymentMethodRetrievalDomain.Mapper singleUsePaymentRetrievalFailureMapper) {
    return new PaymentSelectionAcceptanceFailureDomain.Mapper(singleUsePaymentRetrievalFailureMapper);
  }
}
