/*
 * Exposes a single inject entry point for the barcode performer search activity, with no factory,
 * modules or child components.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ticket.ingestion.barcode.performersearch.BarcodePerformerSearchActivity

interface BarcodePerformerSearchActivityComponent {
    fun inject(activity: BarcodePerformerSearchActivity)
}
