/*
 * Dagger Factory for CheckoutAddOnsInteractorImpl whose get() calls the no-argument constructor on
 * every call, so each request yields a separate instance with no caching or dependencies;
 * InstanceHolder declares no members.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAddOnsInteractorImpl_Factory
    implements Factory<CheckoutAddOnsInteractorImpl> {
  @Override
  public CheckoutAddOnsInteractorImpl get() {
    return new CheckoutAddOnsInteractorImpl();
  }

  public static final class InstanceHolder {
  }
}
