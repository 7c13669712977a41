/*
 * Declares a single inject method that takes a BarcodeIngestionSelectGamesFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.BarcodeIngestionSelectGamesFragment

interface BarcodeIngestionSelectGamesFragmentInjector {
    fun inject(fragment: BarcodeIngestionSelectGamesFragment)
}
