/*
 * Implements Dagger's Factory contract for CheckoutSummaryPresenterImpl, exposing get() to the
 * object graph; both metadata annotations carry no scope or qualifier.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSummaryPresenterImpl_Factory
    implements Factory<CheckoutSummaryPresenterImpl> {
  @Override
  public CheckoutSummaryPresenterImpl get() {
    throw null;
  }
}
