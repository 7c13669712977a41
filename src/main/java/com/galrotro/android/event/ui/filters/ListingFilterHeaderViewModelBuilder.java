package com.galrotro.android.event.ui.filters;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Builder side of ListingFilterHeaderViewModel_; it declares no setters of its own.
 */
@EpoxyBuildScope
public interface ListingFilterHeaderViewModelBuilder {
}
