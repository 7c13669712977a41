/*
 * Marker interface carrying Epoxy's build-scope annotation for the widget view model.
 */
package com.galrotro.android.dayofevent.widgets;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GenericWidgetViewModelBuilder {
}
