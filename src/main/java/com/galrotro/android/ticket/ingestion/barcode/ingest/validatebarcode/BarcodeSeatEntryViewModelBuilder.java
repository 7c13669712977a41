package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the barcode seat entry model; it declares no methods.
 */
@EpoxyBuildScope
public interface BarcodeSeatEntryViewModelBuilder {
}
