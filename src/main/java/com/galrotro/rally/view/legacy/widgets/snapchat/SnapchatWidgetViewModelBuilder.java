package com.galrotro.rally.view.legacy.widgets.snapchat;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the SnapchatWidget model; it declares no members.
 */
@EpoxyBuildScope
public interface SnapchatWidgetViewModelBuilder {
}
