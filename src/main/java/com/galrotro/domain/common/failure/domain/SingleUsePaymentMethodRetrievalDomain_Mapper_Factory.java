/*
 * Builds SingleUsePaymentMethodRetrievalDomain.Mapper objects with no arguments. The factory
 * itself is a single shared object from InstanceHolder, and each get() calls newInstance for a new
 * Mapper.
 */
package com.galrotro.domain.common.failure.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SingleUsePaymentMethodRetrievalDomain_Mapper_Factory implements Factory<SingleUsePaymentMethodRetrievalDomain.Mapper> {
  @Override
  public SingleUsePaymentMethodRetrievalDomain.Mapper get() {
    return newInstance();
  }

  public static SingleUsePaymentMethodRetrievalDomain_Mapper_Factory create() {
    // Returns the same factory on every call. The factory has no fields, so sharing it has no
    // effect on the Mappers it makes.
    return InstanceHolder.INSTANCE;
  }

  public static SingleUsePaymentMethodRetrievalDomain.Mapper newInstance() {
    return new SingleUsePaymentMethodRetrievalDomain.Mapper();
  }

  public static final class InstanceHolder {
    private static final SingleUsePaymentMethodRetrievalDomain_Mapper_Factory INSTANCE = new SingleUsePaymentMethodRetrievalDomain_Mapper_Factory();

    private InstanceHolder() {}
  }
}
