package com.galrotro.android.ui.views.autocomplete;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Builder scope marker for the AutocompleteItem model; it declares no methods.
 */
@EpoxyBuildScope
public interface AutocompleteItemViewModelBuilder {
}
