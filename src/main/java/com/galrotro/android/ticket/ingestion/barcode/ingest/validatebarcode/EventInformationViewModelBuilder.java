package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the event information model; it declares no methods.
 */
@EpoxyBuildScope
public interface EventInformationViewModelBuilder {
}
