/*
 * Implements Dagger's Factory for PdfCache, so the dependency graph obtains the PDF cache through
 * get() on this class instead of constructing it.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory implements Factory<PdfCache> {
  @Override
  public final PdfCache get() {
    throw null;
  }
}
