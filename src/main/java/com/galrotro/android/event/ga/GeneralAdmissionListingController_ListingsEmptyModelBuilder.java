/*
 * Empty interface tagged with EpoxyBuildScope, declaring no methods at all.
 */
package com.galrotro.android.event.ga;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GeneralAdmissionListingController_ListingsEmptyModelBuilder {
}
