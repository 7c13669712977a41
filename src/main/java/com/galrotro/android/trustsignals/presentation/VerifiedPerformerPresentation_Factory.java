/*
 * Dagger Factory binding for VerifiedPerformerPresentation, marked with empty qualifier and scope
 * metadata, with no providers, fields or constructor arguments.
 */
package com.galrotro.android.trustsignals.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerifiedPerformerPresentation_Factory implements Factory<VerifiedPerformerPresentation> {
  @Override
  public VerifiedPerformerPresentation get() {
    throw null;
  }
}
