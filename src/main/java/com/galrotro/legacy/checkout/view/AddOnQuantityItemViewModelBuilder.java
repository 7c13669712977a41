package com.galrotro.legacy.checkout.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Marks this builder as a Kotlin DSL scope, so nested Epoxy builders can't reach outer receivers.
 */
@EpoxyBuildScope
public interface AddOnQuantityItemViewModelBuilder {
}
