/*
 * Empty EpoxyBuildScope builder interface that the passes container model below implements.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
}
