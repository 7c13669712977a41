/*
 * Gathers the barcode ingestion injectors behind one interface, so one component object can inject
 * the activity and each of its three fragment steps.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.BarcodeIngestionSelectGamesFragmentInjector
import com.galrotro.android.dagger.injectors.BarcodeIngestionUploadBarcodesFragmentInjector
import com.galrotro.android.dagger.injectors.BarcodeIngestionValidateBarcodesFragmentInjector
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity

interface BarcodeIngestActivityComponent :
    BarcodeIngestionSelectGamesFragmentInjector,
    BarcodeIngestionValidateBarcodesFragmentInjector,
    BarcodeIngestionUploadBarcodesFragmentInjector {

    /**
     * Takes only the activity; the select games, validate barcodes and upload barcodes fragments
     * go through the inherited injector methods.
     */
    fun inject(activity: BarcodeIngestActivity)
}
