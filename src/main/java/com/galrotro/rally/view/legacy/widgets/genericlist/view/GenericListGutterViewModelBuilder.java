package com.galrotro.rally.view.legacy.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the gutter model; it declares no members.
 */
@EpoxyBuildScope
public interface GenericListGutterViewModelBuilder {
}
