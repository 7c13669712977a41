/*
 * Dagger Factory binding for VerifiedPerformerEffects, marked with empty qualifier and scope
 * metadata and holding no providers or other state.
 */
package com.galrotro.android.trustsignals.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerifiedPerformerEffects_Factory implements Factory<VerifiedPerformerEffects> {
  @Override
  public VerifiedPerformerEffects get() {
    throw null;
  }
}
