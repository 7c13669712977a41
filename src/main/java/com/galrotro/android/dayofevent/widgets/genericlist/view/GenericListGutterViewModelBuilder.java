/*
 * Empty Epoxy model builder interface for the gutter view, tagged with EpoxyBuildScope.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GenericListGutterViewModelBuilder {
}
