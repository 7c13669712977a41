/*
 * Empty builder interface marked with EpoxyBuildScope, implemented by the ticket row model.
 */
package com.galrotro.android.transfers;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TransferableTicketViewModelBuilder {
}
