package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A class that can be used to build equivalent EventTicketsActionBarViewModel_ instances.
 * Implemented by Epoxy's annotation processor. This should be referenced instead of the implementing class whereever
 * possible to ensure the most decoupled code.
 */
@EpoxyBuildScope
public interface EventTicketsActionBarViewModelBuilder {
}
