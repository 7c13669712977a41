/*
 * Empty Epoxy builder interface for TrackingEventView models, marked with EpoxyBuildScope.
 */
package com.galrotro.android.ui.views.tracking;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TrackingEventViewModelBuilder {}
