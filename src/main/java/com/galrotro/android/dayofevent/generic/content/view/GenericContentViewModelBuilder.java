/*
 * Empty interface marked with Epoxy's EpoxyBuildScope annotation; it declares no methods.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GenericContentViewModelBuilder {
}
