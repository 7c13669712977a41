/*
 * An empty builder interface for the no-events model, marked with Epoxy's build-scope annotation.
 */
package com.galrotro.android.ui.view.event;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface NoEventsViewModelBuilder {
}
