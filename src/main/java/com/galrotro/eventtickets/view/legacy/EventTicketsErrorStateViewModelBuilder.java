/*
 * Empty builder interface, under Epoxy's build scope, that the error-state model implements.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsErrorStateViewModelBuilder {
}
