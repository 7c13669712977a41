/*
 * Factory for the VerifiedPerformerExplainerFragment.Analytics binding of the fragment module. Its
 * get() consists of throw null, so every call raises a NullPointerException rather than returning
 * an Analytics.
 */
package com.galrotro.android.verified.performer.explainer.di;

import com.galrotro.android.verified.performer.explainer.VerifiedPerformerExplainerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerifiedPerformerExplainerFragmentModule_ProvideBuyerGuaranteeAnalyticsFactory implements Factory<VerifiedPerformerExplainerFragment.Analytics> {
  @Override
  public VerifiedPerformerExplainerFragment.Analytics get() {
    throw null;
  }
}
