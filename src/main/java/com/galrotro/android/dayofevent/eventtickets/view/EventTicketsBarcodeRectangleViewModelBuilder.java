/*
 * Empty builder interface, annotated to mark an Epoxy model-building scope.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsBarcodeRectangleViewModelBuilder {
}
