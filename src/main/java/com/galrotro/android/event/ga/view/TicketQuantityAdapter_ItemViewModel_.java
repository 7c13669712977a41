/*
 * Empty interface with no methods; GATicketQuantityCircleViewModelBuilder extends it.
 */
package com.galrotro.android.event.ga.view;

public interface TicketQuantityAdapter_ItemViewModel_ {

}
