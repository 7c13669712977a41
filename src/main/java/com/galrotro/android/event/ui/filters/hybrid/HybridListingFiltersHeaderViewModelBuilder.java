/*
 * Empty Epoxy builder interface under the build-scope annotation, implemented by
 * HybridListingFiltersHeaderViewModel_.
 */
package com.galrotro.android.event.ui.filters.hybrid;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface HybridListingFiltersHeaderViewModelBuilder {
}
