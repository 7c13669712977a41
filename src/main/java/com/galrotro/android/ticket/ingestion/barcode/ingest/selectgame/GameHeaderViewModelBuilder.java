/*
 * Empty Epoxy builder interface for the game header model, marked with @EpoxyBuildScope.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GameHeaderViewModelBuilder {
}
