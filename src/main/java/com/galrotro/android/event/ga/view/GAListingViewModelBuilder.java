/*
 * Empty EpoxyBuildScope interface; it adds no methods or constants.
 */
package com.galrotro.android.event.ga.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GAListingViewModelBuilder {
}
