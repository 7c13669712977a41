/*
 * Epoxy build-scope interface that declares nothing beyond the empty
 * TicketQuantityAdapter_ItemViewModel_ interface it extends.
 */
package com.galrotro.android.event.ui.legacy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.android.event.view.TicketQuantityAdapter_ItemViewModel_;

@EpoxyBuildScope
public interface LegacyTicketQuantityCircleViewModelBuilder extends TicketQuantityAdapter_ItemViewModel_ {
}
