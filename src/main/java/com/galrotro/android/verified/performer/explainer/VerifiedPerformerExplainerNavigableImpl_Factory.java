/*
 * Dagger Factory for VerifiedPerformerExplainerNavigableImpl. Its get() holds a single throw null,
 * so each call raises a NullPointerException and returns nothing.
 */
package com.galrotro.android.verified.performer.explainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerifiedPerformerExplainerNavigableImpl_Factory implements Factory<VerifiedPerformerExplainerNavigableImpl> {
  @Override
  public VerifiedPerformerExplainerNavigableImpl get() {
    throw null;
  }
}
