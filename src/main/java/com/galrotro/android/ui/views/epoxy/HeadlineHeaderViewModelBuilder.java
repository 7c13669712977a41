/*
 * Empty Epoxy builder interface for HeadlineHeaderView models, marked with EpoxyBuildScope.
 */
package com.galrotro.android.ui.views.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface HeadlineHeaderViewModelBuilder {}
