/*
 * Empty EpoxyBuildScope builder interface with no methods or constants.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsListingTransferCarouselViewModelBuilder {
}
