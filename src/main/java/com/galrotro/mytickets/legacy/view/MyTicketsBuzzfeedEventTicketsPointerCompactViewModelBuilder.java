package com.galrotro.mytickets.legacy.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the MyTicketsBuzzfeedEventTicketsPointerCompact model; it declares no
 * members.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder {
}
