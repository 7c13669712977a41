/*
 * Empty Epoxy builder interface carrying the build-scope marker; it declares no methods.
 */
package com.galrotro.performer.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface PerformerSectionHeaderViewModelBuilder {
}
