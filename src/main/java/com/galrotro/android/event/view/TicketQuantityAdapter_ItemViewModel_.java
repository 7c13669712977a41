/*
 * Plain interface with no members, extended by LegacyTicketQuantityCircleViewModelBuilder.
 */
package com.galrotro.android.event.view;

public interface TicketQuantityAdapter_ItemViewModel_ {

}
