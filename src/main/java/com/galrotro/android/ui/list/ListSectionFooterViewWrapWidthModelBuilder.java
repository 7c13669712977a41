/*
 * Empty interface, marked @EpoxyBuildScope, that adds no builder methods.
 */
package com.galrotro.android.ui.list;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface ListSectionFooterViewWrapWidthModelBuilder {
}
