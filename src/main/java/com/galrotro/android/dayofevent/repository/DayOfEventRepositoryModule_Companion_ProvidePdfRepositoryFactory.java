/*
 * Supplies PdfRepository from the pdf package to Dagger through Factory.get, and its generated,
 * scope and qualifier metadata annotations are applied without arguments.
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
public final class DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory implements Factory<PdfRepository> {
  public PdfRepository get() {
    throw null;
  }
}
