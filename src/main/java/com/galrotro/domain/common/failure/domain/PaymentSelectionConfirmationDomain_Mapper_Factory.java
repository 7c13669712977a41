/*
 * Builds PaymentSelectionConfirmationDomain.Mapper objects, which need no dependencies. create()
 * returns one shared factory held by InstanceHolder, while get() and newInstance make a new Mapper
 * on each call.
 */
package com.galrotro.domain.common.failure.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentSelectionConfirmationDomain_Mapper_Factory implements Factory<PaymentSelectionConfirmationDomain.Mapper> {
  @Override
  public PaymentSelectionConfirmationDomain.Mapper get() {
    return newInstance();
  }

  public static PaymentSelectionConfirmationDomain_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSelectionConfirmationDomain.Mapper newInstance() {
    return new PaymentSelectionConfirmationDomain.Mapper();
  }

  /**
   * Holder-class idiom: INSTANCE is created when InstanceHolder is first used, and class
   * initialization in the JVM makes that happen once.
   */
  public static final class InstanceHolder {
    private static final PaymentSelectionConfirmationDomain_Mapper_Factory INSTANCE = new PaymentSelectionConfirmationDomain_Mapper_Factory();

    private InstanceHolder() {}
  }
}
