/*
 * An empty interface whose sole content is the Epoxy build-scope annotation.
 */
package com.galrotro.android.support.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface SupportContactCategoryItemViewModelBuilder {
}
