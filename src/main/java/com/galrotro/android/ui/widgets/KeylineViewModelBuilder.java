/*
 * Empty Epoxy builder interface for KeylineView models, marked with EpoxyBuildScope.
 */
package com.galrotro.android.ui.widgets;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface KeylineViewModelBuilder {}
