/*
 * A Dagger Factory that supplies FacebookIngestionSource to components through get(). The factory
 * keeps no state of its own between calls.
 */
package com.galrotro.android.ingestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerIngestionModule_Companion_ProvideFacebookServiceFactory implements Factory<FacebookIngestionSource> {
  @Override
  public FacebookIngestionSource get() {
    throw null;
  }
}
