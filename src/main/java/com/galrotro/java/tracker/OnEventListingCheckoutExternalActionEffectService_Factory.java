/*
 * Dagger factory type for OnEventListingCheckoutExternalActionEffectService, annotated as
 * generated code with empty qualifier and scope metadata and implementing Dagger's Factory
 * interface for that service type.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnEventListingCheckoutExternalActionEffectService_Factory
    implements Factory<OnEventListingCheckoutExternalActionEffectService> {
  @Override
  public final OnEventListingCheckoutExternalActionEffectService get() {
    throw null;
  }
}
