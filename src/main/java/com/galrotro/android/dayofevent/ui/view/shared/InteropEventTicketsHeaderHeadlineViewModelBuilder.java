/*
 * Declares an empty model-builder interface, marked with Epoxy's build-scope annotation to limit
 * implicit receivers.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface InteropEventTicketsHeaderHeadlineViewModelBuilder {
}
