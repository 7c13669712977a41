/*
 * Dagger factory typed to PdfDiskCache from the pdf package, exposed through Factory.get, and its
 * scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory implements Factory<PdfDiskCache> {
  public PdfDiskCache get() {
    throw null;
  }
}
