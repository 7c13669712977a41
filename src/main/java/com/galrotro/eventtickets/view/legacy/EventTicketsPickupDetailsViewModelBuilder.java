package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A Epoxy View {@link com.airbnb.epoxy.EpoxyModel} Builder
 */
@EpoxyBuildScope
public interface EventTicketsPickupDetailsViewModelBuilder {
}
