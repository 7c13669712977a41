/*
 * Marks the carousel model builder as an Epoxy build scope.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GenericContentCarouselViewModelBuilder {
}
