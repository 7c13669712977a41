package com.galrotro.rally.view.legacy.widgets.imagecard;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the GenericImageCard model; it declares no members.
 */
@EpoxyBuildScope
public interface GenericImageCardViewModelBuilder {
}
