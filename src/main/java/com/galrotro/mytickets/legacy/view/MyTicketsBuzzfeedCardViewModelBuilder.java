package com.galrotro.mytickets.legacy.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the MyTicketsBuzzfeedCard model; it declares no members.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedCardViewModelBuilder {
}
