/*
 * Dagger-generated factory behind the fragment module's provision of
 * NflAuthenticatedExplainerFragment.Analytics. Components request it through get(), and the empty
 * scope and qualifier metadata leave the binding unscoped and unqualified.
 */
package com.galrotro.android.nfl_authenticated.di;

import com.galrotro.android.nfl_authenticated.NflAuthenticatedExplainerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NflAuthenticatedFragmentModule_ProvideBuyerGuaranteeAnalyticsFactory
    implements Factory<NflAuthenticatedExplainerFragment.Analytics> {
  @Override
  public final NflAuthenticatedExplainerFragment.Analytics get() {
    throw null;
  }
}
