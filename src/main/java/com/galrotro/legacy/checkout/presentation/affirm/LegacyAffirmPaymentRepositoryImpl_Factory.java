/*
 * Implements Dagger's Factory contract for LegacyAffirmPaymentRepositoryImpl, exposing get() to
 * the object graph, with scope and qualifier metadata annotations given no values.
 */
package com.galrotro.legacy.checkout.presentation.affirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyAffirmPaymentRepositoryImpl_Factory
    implements Factory<LegacyAffirmPaymentRepositoryImpl> {
  @Override
  public LegacyAffirmPaymentRepositoryImpl get() {
    throw null;
  }
}
