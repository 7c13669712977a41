/*
 * Epoxy builder interface that extends MyTicketsBuzzfeedViewModel_ and declares nothing further.
 */
package com.galrotro.mytickets.legacy.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface MyTicketsBuzzfeedPromptNormalViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
