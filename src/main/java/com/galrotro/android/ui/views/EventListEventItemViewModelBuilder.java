/*
 * An empty builder interface for the event-item model, marked with Epoxy's build-scope annotation.
 */
package com.galrotro.android.ui.views;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventListEventItemViewModelBuilder {
}
