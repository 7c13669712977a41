/*
 * Empty Epoxy builder type implemented by SelectTicketMultiCellModel_ in this package.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface SelectTicketMultiCellModelBuilder {
}
