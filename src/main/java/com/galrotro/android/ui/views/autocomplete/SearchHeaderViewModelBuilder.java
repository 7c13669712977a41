/*
 * Empty builder type for the search header model, marked with Epoxy's build scope.
 */
package com.galrotro.android.ui.views.autocomplete;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface SearchHeaderViewModelBuilder {
}
