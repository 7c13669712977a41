/*
 * Static helper that takes the repository module and a PdfRepository, checks both for null and
 * returns nothing.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory implements Provider {

    public static void providePdfCachePurger(DayOfEventRepositoryModule module, PdfRepository pdfRepository) {
        module.getClass();
        pdfRepository.getClass();
    }
}
