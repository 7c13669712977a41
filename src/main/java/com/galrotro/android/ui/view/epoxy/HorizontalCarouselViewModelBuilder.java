/*
 * Empty builder interface carrying Epoxy's build-scope annotation; it declares no methods.
 */
package com.galrotro.android.ui.view.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface HorizontalCarouselViewModelBuilder {}
