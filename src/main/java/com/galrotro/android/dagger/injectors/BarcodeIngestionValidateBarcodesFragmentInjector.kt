/*
 * Declares one inject method, whose only parameter is a BarcodeIngestionValidateBarcodesFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeIngestionValidateBarcodesFragment

interface BarcodeIngestionValidateBarcodesFragmentInjector {
    fun inject(fragment: BarcodeIngestionValidateBarcodesFragment)
}
