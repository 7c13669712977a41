package com.galrotro.rally.view.legacy.widgets.weather;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Builder scope of {@link WeatherWidgetViewModel_}; its props are set through the model's fields.
 */
@EpoxyBuildScope
public interface WeatherWidgetViewModelBuilder {
}
