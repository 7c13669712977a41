/*
 * Declares one inject method, whose only parameter is a BarcodeIngestionUploadBarcodesFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ticket.ingestion.barcode.ingest.uploadbarcode.BarcodeIngestionUploadBarcodesFragment

interface BarcodeIngestionUploadBarcodesFragmentInjector {
    fun inject(fragment: BarcodeIngestionUploadBarcodesFragment)
}
