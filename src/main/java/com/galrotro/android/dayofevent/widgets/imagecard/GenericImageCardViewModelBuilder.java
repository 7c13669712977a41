/*
 * Empty builder interface for the image card model, marked as an Epoxy build scope.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GenericImageCardViewModelBuilder {

}
