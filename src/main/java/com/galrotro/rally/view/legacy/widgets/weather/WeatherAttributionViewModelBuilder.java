package com.galrotro.rally.view.legacy.widgets.weather;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the WeatherAttribution model; it declares no members.
 */
@EpoxyBuildScope
public interface WeatherAttributionViewModelBuilder {
}
