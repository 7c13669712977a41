/*
 * Dagger Factory for the bridge module's PdfRepository binding, a dependency that a component
 * fetches by calling get() on this object.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidePdfRepositoryFactory implements Factory<PdfRepository> {
  @Override
  public PdfRepository get() {
    throw null;
  }
}
