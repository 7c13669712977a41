/*
 * Empty Epoxy builder-scope interface that declares no prop setters.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsBarcodeSquareRowSeatViewModelBuilder {
}
