package com.galrotro.android.ui.views.autocomplete;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Builder scope marker for the AutocompleteHeader model; it declares no methods.
 */
@EpoxyBuildScope
public interface AutocompleteHeaderViewModelBuilder {
}
