/*
 * Empty builder interface carrying Epoxy's build-scope annotation; it declares no methods.
 */
package com.galrotro.android.ui.views;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TrackingEmptyTextViewModelBuilder {}
