/*
 * Empty Epoxy build-scope interface; no builder methods are declared.
 */
package com.galrotro.android.event.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GAListingViewModelBuilder {
}
