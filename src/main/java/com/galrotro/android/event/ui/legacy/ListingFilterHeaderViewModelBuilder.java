/*
 * Empty Epoxy build-scope interface with no builder methods declared.
 */
package com.galrotro.android.event.ui.legacy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface ListingFilterHeaderViewModelBuilder {
}
