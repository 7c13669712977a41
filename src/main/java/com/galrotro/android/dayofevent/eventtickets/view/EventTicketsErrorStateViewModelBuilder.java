/*
 * Empty marker interface tagged with Epoxy's build-scope annotation;
 * EventTicketsErrorStateViewModel_ implements it.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsErrorStateViewModelBuilder {
}
