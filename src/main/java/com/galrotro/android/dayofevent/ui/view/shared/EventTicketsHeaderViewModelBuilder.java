/*
 * Builder interface with no methods, marked with Epoxy's build-scope annotation.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventTicketsHeaderViewModelBuilder {
}
