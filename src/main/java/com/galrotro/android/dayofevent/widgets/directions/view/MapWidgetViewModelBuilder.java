/*
 * Empty Epoxy builder interface, marked EpoxyBuildScope and implemented by MapWidgetViewModel_.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface MapWidgetViewModelBuilder {
}
