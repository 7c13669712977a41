/*
 * Method-free EpoxyBuildScope interface whose only supertype,
 * TicketQuantityAdapter_ItemViewModel_, is empty too.
 */
package com.galrotro.android.event.ga.filters;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.android.event.ga.view.TicketQuantityAdapter_ItemViewModel_;

@EpoxyBuildScope
public interface GATicketQuantityCircleViewModelBuilder extends TicketQuantityAdapter_ItemViewModel_ {
}
