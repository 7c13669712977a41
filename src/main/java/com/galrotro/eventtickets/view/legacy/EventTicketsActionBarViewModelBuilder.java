/*
 * Epoxy builder interface marked with EpoxyBuildScope that declares no methods.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsActionBarViewModelBuilder {
}
