/*
 * Empty builder interface scoped by EpoxyBuildScope for the weather widget model.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface WeatherWidgetViewModelBuilder {
}
