/*
 * Implements Dagger's Factory for PdfRepository, so consumers of the PDF repository receive their
 * instance through this class's get() method rather than building it.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_ProvidePdfRepositoryFactory implements Factory<PdfRepository> {
  @Override
  public final PdfRepository get() {
    throw null;
  }
}
