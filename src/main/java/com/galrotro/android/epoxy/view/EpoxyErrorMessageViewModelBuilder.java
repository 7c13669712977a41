/*
 * Empty builder interface for the error-message model, marked with the Epoxy build-scope
 * annotation.
 */
package com.galrotro.android.epoxy.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EpoxyErrorMessageViewModelBuilder {
}
