/*
 * Empty Epoxy builder interface that NflTeamRowViewModel_ implements; it declares no setters.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface NflTeamRowViewModelBuilder {
}
